package com.dordevio.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Colours every match of a pattern (topics, mentions, links) in a Weibo text.
 */
public class SpanHighlighter {
	public static void highlight(Pattern pattern, SpannableString text, Context context) {
		Matcher matcher = pattern.matcher(text);
		while (matcher.find()) {
			text.setSpan(new ForegroundColorSpan(0xFF1565C0), matcher.start(), matcher.end(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}
}
