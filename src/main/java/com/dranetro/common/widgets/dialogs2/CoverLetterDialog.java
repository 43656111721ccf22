/*
 * Shows a title-less dialog with title and body fields for writing or editing a cover letter, and
 * reports the result through an ItemChangeListener. The constructor inflates the layout, and
 * bindView wires the submit control and stores the two EditText references that the other methods
 * read. setLetter switches to edit mode and fills the fields from a NamedTemplate; refresh either
 * refills or clears them depending on editMode and the held letter. On submit, blank input or an
 * unchanged letter only dismisses the dialog. Otherwise the text is sent as code 3, with the
 * letter id in edit mode or -1 when creating.
 */
package com.dranetro.common.widgets.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.callback.ItemChangeListener;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.gsimobilewslib.model.mobileapply.NamedTemplate;

public class CoverLetterDialog extends Dialog {

    private EditText titleEdit = null;
    private EditText bodyEdit = null;
    /**
     * Letter being edited; its name (getName2) and HTML body fill the fields, and its id is passed
     * back on save.
     */
    private NamedTemplate letter = null;
    /**
     * Set by setLetter or setEditMode; decides whether submit compares against the letter and
     * sends its id, and whether refresh refills or clears.
     */
    private boolean editMode = false;

    private ItemChangeListener listener;

    public CoverLetterDialog(Context context, ItemChangeListener itemListener) {
        this(context, itemListener, ResourceIds.StyleIds.dialogAppearance);
    }

    public CoverLetterDialog(Context context, ItemChangeListener itemListener, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(1024);

        listener = itemListener;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; bindView attaches it with setContentView.
        View contentView = inflater.inflate(ResourceIds.LayoutIds.ma_cover_letter_createview, null);
        bindView(contentView);
    }

    private void populateFields(){
        if (titleEdit != null){
            // Writes an empty string when there is no letter or name, so text left from an earlier
            // letter is overwritten.
            titleEdit.setText((letter != null && letter.getName2() != null) ? letter.getName2() : "");
        }
        if (bodyEdit != null){
            // The body is stored as HTML and shown rendered through Html.fromHtml, so the field
            // holds styled text rather than the raw markup.
            bodyEdit.setText((letter != null && letter.getBody() != null) ? Html.fromHtml(letter.getBody()) : "");
        }
    }

    private void submitLetter(){
        if (AppSettings.getInstance().isTrial()) {
            Log.d("CoverLetterDialog", "checkCoverLetter --- START");
        }

        if (titleEdit == null || bodyEdit == null){
            dismiss();
        }
        // Both fields need non-blank trimmed text; a title of three spaces counts as empty, and
        // the dialog closes without notifying the listener.
        if (titleEdit.getText() == null || "".equals(titleEdit.getText().toString().trim())
                || bodyEdit.getText() == null || "".equals(bodyEdit.getText().toString().trim())){

            // views or editable text are not populated
            if (AppSettings.getInstance().isTrial()) {
                Log.d("CoverLetterDialog", "checkCoverLetter --- VIEWS OR editable text is null");
            }
            dismiss();
        }else{
            if (editMode) {
                if (AppSettings.getInstance().isTrial()) {
                    Log.d("CoverLetterDialog", "checkCoverLetter - in edit mode");
                }
                // In edit mode, a letter with a missing or blank name or body gives nothing to
                // compare against, so the dialog just closes.
                if (letter == null || letter.getName2() == null || letter.getBody() == null
                        || "".equals(letter.getName2().trim()) || "".equals(letter.getBody().trim())) {

                    if (AppSettings.getInstance().isTrial()) {
                        Log.d("CoverLetterDialog", "checkCoverLetter --- letter is null or its parts are null or blank");
                    }
                    dismiss();
                    return;
                }

                // Compares case-insensitively against the raw, untrimmed field text; the body
                // field holds the rendered form of the stored HTML, so a match depends on the
                // stored body equalling that text.
                if (!"".equals(letter.getName2().trim()) && letter.getName2().equalsIgnoreCase(titleEdit.getText().toString())
                        && !"".equals(letter.getBody().trim()) && letter.getBody().equalsIgnoreCase(bodyEdit.getText().toString())) {

                    // editable text has the same values as the letter, nothing to save
                    if (AppSettings.getInstance().isTrial()) {
                        Log.d("CoverLetterDialog", "checkCoverLetter --- in edit mode and the editable text has the same values as the letter name and body");
                    }
                    dismiss();
                } else {
                    // in edit mode, letter values were modified, so they are passed on with the current letter id
                    if (AppSettings.getInstance().isTrial()) {
                        Log.d("CoverLetterDialog", "checkCoverLetter --- IN EDIT_MODE, editable text differs from letter contents");
                    }

                    if (listener != null){
                        // Title and body are joined with one pipe into a single string under code
                        // 3, with the edited letter's id; a title of Intro and a body of Hello
                        // give Intro|Hello. This path does not dismiss the dialog.
                        listener.onItemChanged(3,
                            titleEdit.getText().toString() + "|" + bodyEdit.getText().toString(),letter.getId());
                    }
                }
            }else {
                if (AppSettings.getInstance().isTrial()) {
                    Log.d("CoverLetterDialog", "checkCoverLetter --- IN CREATE_MODE, editable text differs from letter contents");
                }
                if (listener != null) {
                    // Create mode sends the same joined string, with -1 in place of an id.
                    listener.onItemChanged(3,
                        titleEdit.getText().toString() + "|" + bodyEdit.getText().toString(), -1);
                }
            }
        }
    }

    public void refresh(){
        // Refills the fields only when a letter is held and editMode is on; in every other case
        // both fields are emptied.
        if (letter != null && editMode){
            populateFields();
        }else{
            clearFields();
        }
    }

    public void bindView(View contentView){
        TextView submitLetter = (TextView) contentView.findViewById(ResourceIds.ViewIds.tvNav);
        submitLetter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitLetter();
            }
        });
        titleEdit = (EditText) contentView.findViewById(ResourceIds.ViewIds.etClTitle);
        bodyEdit = (EditText) contentView.findViewById(ResourceIds.ViewIds.etTextToEdit);
        // The fields are found before setContentView; submitLetter and populateFields read these
        // references and guard against null.
        setContentView(contentView);
    }

    // public functions - helpers for outside communication

    public void setLetter(NamedTemplate letter) {
        // Edit mode is set before the fields are filled, so a later submit compares against this
        // letter.
        editMode = true;
        this.letter = letter;
        populateFields();
    }

    public void setEditMode(boolean editMode) {
        // Changes only the flag; with no letter set, an edit-mode submit just dismisses.
        this.editMode = editMode;
    }

    public void clearFields(){
        if (titleEdit != null) { titleEdit.setText(""); }
        if (bodyEdit != null) { bodyEdit.setText(""); }
    }

    public void clearLetter() {
        // Drops the letter without touching editMode or the field text; refresh or clearFields
        // empties the view.
        if (letter != null){ letter = null; }
    }
}
