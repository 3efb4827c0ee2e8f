/*
 * Converts dp to whole pixels by multiplying by the display density and adding 0.5 so the cast
 * rounds, e.g. 3 dp at density 1.5 gives 5.
 */
package com.dordevio.util;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DensityUtil {
	public static int dipToPx(Context context, float dip) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dip * scale + 0.5f);
	}
}
