/*
 * Close button for the share popup: posts a ShareDismissRunnable to HomeActivity's handler, which
 * dismisses loginPopup.
 */
package com.dordevio.activity;

import android.view.View;

class ShareDismissClickListener implements android.view.View.OnClickListener {
    final HomeActivity activity;

    ShareDismissClickListener(HomeActivity homeactivity)
    {
        activity = homeactivity;
    }

    public void onClick(View view)
    {
        activity.handler.post(new ShareDismissRunnable(this));
    }
}
