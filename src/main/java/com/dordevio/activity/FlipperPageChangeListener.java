/*
 * Keeps four tab buttons and their grids in step with a ViewPager. When a page is selected, only
 * the matching tab is marked selected and its grid takes focus. The position is then saved both to
 * the activity and to its preferences. The scroll callbacks are empty, so only page selection has
 * any effect.
 */
package com.dordevio.activity;

import android.widget.Button;
import android.widget.GridView;

class FlipperPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

final ReadBookActivity activity;

private final Button firstTabButton, secondTabButton, thirdTabButton,
    fourthTabButton;
private final GridView firstGrid, secondGrid, thirdGrid, fourthGrid;

FlipperPageChangeListener(ReadBookActivity activity,
    Button firstTabButton, Button secondTabButton, Button thirdTabButton,
    Button fourthTabButton, GridView firstGrid, GridView secondGrid,
    GridView thirdGrid, GridView fourthGrid) {
  this.activity = activity;
  this.firstTabButton = firstTabButton;
  this.secondTabButton = secondTabButton;
  this.thirdTabButton = thirdTabButton;
  this.fourthTabButton = fourthTabButton;
  this.firstGrid = firstGrid;
  this.secondGrid = secondGrid;
  this.thirdGrid = thirdGrid;
  this.fourthGrid = fourthGrid;
}

@Override
public void onPageSelected(int position) {
  // Each case sets exactly one button and clears the other three, so no earlier selection can
  // remain. A position outside 0 to 3 leaves the tabs and the focus as they were.
  switch (position) {
  case 0:
    firstTabButton.setSelected(true);
    secondTabButton.setSelected(false);
    thirdTabButton.setSelected(false);
    fourthTabButton.setSelected(false);
    firstGrid.requestFocus();
    break;

  case 1:
    firstTabButton.setSelected(false);
    secondTabButton.setSelected(true);
    thirdTabButton.setSelected(false);
    fourthTabButton.setSelected(false);
    secondGrid.requestFocus();
    break;

  case 2:
    firstTabButton.setSelected(false);
    secondTabButton.setSelected(false);
    thirdTabButton.setSelected(true);
    fourthTabButton.setSelected(false);
    thirdGrid.requestFocus();
    break;

  case 3:
    firstTabButton.setSelected(false);
    secondTabButton.setSelected(false);
    thirdTabButton.setSelected(false);
    fourthTabButton.setSelected(true);
    fourthGrid.requestFocus();
    break;
  }
  // The position is stored even when the switch does not handle it. commit writes
  // "flipper_position" synchronously, so the value is saved before this method returns.
  activity.flipperPosition = position;
  activity.preferences.edit()
      .putInt("flipper_position", activity.flipperPosition)
      .commit();
}

@Override
public void onPageScrolled(int position, float positionOffset,
    int positionOffsetPixels) {
}

@Override
public void onPageScrollStateChanged(int state) {
}
}
