/*
 * Click handler for the first of six tab TextViews. It marks the first tab selected with a white
 * background and black text, and swaps the RecyclerView to the HairAdapter6 passed in. It then
 * paints the other five tabs with one shared background color and white text. The editor activity
 * given to the constructor is not kept. Each click repeats the full restyle, so the outcome does
 * not depend on which tab was selected before.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Handles the first tab click: resets all tab colors and displays the default options adapter.
 */
public class TabSelectListener implements View.OnClickListener {

    public final TextView firstTab;
    public final RecyclerView recyclerView;
    public final edit_activity.HairAdapter6 adapter;
    public final TextView secondTab;
    public final TextView thirdTab;
    public final TextView fourthTab;
    public final TextView fifthTab;
    public final TextView sixthTab;

    public TabSelectListener(edit_activity editActivity, TextView firstTab, RecyclerView recyclerView,
                      edit_activity.HairAdapter6 adapter, TextView secondTab, TextView thirdTab,
                      TextView fourthTab, TextView fifthTab, TextView sixthTab) {
        this.firstTab = firstTab;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.fourthTab = fourthTab;
        this.fifthTab = fifthTab;
        this.sixthTab = sixthTab;
    }

    @Override
    public void onClick(View view) {
        // The color strings are fixed literals, so parsing runs again on every click.
        firstTab.setBackgroundColor(Color.parseColor("#ffffff"));
        firstTab.setTextColor(Color.parseColor("#000000"));
        // Replaces whatever adapter another tab had set, using the same adapter instance each
        // time.
        recyclerView.setAdapter(adapter);
        // The remaining five tabs all receive the same unselected style, so a tab added later
        // would need its own pair of calls here to be reset.
        secondTab.setBackgroundColor(Color.parseColor("#7F7FD5"));
        secondTab.setTextColor(Color.parseColor("#ffffff"));
        thirdTab.setBackgroundColor(Color.parseColor("#7F7FD5"));
        thirdTab.setTextColor(Color.parseColor("#ffffff"));
        fourthTab.setBackgroundColor(Color.parseColor("#7F7FD5"));
        fourthTab.setTextColor(Color.parseColor("#ffffff"));
        fifthTab.setBackgroundColor(Color.parseColor("#7F7FD5"));
        fifthTab.setTextColor(Color.parseColor("#ffffff"));
        sixthTab.setBackgroundColor(Color.parseColor("#7F7FD5"));
        sixthTab.setTextColor(Color.parseColor("#ffffff"));
    }
}
