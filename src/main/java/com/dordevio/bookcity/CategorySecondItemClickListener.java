/*
 * Opens CategoryThirdActivity for the tapped second-level category. Each element of the list must
 * be a CategoryResultSecond, and the list must be the one shown so that positions match.
 */
package com.dordevio.bookcity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dordevio.caldanex.CategoryResultSecond;

import java.util.List;

class CategorySecondItemClickListener implements AdapterView.OnItemClickListener {
    final CategorySecondActivity activity;

    private final List categories;

    CategorySecondItemClickListener(CategorySecondActivity categorySecondActivity, List list) {
        activity = categorySecondActivity;
        categories = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        Intent intent = new Intent(activity, CategoryThirdActivity.class);
        Bundle bundle = new Bundle();
        // cid comes from the activity, not from the tapped item, so the third level receives both
        // the first-level id and the tapped item's scid.
        bundle.putInt("cid", activity.categoryId);
        bundle.putInt("scid", ((CategoryResultSecond) categories.get(position)).getScid());
        bundle.putString("name", ((CategoryResultSecond) categories.get(position)).getName());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
