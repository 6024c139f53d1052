/*
 * Applies a color tapped in a list to the preview text and copies the current input text into it
 * first.
 */
package app.autocrop.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.torvonor.editors.bikiniphotoeditor.auto_crop.Addtextonimage;

public class TextColorItemClickListener implements AdapterView.OnItemClickListener {
    public final Addtextonimage activity;
    public final TextView previewText;
    public final EditText inputField;
    public TextColorItemClickListener(Addtextonimage activity, TextView previewText, EditText inputField) {
        this.activity = activity;
        this.previewText = previewText;
        this.inputField = inputField;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Clears any shader first, because a paint's shader is drawn in place of its plain color.
        previewText.getPaint().setShader(null);
        previewText.setText(this.inputField.getText().toString());
        // colorValues entries are used without a leading '#', which is added here, so an entry
        // FF0000 is parsed as #FF0000.
        previewText.setTextColor(Color.parseColor("#" + activity.colorValues[position]));
    }
}
