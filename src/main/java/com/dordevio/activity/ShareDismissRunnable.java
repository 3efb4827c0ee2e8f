/*
 * Runs on HomeActivity's handler thread to dismiss loginPopup on behalf of
 * ShareDismissClickListener.
 */
package com.dordevio.activity;

class ShareDismissRunnable implements Runnable {
    final ShareDismissClickListener parent;

    ShareDismissRunnable(ShareDismissClickListener sharedismissclicklistener)
    {
        parent = sharedismissclicklistener;
    }

    public void run()
    {
        parent.activity.loginPopup.dismiss();
    }
}
