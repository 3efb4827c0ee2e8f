// Stand-in for the Snda TTS app's service (another app): binds to an ITtsService.Stub.
package com.snda.tts.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TtsService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return new ITtsService.Stub(this);
	}
}
