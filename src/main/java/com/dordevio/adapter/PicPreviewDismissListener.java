/*
 * Dismisses the dialog it was built with when its view is clicked. The stored owner is not read by
 * onClick.
 */
package com.dordevio.adapter;

import android.app.Dialog;
import android.view.View;

class PicPreviewDismissListener implements View.OnClickListener {
    private final Dialog dialog;
    final PicPreviewClickListener owner;

    PicPreviewDismissListener(PicPreviewClickListener listener, Dialog dialog){
        this.owner = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
