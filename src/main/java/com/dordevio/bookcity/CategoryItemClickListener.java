/*
 * Opens CategorySecondActivity for the tapped first-level category, passing its id as "cid" and
 * its name as "name" in the extras.
 */
package com.dordevio.bookcity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dordevio.caldanex.CategoryResultFirst;

import java.util.List;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryActivity activity;

    private final List categories;

    CategoryItemClickListener(CategoryActivity categoryActivity, List list) {
        activity = categoryActivity;
        categories = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        Intent intent = new Intent(activity, CategorySecondActivity.class);
        Bundle bundle = new Bundle();
        // position indexes the list given at construction, so that list must be the one backing
        // the adapter, and each element must be a CategoryResultFirst or the cast throws.
        bundle.putInt("cid", ((CategoryResultFirst) categories.get(position)).getCid());
        bundle.putString("name", ((CategoryResultFirst) categories.get(position)).getName());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
