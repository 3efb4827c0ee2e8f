package com.dordevio.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

/**
 * Clear button for the text field. It asks for confirmation and does nothing when the field is
 * already empty.
 */
class ClearTextClickListener implements android.view.View.OnClickListener {
    final HomeActivity activity;
    private final EditText text;

    ClearTextClickListener(HomeActivity homeactivity, EditText edittext)
    {
        activity = homeactivity;
        text = edittext;
    }

    public void onClick(View view)
    {
        Object obj = text.getText().toString();
        if(!TextUtils.isEmpty(((String) (obj))))
        {
            // The negative button has no listener, so it only closes the dialog.
            obj = new android.app.AlertDialog.Builder(activity);
            ((android.app.AlertDialog.Builder) (obj)).setTitle(0x7f090127).setMessage(0x7f090082).setPositiveButton(0x7f090005, new ClearTextDialogListener(this, text)).setNegativeButton(0x7f090007, null).show();
        }
    }
}
