/*
 * Shows the middle-size picture of an item's retweeted status in a preview dialog. onClick loads
 * the picture through the owner adapter's ImageLoader when the retweeted status exists and has a
 * URL. It then shows a transparent dialog sized to the display and attaches
 * RetweetPicDismissListener so that a tap on the preview closes it.
 */
package com.dordevio.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dordevio.R;
import com.dordevio.type.WeiboItem;

class RetweetPicClickListener implements View.OnClickListener {
    private final WeiboItem item;
    final WeiboListAdapter owner;

    RetweetPicClickListener(WeiboListAdapter adapter, WeiboItem item){
        this.owner = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        View customImageView = LayoutInflater.from(owner.context).inflate(R.layout.image_preview, null);
        ImageView imageView = (ImageView) customImageView.findViewById(R.id.imageView);
        // Both checks are needed because the retweeted status may be null and its URL may be
        // empty; either case skips the load and leaves the preview empty.
        if(item.getRetweeted_status() != null && !TextUtils.isEmpty(item.getRetweeted_status().getBmiddle_pic())) {
            imageView.setTag(item.getRetweeted_status().getBmiddle_pic());
            owner.imageLoader.loadPreviewImage(item.getRetweeted_status().getBmiddle_pic(), imageView);
        }
        final Dialog dialog = new Dialog(owner.context);
        dialog.setContentView(customImageView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL|Gravity.CLIP_VERTICAL);
        // owner.context must be an Activity for this cast to succeed.
        Display d = ((Activity)owner.context).getWindowManager().getDefaultDisplay();
        lp.x = 0;
        lp.y = 100;
        lp.width = d.getWidth();
        lp.height = d.getHeight();
        lp.alpha = 1.0f;
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        dialog.show();
        // The dismiss listener is set on the inflated root layout after the dialog is shown, so a
        // tap on that layout closes it.
        customImageView.setOnClickListener(new RetweetPicDismissListener(this, dialog));
    }
}
