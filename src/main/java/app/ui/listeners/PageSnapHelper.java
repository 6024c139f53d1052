package app.ui.listeners;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snap helper that lines up the leading edge of the snapped child with the start of the list.
 */
public class PageSnapHelper extends b.q.a.u {
    public b.q.a.y horizontalHelper;
    public b.q.a.y verticalHelper;

    @Override
    public int[] a(RecyclerView.i layoutManager, View targetView) {
        // Index 0 holds the vertical-axis distance and index 1 the horizontal one, each 0 when the
        // layout cannot scroll on that axis.
        int[] out = new int[2];
        if (layoutManager.a()) {
            // Helpers are made lazily and then reused for the same layout manager.
            if (verticalHelper == null) {
                verticalHelper = new b.q.a.w(layoutManager);
            }
            b.q.a.y helper = this.verticalHelper;
            // Distance from the child's start to the padded start, for example 120 - 16 = 104
            // pixels left to scroll.
            out[0] = helper.d(targetView) - helper.f();
        } else {
            out[0] = 0;
        }
        if (layoutManager.b()) {
            if (horizontalHelper == null) {
                horizontalHelper = new b.q.a.x(layoutManager);
            }
            b.q.a.y helper = this.horizontalHelper;
            out[1] = helper.d(targetView) - helper.f();
        } else {
            out[1] = 0;
        }
        return out;
    }

    /**
     * Picks the first visible child if at least half of it shows, otherwise the next one, and
     * gives null when the last item is already visible.
     */
    public final View findSnapViewFor(RecyclerView.i layoutManager, b.q.a.y helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager temp = (LinearLayoutManager) layoutManager;
            final int firstVisible = temp.G();
            boolean lastVisibleOne = temp.H() == layoutManager.j() - 1;
            // With -1 nothing is visible, and when the last item is showing no snap happens, so
            // the list can rest at its end.
            if (firstVisible == -1 || lastVisibleOne)
                return null;
            final View firstChild = layoutManager.c(firstVisible);
            // The visible size must be at least half the child's size and above zero.
            if (helper.a(firstChild) >= helper.b(firstChild) / 2 && helper.a(firstChild) > 0) {
                return firstChild;
            } else {
                // Rechecks the last visible position before stepping to the next child.
                if (((LinearLayoutManager) layoutManager).H() == layoutManager.j() - 1) {
                    return null;
                } else {
                    return layoutManager.c(firstVisible + 1);
                }
            }
        } else {
            // Layout managers that are not linear fall back to the base helper's choice.
            return super.a(layoutManager);
        }
    }

    @Override
    public View a(RecyclerView.i layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // Vertical scrolling takes priority, so a layout that can scroll both ways snaps
            // vertically.
            if (layoutManager.a()) {
                if (verticalHelper == null) {
                    verticalHelper = new b.q.a.w(layoutManager);
                }
                return findSnapViewFor(layoutManager, verticalHelper);
            } else {
                if (horizontalHelper == null) {
                    horizontalHelper = new b.q.a.x(layoutManager);
                }
                return findSnapViewFor(layoutManager, horizontalHelper);
            }
        } else {
            return super.a(layoutManager);
        }
    }

    /**
     * Moves the helper from the old list to the new one and keeps a single fling listener per
     * list.
     */
    public void a(RecyclerView recyclerView) throws IllegalStateException {
        if (this.a != recyclerView) {
            // Detach from the previous list first so it no longer calls this helper.
            if (this.a != null) {
                this.a.b(c);
                this.a.setOnFlingListener(null);
            }
            this.a = recyclerView;
            if (this.a != null) {
                // Only one fling listener is allowed per list, so a second one fails loudly here.
                if (this.a.getOnFlingListener() != null)
                    throw new IllegalStateException("An instance of OnFlingListener already set.");
                this.a.a(c);
                this.a.setOnFlingListener(this);
                // A fresh scroller is made for each attached list with its own context.
                b = new Scroller(
                        this.a.getContext(),
                        new DecelerateInterpolator());
                a();
            }
        }
    }
}
