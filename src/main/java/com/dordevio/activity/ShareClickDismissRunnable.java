/*
 * Posted to HomeActivity's handler by ShareClickListener, closing loginPopup on the handler's
 * thread once a share is sent.
 */
package com.dordevio.activity;

class ShareClickDismissRunnable implements Runnable {
    final ShareClickListener parent;

    ShareClickDismissRunnable(ShareClickListener shareclicklistener)
    {
        parent = shareclicklistener;
    }

    public void run()
    {
        parent.activity.loginPopup.dismiss();
    }
}
