/*
 * Opens a dialog previewing an item's middle-size picture when a view is clicked. onClick inflates
 * the preview layout and, if the item has a picture URL, starts the load through the owning
 * adapter's ImageLoader. It then sizes and shows a dialog with a transparent background, and
 * finally makes a tap on the preview layout close the dialog through PicPreviewDismissListener.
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

class PicPreviewClickListener implements View.OnClickListener {
    private final WeiboItem item;
    final WeiboListAdapter owner;

    PicPreviewClickListener(WeiboListAdapter adapter, WeiboItem item){
        this.owner = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        View customImageView = LayoutInflater.from(owner.context).inflate(R.layout.image_preview, null);
        ImageView imageView = (ImageView) customImageView.findViewById(R.id.imageView);
        // With no picture URL, no load is requested and the dialog still opens with an empty image
        // view.
        if(!TextUtils.isEmpty(item.getBmiddle_pic())) {
            String url = item.getBmiddle_pic();
            imageView.setTag(url);
            owner.imageLoader.loadPreviewImage(url, imageView);
        }
        final Dialog dialog = new Dialog(owner.context);
        dialog.setContentView(customImageView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL|Gravity.CLIP_VERTICAL);
        // This cast needs the adapter's context to be an Activity; any other context throws
        // ClassCastException here.
        Display d = ((Activity)owner.context).getWindowManager().getDefaultDisplay();
        lp.x = 0;
        // The window takes the display's full width and height, offset 100 pixels vertically from
        // its vertical-centre gravity.
        lp.y = 100;
        lp.width = d.getWidth();
        lp.height = d.getHeight();
        lp.alpha = 1.0f;
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        dialog.show();

        customImageView.setOnClickListener(new PicPreviewDismissListener(this, dialog));
    }
}
