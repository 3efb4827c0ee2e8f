/*
 * Holds the attribute ids of one styleable group in an array, plus constants giving each id's
 * position in that array.
 */
package com.dordevio.activity;

public final class R$styleable {
	public static final int[] PullToRefresh = { 2130771968, 2130771969,
			2130771970, 2130771971 };

	/**
	 * Positions 0 to 3 follow the array's element order, so PullToRefresh_mode at 3 selects
	 * 2130771971. Reordering the array without renumbering these constants breaks the pairing.
	 */
	public static final int PullToRefresh_adapterViewBackground = 0;
	public static final int PullToRefresh_headerBackground = 1;
	public static final int PullToRefresh_headerTextColor = 2;
	public static final int PullToRefresh_mode = 3;

}
