// Replacement for the com.stay.pull.lib pull-to-refresh view: a header above a refreshable view;
// pulling down from the top past the header's height and releasing calls onRefresh().
package com.stay.pull.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private final TextView header;
    private final T refreshableView;
    private OnRefreshListener listener;
    private boolean disableScrollingWhileRefreshing = true, refreshing, pulling;
    private float downY;
    private final int threshold;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, threshold));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() { return refreshableView; }

    public final boolean isDisableScrollingWhileRefreshing() { return disableScrollingWhileRefreshing; }

    public final void setDisableScrollingWhileRefreshing(boolean disable) { disableScrollingWhileRefreshing = disable; }

    public final void setOnRefreshListener(OnRefreshListener listener) { this.listener = listener; }

    public final void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (refreshing) return disableScrollingWhileRefreshing;
        if (e.getAction() == MotionEvent.ACTION_DOWN) downY = e.getY();
        pulling = e.getAction() == MotionEvent.ACTION_MOVE && e.getY() - downY > 10 && isReadyForPull();
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (refreshing || !pulling) return refreshing;
        float dy = e.getY() - downY;
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            header.setVisibility(VISIBLE);
            header.setText(dy > threshold ? "松开可以刷新" : "下拉可以刷新");
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            pulling = false;
            if (dy > threshold && listener != null) {
                refreshing = true;
                header.setText("正在刷新...");
                listener.onRefresh();
            } else {
                header.setVisibility(GONE);
            }
        }
        return true;
    }
}
