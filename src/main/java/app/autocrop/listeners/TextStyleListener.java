/*
 * Fills the text of a TextView with a texture chosen from a list. When an item is tapped,
 * onItemClick gets its position and first sets the text color to white. At position 0 it clears
 * the paint's shader and copies the EditText's text back into the view. At positions 1 to 62 it
 * decodes the image at patternResIds[position] from the activity's resources and installs it on
 * the view's Paint as a BitmapShader that repeats on both axes. The listener shares state with the
 * Addtextonimage activity: every pattern pick overwrites the activity's patternBitmap, and
 * positions 1 and 10 through 62 also overwrite its patternShader. The activity must fill
 * patternResIds with at least position + 1 entries before the matching item can be clicked, and
 * that means 63 entries for position 62.
 */
package app.autocrop.listeners;

import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

/**
 * The class keeps no state of its own beyond the three references passed to the constructor. Every
 * effect of a click lands on the TextView's Paint or on fields of the activity. One instance can
 * therefore serve any number of clicks, and each pattern click replaces whatever shader the
 * previous click installed.
 */
public class TextStyleListener implements AdapterView.OnItemClickListener {
    /**
     * The activity supplies the Resources and the patternResIds lookup table, and this listener
     * overwrites its patternBitmap and patternShader fields. Because the field is final, a
     * listener stays tied to one activity for its whole life.
     */
    public final Addtextonimage activity;
    /**
     * The shader is set on the Paint object returned by getPaint, so it stays in effect for every
     * later draw of this view until another click replaces or clears it.
     */
    public final TextView targetView;
    /**
     * This field is read only at position 0, where its current contents are copied into the target
     * view. Pattern positions leave the displayed text unchanged.
     */
    public final EditText textInput;

    /**
     * The constructor stores the references as given, with no null checks. A null targetView fails
     * on the first click of any position. A null activity fails on the first pattern pick, and a
     * null textInput fails only at position 0.
     */
    public TextStyleListener(Addtextonimage activity, TextView targetView, EditText textInput) {
        this.activity = activity;
        this.targetView = targetView;
        this.textInput = textInput;
    }

