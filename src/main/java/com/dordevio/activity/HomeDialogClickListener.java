/*
 * Dialog button handler in HomeActivity that starts a data sync through syncData, whichever button
 * fired it.
 */
package com.dordevio.activity;

import android.content.DialogInterface;

class HomeDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final HomeActivity activity;

    HomeDialogClickListener(HomeActivity homeactivity)
    {
        activity = homeactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        activity.syncData();
    }
}
