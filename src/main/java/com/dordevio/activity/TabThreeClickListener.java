/*
 * Selects the third tab of activity.flipper, whose shown child index is kept in selectedTheme.
 */
package com.dordevio.activity;

import android.view.View;
import android.widget.Button;

class TabThreeClickListener implements View.OnClickListener {

    final ReadBookActivity activity;
    
    private final Button firstButton;
    private final Button secondButton;
    private final Button thirdButton;
    
    TabThreeClickListener(
            ReadBookActivity activity,
            Button firstButton,
            Button secondButton,
            Button thirdButton) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
    
    @Override
    public void onClick(View v) {

        // From tab 0 or 1 the next-direction animation plays before child 2 is shown, since the
        // third tab always lies after the current one; when already on 2 nothing moves.
        switch (activity.selectedTheme) {
            case 2:
                break;
            default:
                activity.setNextAnimation();
                activity.flipper.setDisplayedChild(2);
                break;
        }
        // Exactly one button is marked selected, matching the selectedTheme of 2 set below.
        firstButton.setSelected(false);
        secondButton.setSelected(false);
        thirdButton.setSelected(true);
        activity.selectedTheme = 2;
    }

}
