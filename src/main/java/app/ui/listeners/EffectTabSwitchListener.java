/*
 * Click handler for one of six tab labels that share a single list. Clicking highlights firstTab
 * with a white background and black text, binds this tab's adapter to the list, and resets the
 * other five labels to the common inactive background with white text. The clicked view itself is
 * ignored, so attach this listener only to the label passed as firstTab, or the highlight lands on
 * the wrong tab.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvonor.editors.bikiniphotoeditor.edit_activity;

/**
 * Selects this tab, shows its adapter and resets the other tabs
 */
public class EffectTabSwitchListener implements View.OnClickListener {
    public final TextView firstTab;
    public final RecyclerView list;
    public final edit_activity.HairAdapter3 adapter;
    public final TextView secondTab;
    public final TextView thirdTab;
    public final TextView fourthTab;
    public final TextView fifthTab;
    public final TextView sixthTab;

    /**
     * Only the views and the adapter are stored; the editor parameter is taken but unused.
     */
    public EffectTabSwitchListener(edit_activity editor, TextView firstTab, RecyclerView list, 
                            edit_activity.HairAdapter3 adapter, TextView secondTab, TextView thirdTab, 
                            TextView fourthTab, TextView fifthTab, TextView sixthTab) {
        this.firstTab = firstTab;
        this.list = list;
        this.adapter = adapter;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.fourthTab = fourthTab;
        this.fifthTab = fifthTab;
        this.sixthTab = sixthTab;
    }

    @Override
    public void onClick(View v) {
        // Activate current tab
        firstTab.setBackgroundColor(Color.parseColor("#ffffff"));
        firstTab.setTextColor(Color.parseColor("#000000"));
        // The adapter bound here stays in the list until another click binds a different one.
        list.setAdapter(adapter);
        
        // Deactivate other tabs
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
