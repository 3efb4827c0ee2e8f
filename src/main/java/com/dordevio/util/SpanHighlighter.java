/*
 * Colours each regex match in a Spannable with one fixed blue foreground span.
 */
package com.dordevio.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Colours every match of a pattern in a text.
 */
public class SpanHighlighter {

    public static void highlight(Pattern pattern, Spannable text, Context context) {
        Matcher m = pattern.matcher(text);
        while (m.find()) {
            // A new span is needed per match, because setting the same span object again only
            // moves it. EXCLUSIVE_EXCLUSIVE keeps text typed at either edge uncoloured.
            text.setSpan(new ForegroundColorSpan(Color.rgb(0x33, 0x99, 0xcc)), m.start(), m.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
