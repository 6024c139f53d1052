/*
 * Snap helper for RecyclerView that settles on item starts rather than centres. When scrolling
 * stops, the base SnapHelper asks findSnapView for a target view, then calls
 * calculateDistanceToFinalSnap to find how far to move so that view's start lines up with the
 * padded start edge. For a LinearLayoutManager the target is the first visible item if at least
 * half of it is on screen, otherwise the next one. No snap happens once the last item is fully
 * visible.
 */
package app.ui.listeners;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PageSnapHelper extends LinearSnapHelper {
    /**
     * Created on first use and reused afterwards, so each helper stays tied to the layout manager
     * passed on that first call.
     */
    public OrientationHelper horizontalHelper;
    public OrientationHelper verticalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // Index 0 holds the horizontal-axis distance and index 1 the vertical one, each 0 when the
        // layout cannot scroll on that axis.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            // Example: a child starting at -150 with 16 pixels of start padding gives -166, a
            // scroll of 166 pixels back toward the start.
            out[0] = horizontalHelper.getDecoratedStart(targetView) - horizontalHelper.getStartAfterPadding();
        } else {
            out[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }
            out[1] = verticalHelper.getDecoratedStart(targetView) - verticalHelper.getStartAfterPadding();
        } else {
            out[1] = 0;
        }
        return out;
    }

    public final View findSnapViewFor(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager temp = (LinearLayoutManager) layoutManager;
            final int firstVisible = temp.findFirstVisibleItemPosition();
            boolean lastVisibleOne = temp.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
            // Returning null means no snap: either nothing is visible or the last item is already
            // fully shown.
            if (firstVisible == -1 || lastVisibleOne)
                return null;
            final View firstChild = layoutManager.findViewByPosition(firstVisible);
            // Example: a 400-pixel item whose end sits at 250 shows more than half, so it is the
            // target; with its end at 150 the next item is chosen.
            if (helper.getDecoratedEnd(firstChild) >= helper.getDecoratedMeasurement(firstChild) / 2 && helper.getDecoratedEnd(firstChild) > 0) {
                return firstChild;
            } else {
                if (temp.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    return null;
                } else {
                    return layoutManager.findViewByPosition(firstVisible + 1);
                }
            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // Horizontal scrolling takes priority, so a layout that can scroll both ways snaps
            // horizontally.
            if (layoutManager.canScrollHorizontally()) {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }
                return findSnapViewFor(layoutManager, horizontalHelper);
            } else {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }
                return findSnapViewFor(layoutManager, verticalHelper);
            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }
}
