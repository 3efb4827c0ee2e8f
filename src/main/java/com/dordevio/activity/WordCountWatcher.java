/*
 * Keeps the 140-character Weibo limit visible while typing: on each change it counts the text with
 * NewWeiboActivity.countWeiboChars and shows how many characters remain, enabling the send button
 * within the limit, or disabling it and turning the counter red beyond it.
 */
package com.dordevio.activity;

import android.graphics.Color;
import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dordevio.R;

class WordCountWatcher implements android.text.TextWatcher {
    final HomeActivity activity;
    private final Button sendButton;
    private final TextView counter;
    private final EditText text;

    WordCountWatcher(HomeActivity activity, EditText text, TextView counter, Button sendButton)
    {
        this.activity = activity;
        this.text = text;
        this.counter = counter;
        this.sendButton = sendButton;
    }

    /**
     * Only onTextChanged reacts; the before and after hooks are left empty.
     */
    @Override
	public void afterTextChanged(Editable editable)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // Recounts the whole text on every change, using NewWeiboActivity.countWeiboChars rather
        // than the changed range.
        int count = NewWeiboActivity.countWeiboChars(text.getText().toString());
        // Exactly 140 is still allowed: 140 - 140 shows 0 with sending on, while at 145 the
        // counter shows -5 in red and sending is off.
        if(count <= 140)
        {
            counter.setTextColor(activity.getResources().getColor(R.color.text_num_gray));
            // The state is checked first so setEnabled is only called when it changes.
            if(!sendButton.isEnabled())
                sendButton.setEnabled(true);
            counter.setText(String.valueOf(140 - count));
        } else
        {
            counter.setTextColor(Color.RED);
            if(sendButton.isEnabled())
                sendButton.setEnabled(false);
            counter.setText(String.valueOf(140 - count));
        }
    }
}
