// Stand-in for the Alipay payment client: every payment ends unpaid.
package com.caldanex.open.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

public class Alipay {

	public Alipay(Context context) {
	}

	public boolean detectMobileSP() {
		return true;
	}

	/** Answers through the handler as the payer cancelling: status 6001, not 9000. */
	public boolean pay(String info, Handler handler, int what) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("strRet", "resultStatus={6001};memo={未支付};result={}");
		} catch (JSONException e) {
			return false;
		}
		handler.sendMessage(Message.obtain(handler, what, obj));
		return true;
	}
}
