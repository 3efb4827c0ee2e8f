// Stand-in for the Snda TTS app's service interface: "speaks" a text by reporting it begun and,
// after a while, spoken, as broadcasts of the caller's action with a "type" extra.
package com.snda.tts.service;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public interface ITtsService extends IInterface {
	void speak(String callerAction, String text);

	void stop(String callerAction);

	class Stub extends Binder implements ITtsService {
		private static final String DESCRIPTOR = "com.snda.tts.service.ITtsService";
		private final Context context;
		private final Handler handler = new Handler(Looper.getMainLooper());

		public Stub(Context context) {
			this.context = context;
			attachInterface(this, DESCRIPTOR);
		}

		public static ITtsService asInterface(IBinder binder) {
			// A binder from another process gives null here, since no proxy is made, unlike an
			// AIDL-generated asInterface, which wraps such a binder in one.
			return binder == null ? null : (ITtsService) binder.queryLocalInterface(DESCRIPTOR);
		}

		public IBinder asBinder() {
			return this;
		}

		public void speak(final String callerAction, String text) {
			handler.removeCallbacksAndMessages(null);
			report(callerAction, SndaTts.STATUS_SPEAK_BEGIN);
			// about a tenth of a second a character
			handler.postDelayed(new Runnable() {
				public void run() {
					report(callerAction, SndaTts.STATUS_SPEAK_FINISH);
				}
			}, 100L * text.length());
		}

		public void stop(String callerAction) {
			handler.removeCallbacksAndMessages(null);
			report(callerAction, SndaTts.STATUS_STOPPED_MANUALLY);
		}

		private void report(String action, String type) {
			context.sendBroadcast(new Intent(action).putExtra("type", type));
		}
	}
}
