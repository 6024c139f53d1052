/*
 * Sets the label's text size from the seek bar's progress as it moves; the touch start and stop
 * callbacks do nothing.
 */
package app.autocrop.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView sizeLabel;
    public TextSizeSeekListener(Addtextonimage activity, TextView sizeLabel) {
        this.sizeLabel = sizeLabel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress of 20 or less is ignored and the label keeps its last size; for example, 35
        // sets 35 sp, and moving back to 10 leaves it at 35.
        if(progress > 20) {
            sizeLabel.setTextSize(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
