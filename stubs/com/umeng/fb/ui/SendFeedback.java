// Stand-in for the Umeng feedback SDK's screen: a text field, the QQ contact field (id et_fb_reply_qq) and a send button; sends nothing.
package com.umeng.fb.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.umeng.fb.UMFeedbackService;

public class SendFeedback extends Activity implements View.OnClickListener {
	EditText content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		content = new EditText(this);
		content.setHint("反馈内容");
		EditText qq = new EditText(this);
		qq.setHint("QQ");
		qq.setId(getResources().getIdentifier("et_fb_reply_qq", "id", getPackageName()));
		Button send = new Button(this);
		send.setText("发送");
		send.setOnClickListener(this);
		layout.addView(content);
		layout.addView(qq);
		layout.addView(send);
		setContentView(layout);
		if (UMFeedbackService.listener != null) {
			UMFeedbackService.listener.onResetFB(this, UMFeedbackService.contactMap, null);
		}
	}

	@Override
	public void onClick(View v) {
		// Nothing is sent to Umeng here, so the typed feedback is dropped once the listener has
		// run.
		if (UMFeedbackService.listener != null) {
			UMFeedbackService.listener.onSubmitFB(this);
		}
		Toast.makeText(this, "谢谢您的反馈", Toast.LENGTH_SHORT).show();
		finish();
	}
}
