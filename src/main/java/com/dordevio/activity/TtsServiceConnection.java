/*
 * Holds the bound text-to-speech service for ReadBookActivity: on connection the binder is wrapped
 * with ITtsService.Stub.asInterface and stored in activity.ttsService, and on disconnection the
 * field is set back to null, so code using it must expect null.
 */
package com.dordevio.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.snda.tts.service.ITtsService;

class TtsServiceConnection implements ServiceConnection {
    
    final ReadBookActivity activity;
    
    TtsServiceConnection(ReadBookActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.ttsService = ITtsService.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.ttsService = null;
    }
}
