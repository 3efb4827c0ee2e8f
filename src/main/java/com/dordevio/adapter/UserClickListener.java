/*
 * Opens UserInfoActivity for the author of the clicked item, passing the user's string id as the
 * "weiboID" extra. It does nothing when the item has no user. The activity is started from the
 * adapter's context.
 */
package com.dordevio.adapter;

import android.content.Intent;
import android.view.View;

import com.dordevio.activity.UserInfoActivity;
import com.dordevio.type.WeiboItem;

class UserClickListener implements View.OnClickListener {
    private final WeiboItem item;
    final WeiboListAdapter owner;

    UserClickListener(WeiboListAdapter adapter, WeiboItem item){
        this.owner = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if(item.getUser() != null) {
            Intent UserInfoIntent = new Intent(owner.context, UserInfoActivity.class);
            UserInfoIntent.putExtra("weiboID", item.getUser().getIdstr());
            owner.context.startActivity(UserInfoIntent);
        }
    }
}
