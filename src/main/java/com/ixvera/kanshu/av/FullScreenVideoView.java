/*
 * VideoView that takes the size offered by its parent's measure specs and ignores the video's own
 * dimensions, so it can fill its layout.
 */
package com.ixvera.kanshu.av;

import android.content.Context;
import android.widget.VideoView;

public final class FullScreenVideoView extends VideoView 
{
	public FullScreenVideoView(Context context)
	{
		super(context);
	}
	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	{
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				getDefaultSize(0, heightMeasureSpec));
	}

}
