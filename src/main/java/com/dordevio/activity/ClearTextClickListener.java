/*
 * Click handler for clearing the share text box in HomeActivity: when the box holds text it asks
 * for confirmation and leaves the clearing to ClearTextDialogListener; on an empty box it does
 * nothing.
 */
package com.dordevio.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dordevio.R;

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
        String content = text.getText().toString();
        if(!TextUtils.isEmpty(content))
        {
            // Only the OK button clears; Cancel has a null listener, so it only closes the dialog.
            new android.app.AlertDialog.Builder(activity).setTitle(R.string.bookcity_caldanex_title).setMessage(R.string.reader_sure_clear_weibo).setPositiveButton(R.string.common_ok, new ClearTextDialogListener(this, text)).setNegativeButton(R.string.common_cancel, null).show();
        }
    }
}
