/*
 * Closes the dialog opened by RetweetPicClickListener when its view is clicked. onClick does not
 * use the stored owner.
 */
package com.dordevio.adapter;

import android.app.Dialog;
import android.view.View;

class RetweetPicDismissListener implements View.OnClickListener {
    private final Dialog dialog;
    final RetweetPicClickListener owner;

    RetweetPicDismissListener(RetweetPicClickListener listener, Dialog dialog){
        this.owner = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
