/*
 * Maps a tapped row in a font list to a font file in the app's assets and applies it in two
 * places. The first is the activity's public typeface field, which stays set for later reads, and
 * the second is the preview text view, so the choice shows at once. Each case of the switch loads
 * a Typeface from assets with the exact file name written there, then returns. The view and row id
 * arguments are not used.
 */
package app.autocrop.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class FontItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Receives the chosen Typeface, and each new tap overwrites the previous value.
     */
    public final Addtextonimage activity;
    /**
     * Shows the chosen font immediately and gets the same Typeface object as the activity field.
     */
    public final TextView previewText;
    /**
     * Both references are kept for the listener's life; neither is checked, so a null previewText
     * only fails on the first tap.
     */
    public FontItemClickListener(Addtextonimage activity, TextView previewText) {
        this.activity = activity;
        this.previewText = previewText;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions 0 to 35 must line up with the order of rows in the font list's adapter. Any
        // other position matches no case and leaves both the field and the preview unchanged. File
        // numbers do not always equal position plus one: positions 0 to 11 load font1 to font12,
        // but later positions run further ahead, so reordering rows needs a check against this
        // table.
        switch(position) {
            case 0:
                // createFromAsset is called on every tap, and nothing is cached in this class.
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font1.ttf");
                previewText.setTypeface(activity.typeface);
            // Each case returns right after setting the preview, so no case runs on into the next
            // one.
            return;
            case 1:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font2.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 2:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font3.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 3:
                // The name is passed as written, uppercase extension included, so the asset file
                // must carry the same case.
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font4.TTF");
                previewText.setTypeface(activity.typeface);
                return;
            case 4:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font5.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 5:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font6.TTF");
                previewText.setTypeface(activity.typeface);
                return;
            case 6:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font7.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 7:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font8.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 8:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font9.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 9:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font10.TTF");
                previewText.setTypeface(activity.typeface);
                return;
            case 10:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font11.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 11:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font12.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 12:
                // Position 12 loads font14, the first case where the file number is not position
                // plus one.
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font14.TTF");
                previewText.setTypeface(activity.typeface);
                return;
            case 13:
                // Position 13 loads font16, and from here through position 29 each file number is
                // position plus three; for example, position 20 loads font23.
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font16.TTF");
                previewText.setTypeface(activity.typeface);
                return;
            case 14:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font17.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 15:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font18.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 16:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font19.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 17:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font20.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 18:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font21.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 19:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font22.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 20:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font23.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 21:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font24.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 22:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font25.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 23:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font26.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 24:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font27.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 25:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font28.TTF");
                previewText.setTypeface(activity.typeface);
                return;
            case 26:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font29.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 27:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font30.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 28:
                // An .otf file goes through the same createFromAsset call as the .ttf files.
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font31.otf");
                previewText.setTypeface(activity.typeface);
                return;
            case 29:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font32.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 30:
                // Position 30 loads font34, so the offset grows from three to four here and stays
                // four through position 35.
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font34.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 31:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font35.TTF");
                previewText.setTypeface(activity.typeface);
                return;
            case 32:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font36.TTF");
                previewText.setTypeface(activity.typeface);
                return;
            case 33:
                // The uppercase .OTF extension must match the asset name exactly, like the .TTF
                // names above.
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font37.OTF");
                previewText.setTypeface(activity.typeface);
                return;
            case 34:
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font38.ttf");
                previewText.setTypeface(activity.typeface);
                return;
            case 35:
                // Position 35 is the last one handled, so extra rows in the list would need
                // matching cases here or taps on them do nothing.
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), "font39.otf");
                previewText.setTypeface(activity.typeface);
                return;
        }
    }
}
