/*
 * Selects the middle tab of activity.flipper, keeping selectedTheme equal to the shown child
 * index.
 */
package com.dordevio.activity;

import android.view.View;
import android.widget.Button;

class TabTwoClickListener implements View.OnClickListener {

    final ReadBookActivity activity;
    
    private final Button firstButton;
    private final Button secondButton;
    private final Button thirdButton;

    TabTwoClickListener(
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
        // The animation direction depends on where the flipper is: from tab 0 it moves forward and
        // from tab 2 backward. On tab 1, or any other value, the flipper is left alone and only
        // the button states and index are set.
        switch (activity.selectedTheme) {
            case 0:
                activity.setNextAnimation();
                activity.flipper.setDisplayedChild(1);
                break;
            case 2:
                activity.setPrevAnimation();
                activity.flipper.setDisplayedChild(1);
                break;
            default:
                break;
        }
        firstButton.setSelected(false);
        secondButton.setSelected(true);
        thirdButton.setSelected(false);
        activity.selectedTheme = 1;
    }

}
