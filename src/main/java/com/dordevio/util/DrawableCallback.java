/*
 * A single-method listener that receives a loaded Drawable; NotifyDrawableTask calls it.
 */
package com.dordevio.util;

import android.graphics.drawable.Drawable;

public interface DrawableCallback
{

    public abstract void onDrawableLoaded(Drawable drawable);
}
