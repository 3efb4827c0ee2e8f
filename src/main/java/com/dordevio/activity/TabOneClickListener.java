/*
 * Selects the first of three tabs whose pages sit in activity.flipper; selectedTheme holds the
 * index of the child shown.
 */
package com.dordevio.activity;

import android.view.View;
import android.widget.Button;

class TabOneClickListener implements View.OnClickListener {

    final ReadBookActivity activity;
    
    private final Button firstButton;
    private final Button secondButton;
    private final Button thirdButton;
    
    TabOneClickListener(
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
    
        // From any other tab the previous-direction animation is set and child 0 is shown; when
        // tab 0 is already shown, only the button states are refreshed.
        switch (activity.selectedTheme) {
            case 0:
                break;
            default:
                activity.setPrevAnimation();
                activity.flipper.setDisplayedChild(0);
                break;
        }
        // Exactly one button is marked selected, matching the selectedTheme set below.
        firstButton.setSelected(true);
        secondButton.setSelected(false);
        thirdButton.setSelected(false);
        activity.selectedTheme = 0;
    }

}