    /**
     * Only the position argument i drives behavior; the AdapterView, the clicked child View and
     * the row id j are ignored. Which pattern appears therefore depends only on the order of
     * patternResIds, whatever the adapter happens to display at that row.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // This runs before the switch for every position, including those that fall to default, so
        // every click leaves the text color white. Opaque white keeps the paint's alpha at full
        // while a shader supplies the fill colors. Once position 0 clears the shader, white is the
        // color that shows.
        this.targetView.setTextColor(Color.parseColor("#ffffff"));
        // Position 0 removes the texture; every other position fills the text with a tiled pattern image.
        switch (i) {
            // Position 0 is the only branch that removes a texture and the only one that touches
            // the text content.
            case 0:
                // Passing null returns the Paint to a plain color fill, which is the white set
                // just before the switch.
                this.targetView.getPaint().setShader(null);
                // This re-copies the EditText contents into the view, and setText makes the view
                // lay out and redraw with the shader-free paint. The software layer type set by
                // any earlier pattern pick is not reset here, so the view keeps it.
                this.targetView.setText(this.textInput.getText().toString());
                return;
            // Every pattern case keeps the same order of steps: decode the bitmap, wrap it in a
            // shader, set the layer type, then install the shader. The decode must come first
            // because the shader is built from the patternBitmap field that the decode has just
            // written.
            case 1:
                // The position doubles as the array index, so position 1 reads patternResIds[1],
                // the second entry. If the array is shorter than position + 1, this line throws
                // ArrayIndexOutOfBoundsException before any paint state changes. Each call decodes
                // a new bitmap and replaces the activity's previous patternBitmap reference.
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage = this.activity;
                // REPEAT on both axes tiles the image across and down, so text wider or taller
                // than the image is still filled. For example, a 100-pixel-wide tile behind 350
                // pixels of text repeats three and a half times across.
                Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                // Unlike positions 2 through 9, this case stores the shader on the activity as
                // patternShader, so activity code that reads that field sees the shader for this
                // pick.
                addtextonimage.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode, tileMode);
                // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so the view is drawn through a
                // software layer with the new shader. The null argument means the layer has no
                // Paint of its own.
                this.targetView.setLayerType(1, null);
                // The shader is read back from the activity field assigned two lines above, so the
                // view and the activity end up holding the same shader object.
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Positions 2 through 9 keep the shader only in a local variable. The view's paint
            // gets it and activity.patternBitmap is updated to this image, but
            // activity.patternShader keeps its earlier value, such as the shader from an earlier
            // pick at position 1 or 10 to 62.
            case 2:
                // Position 2 reads patternResIds[2], the third entry, so the array needs at least
                // three entries before this row can be clicked.
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                // The shader is built from the bitmap just stored on the activity, so after this
                // case patternBitmap and the view's shader show the same image.
                BitmapShader shader2 = new BitmapShader(this.activity.patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                // As in every pattern case, the layer type is set before the shader is placed on
                // the Paint.
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(shader2);
                return;
            // Position 3 follows the same flow as position 2 and reads patternResIds[3]. After
            // this click patternBitmap matches the view's texture, while patternShader may still
            // hold a shader built from a different image.
            case 3:
                // The image at index 3 replaces whatever bitmap an earlier click left on the
                // activity.
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                BitmapShader shader3 = new BitmapShader(this.activity.patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(shader3);
                return;
            // Position 4 reads patternResIds[4], the fifth entry, and leaves
            // activity.patternShader untouched.
            case 4:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                // This new shader belongs to the view's Paint alone, because no activity field
                // receives it.
                BitmapShader shader4 = new BitmapShader(this.activity.patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(shader4);
                return;
            // Position 5 reads patternResIds[5]. A second click on the same row decodes the same
            // resource again and installs a fresh shader, because no earlier result is reused.
            case 5:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                BitmapShader shader5 = new BitmapShader(this.activity.patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(shader5);
                return;
            // Position 6 reads patternResIds[6], so seven entries are needed. As with positions 2
            // through 9, only the bitmap reaches the activity.
            case 6:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                BitmapShader shader6 = new BitmapShader(this.activity.patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                this.targetView.setLayerType(1, null);
                // The shader on the Paint replaces the one from any previous click, and the text
                // content set earlier stays as it is.
                this.targetView.getPaint().setShader(shader6);
                return;
            // Position 7 reads patternResIds[7], the eighth entry, and follows the local-shader
            // flow.
            case 7:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                BitmapShader shader7 = new BitmapShader(this.activity.patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(shader7);
                return;
            // Position 8 reads patternResIds[8], so the array needs at least nine entries.
            case 8:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                BitmapShader shader8 = new BitmapShader(this.activity.patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(shader8);
                return;
            // Position 9 is the last of the group that keeps the shader local. After it,
            // activity.patternShader can differ from what the view actually draws.
            case 9:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                BitmapShader shader9 = new BitmapShader(this.activity.patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                this.targetView.setLayerType(1, null);
                // The view now tiles image 9, while activity.patternShader still holds the shader
                // last stored by position 1 or 10 to 62, or its initial value if none has been
                // picked yet.
                this.targetView.getPaint().setShader(shader9);
                return;
            // From position 10 on, each case writes the shader to activity.patternShader as
            // position 1 does, so for positions 10 to 62 the view and the activity share one
            // shader object.
            case 10:
                // Position 10 reads patternResIds[10], the eleventh entry.
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage2 = this.activity;
                Shader.TileMode tileMode2 = Shader.TileMode.REPEAT;
                // The assignment replaces the activity's previous shader reference, whichever
                // earlier case set it.
                addtextonimage2.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode2, tileMode2);
                this.targetView.setLayerType(1, null);
                // The shader is installed from the activity field rather than a local variable,
                // which is what keeps the two in step.
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 11 reads patternResIds[11] and stores both the bitmap and the shader on the
            // activity.
            case 11:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage3 = this.activity;
                Shader.TileMode tileMode3 = Shader.TileMode.REPEAT;
                addtextonimage3.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode3, tileMode3);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 12 reads patternResIds[12], so the array needs thirteen entries.
            case 12:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage4 = this.activity;
                Shader.TileMode tileMode4 = Shader.TileMode.REPEAT;
                addtextonimage4.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode4, tileMode4);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 13 reads patternResIds[13], the fourteenth entry.
            case 13:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage5 = this.activity;
                Shader.TileMode tileMode5 = Shader.TileMode.REPEAT;
                addtextonimage5.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode5, tileMode5);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 14 reads patternResIds[14] and repeats the shared store-then-install flow.
            case 14:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage6 = this.activity;
                Shader.TileMode tileMode6 = Shader.TileMode.REPEAT;
                addtextonimage6.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode6, tileMode6);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 15 reads patternResIds[15], so sixteen entries are needed.
            case 15:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage7 = this.activity;
                Shader.TileMode tileMode7 = Shader.TileMode.REPEAT;
                addtextonimage7.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode7, tileMode7);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 16 reads patternResIds[16], the seventeenth entry.
            case 16:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage8 = this.activity;
                Shader.TileMode tileMode8 = Shader.TileMode.REPEAT;
                addtextonimage8.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode8, tileMode8);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 17 reads patternResIds[17].
            case 17:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage9 = this.activity;
                Shader.TileMode tileMode9 = Shader.TileMode.REPEAT;
                addtextonimage9.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode9, tileMode9);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 18 reads patternResIds[18], so nineteen entries are needed.
            case 18:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage10 = this.activity;
                Shader.TileMode tileMode10 = Shader.TileMode.REPEAT;
                addtextonimage10.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode10, tileMode10);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 19 reads patternResIds[19], the twentieth entry.
            case 19:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage11 = this.activity;
                Shader.TileMode tileMode11 = Shader.TileMode.REPEAT;
                addtextonimage11.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode11, tileMode11);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 20 reads patternResIds[20].
            case 20:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage12 = this.activity;
                Shader.TileMode tileMode12 = Shader.TileMode.REPEAT;
                addtextonimage12.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode12, tileMode12);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 21 reads patternResIds[21], so twenty-two entries are needed.
            case 21:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage13 = this.activity;
                Shader.TileMode tileMode13 = Shader.TileMode.REPEAT;
                addtextonimage13.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode13, tileMode13);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 22 reads patternResIds[22], the twenty-third entry.
            case 22:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage14 = this.activity;
                Shader.TileMode tileMode14 = Shader.TileMode.REPEAT;
                addtextonimage14.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode14, tileMode14);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 23 reads patternResIds[23].
            case 23:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage15 = this.activity;
                Shader.TileMode tileMode15 = Shader.TileMode.REPEAT;
                addtextonimage15.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode15, tileMode15);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 24 reads patternResIds[24], so twenty-five entries are needed.
            case 24:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage16 = this.activity;
                Shader.TileMode tileMode16 = Shader.TileMode.REPEAT;
                addtextonimage16.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode16, tileMode16);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 25 reads patternResIds[25], the twenty-sixth entry.
            case 25:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage17 = this.activity;
                Shader.TileMode tileMode17 = Shader.TileMode.REPEAT;
                addtextonimage17.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode17, tileMode17);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 26 reads patternResIds[26].
            case 26:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage18 = this.activity;
                Shader.TileMode tileMode18 = Shader.TileMode.REPEAT;
                addtextonimage18.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode18, tileMode18);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 27 reads patternResIds[27], so twenty-eight entries are needed.
            case 27:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage19 = this.activity;
                Shader.TileMode tileMode19 = Shader.TileMode.REPEAT;
                addtextonimage19.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode19, tileMode19);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 28 reads patternResIds[28], the twenty-ninth entry.
            case 28:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage20 = this.activity;
                Shader.TileMode tileMode20 = Shader.TileMode.REPEAT;
                addtextonimage20.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode20, tileMode20);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 29 reads patternResIds[29].
            case 29:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage21 = this.activity;
                Shader.TileMode tileMode21 = Shader.TileMode.REPEAT;
                addtextonimage21.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode21, tileMode21);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 30 reads patternResIds[30], so thirty-one entries are needed.
            case 30:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage22 = this.activity;
                Shader.TileMode tileMode22 = Shader.TileMode.REPEAT;
                addtextonimage22.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode22, tileMode22);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 31 reads patternResIds[31], the thirty-second entry.
            case 31:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage23 = this.activity;
                Shader.TileMode tileMode23 = Shader.TileMode.REPEAT;
                addtextonimage23.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode23, tileMode23);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 32 reads patternResIds[32].
            case 32:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage24 = this.activity;
                Shader.TileMode tileMode24 = Shader.TileMode.REPEAT;
                addtextonimage24.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode24, tileMode24);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 33 reads patternResIds[33], so thirty-four entries are needed.
            case 33:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage25 = this.activity;
                Shader.TileMode tileMode25 = Shader.TileMode.REPEAT;
                addtextonimage25.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode25, tileMode25);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 34 reads patternResIds[34], the thirty-fifth entry.
            case 34:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage26 = this.activity;
                Shader.TileMode tileMode26 = Shader.TileMode.REPEAT;
                addtextonimage26.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode26, tileMode26);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 35 reads patternResIds[35].
            case 35:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage27 = this.activity;
                Shader.TileMode tileMode27 = Shader.TileMode.REPEAT;
                addtextonimage27.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode27, tileMode27);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 36 reads patternResIds[36], so thirty-seven entries are needed.
            case 36:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage28 = this.activity;
                Shader.TileMode tileMode28 = Shader.TileMode.REPEAT;
                addtextonimage28.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode28, tileMode28);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 37 reads patternResIds[37], the thirty-eighth entry.
            case 37:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage29 = this.activity;
                Shader.TileMode tileMode29 = Shader.TileMode.REPEAT;
                addtextonimage29.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode29, tileMode29);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 38 reads patternResIds[38].
            case 38:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage30 = this.activity;
                Shader.TileMode tileMode30 = Shader.TileMode.REPEAT;
                addtextonimage30.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode30, tileMode30);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 39 reads patternResIds[39], so forty entries are needed.
            case 39:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage31 = this.activity;
                Shader.TileMode tileMode31 = Shader.TileMode.REPEAT;
                addtextonimage31.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode31, tileMode31);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 40 reads patternResIds[40], the forty-first entry.
            case 40:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage32 = this.activity;
                Shader.TileMode tileMode32 = Shader.TileMode.REPEAT;
                addtextonimage32.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode32, tileMode32);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 41 reads patternResIds[41].
            case 41:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage33 = this.activity;
                Shader.TileMode tileMode33 = Shader.TileMode.REPEAT;
                addtextonimage33.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode33, tileMode33);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 42 reads patternResIds[42], so forty-three entries are needed.
            case 42:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage34 = this.activity;
                Shader.TileMode tileMode34 = Shader.TileMode.REPEAT;
                addtextonimage34.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode34, tileMode34);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 43 reads patternResIds[43], the forty-fourth entry.
            case 43:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage35 = this.activity;
                Shader.TileMode tileMode35 = Shader.TileMode.REPEAT;
                addtextonimage35.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode35, tileMode35);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 44 reads patternResIds[44].
            case 44:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage36 = this.activity;
                Shader.TileMode tileMode36 = Shader.TileMode.REPEAT;
                addtextonimage36.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode36, tileMode36);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 45 reads patternResIds[45], so forty-six entries are needed.
            case 45:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage37 = this.activity;
                Shader.TileMode tileMode37 = Shader.TileMode.REPEAT;
                addtextonimage37.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode37, tileMode37);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 46 reads patternResIds[46], the forty-seventh entry.
            case 46:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage38 = this.activity;
                Shader.TileMode tileMode38 = Shader.TileMode.REPEAT;
                addtextonimage38.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode38, tileMode38);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 47 reads patternResIds[47].
            case 47:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage39 = this.activity;
                Shader.TileMode tileMode39 = Shader.TileMode.REPEAT;
                addtextonimage39.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode39, tileMode39);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 48 reads patternResIds[48], so forty-nine entries are needed.
            case 48:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage40 = this.activity;
                Shader.TileMode tileMode40 = Shader.TileMode.REPEAT;
                addtextonimage40.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode40, tileMode40);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 49 reads patternResIds[49], the fiftieth entry.
            case 49:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage41 = this.activity;
                Shader.TileMode tileMode41 = Shader.TileMode.REPEAT;
                addtextonimage41.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode41, tileMode41);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 50 reads patternResIds[50].
            case 50:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage42 = this.activity;
                Shader.TileMode tileMode42 = Shader.TileMode.REPEAT;
                addtextonimage42.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode42, tileMode42);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 51 reads patternResIds[51], so fifty-two entries are needed.
            case 51:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage43 = this.activity;
                Shader.TileMode tileMode43 = Shader.TileMode.REPEAT;
                addtextonimage43.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode43, tileMode43);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 52 reads patternResIds[52], the fifty-third entry.
            case 52:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage44 = this.activity;
                Shader.TileMode tileMode44 = Shader.TileMode.REPEAT;
                addtextonimage44.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode44, tileMode44);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 53 reads patternResIds[53].
            case 53:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage45 = this.activity;
                Shader.TileMode tileMode45 = Shader.TileMode.REPEAT;
                addtextonimage45.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode45, tileMode45);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 54 reads patternResIds[54], so fifty-five entries are needed.
            case 54:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage46 = this.activity;
                Shader.TileMode tileMode46 = Shader.TileMode.REPEAT;
                addtextonimage46.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode46, tileMode46);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 55 reads patternResIds[55], the fifty-sixth entry.
            case 55:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage47 = this.activity;
                Shader.TileMode tileMode47 = Shader.TileMode.REPEAT;
                addtextonimage47.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode47, tileMode47);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 56 reads patternResIds[56].
            case 56:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage48 = this.activity;
                Shader.TileMode tileMode48 = Shader.TileMode.REPEAT;
                addtextonimage48.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode48, tileMode48);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 57 reads patternResIds[57], so fifty-eight entries are needed.
            case 57:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage49 = this.activity;
                Shader.TileMode tileMode49 = Shader.TileMode.REPEAT;
                addtextonimage49.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode49, tileMode49);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 58 reads patternResIds[58], the fifty-ninth entry.
            case 58:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage50 = this.activity;
                Shader.TileMode tileMode50 = Shader.TileMode.REPEAT;
                addtextonimage50.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode50, tileMode50);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 59 reads patternResIds[59].
            case 59:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage51 = this.activity;
                Shader.TileMode tileMode51 = Shader.TileMode.REPEAT;
                addtextonimage51.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode51, tileMode51);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 60 reads patternResIds[60], so sixty-one entries are needed.
            case 60:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage52 = this.activity;
                Shader.TileMode tileMode52 = Shader.TileMode.REPEAT;
                addtextonimage52.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode52, tileMode52);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 61 reads patternResIds[61], the sixty-second entry.
            case 61:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage53 = this.activity;
                Shader.TileMode tileMode53 = Shader.TileMode.REPEAT;
                addtextonimage53.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode53, tileMode53);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Position 62 is the highest position with a case, and it reads patternResIds[62], the
            // sixty-third entry. The array needs at least sixty-three entries for the whole list
            // from 0 to 62 to work.
            case 62:
                this.activity.patternBitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.patternResIds[i]);
                Addtextonimage addtextonimage54 = this.activity;
                Shader.TileMode tileMode54 = Shader.TileMode.REPEAT;
                // This is the last case that writes activity.patternShader, and it leaves the
                // shader for image 62 on both the activity and the view's paint.
                addtextonimage54.patternShader = new BitmapShader(this.activity.patternBitmap, tileMode54, tileMode54);
                this.targetView.setLayerType(1, null);
                this.targetView.getPaint().setShader(this.activity.patternShader);
                return;
            // Negative positions and positions above 62 land here. The text is already white from
            // the line before the switch, but the shader, the layer type, the text and both
            // activity fields stay as they were, so the previous texture keeps showing.
            default:
                return;
        }
    }
}
