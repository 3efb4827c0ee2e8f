/*
 * Turns seek bar progress into a jump percentage with two decimals. Each change updates
 * activity.jumpPercent, the integer and fraction input fields, and the hint text. Releasing the
 * thumb sends jumpPercent to the activity handler as an R.id.seekbar message, and starting a drag
 * does nothing.
 */
package com.dordevio.activity;

import android.os.Message;
import android.widget.SeekBar;

import com.dordevio.R;

class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final ReadBookActivity activity;

	ProgressSeekBarListener(ReadBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Example: progress 57 gives 0.57, shown as 0 and 57. 250 gives 2.5, shown as 2 and 50.
		// 1250 shows 12 and 50, the end 10000 shows 100 and 00.
		activity.jumpPercent = (float) progress / 100;
		// The decimal digits of progress, split below into an integer part and the last two
		// digits.
		String brightness = String.valueOf(progress);
		// Progress 5 shows 0 and 05.
		if (progress < 100) {
			activity.integerInput.setText("0");
			activity.fractionInput.setText(progress < 10 ? "0" + brightness : brightness);
		} else if (99 < progress && progress < 1000) {
			activity.integerInput.setText(brightness.substring(0, 1));
			activity.fractionInput.setText(brightness.substring(1));
		} else {
			activity.integerInput.setText(brightness.substring(0, brightness.length() - 2));
			activity.fractionInput.setText(brightness.substring(brightness.length() - 2));
		}
		// The hint shows jumpPercent as a float, so progress 250 gives "2.5%".
		activity.progressText
				.setText(activity.getResources().getString(
						R.string.brightness_hint)
						+ activity.jumpPercent + "%");
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// The message carries the value from the last onProgressChanged, boxed as a Float in
		// msg.obj.
		Message msg = activity.handler.obtainMessage();
		msg.what = R.id.seekbar;
		msg.obj = activity.jumpPercent;
		activity.handler.sendMessage(msg);
	}
}
