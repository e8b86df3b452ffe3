/*
 * Click listener that sends any tap on its view to the owning join activity's back-press handling,
 * so the view acts as a back button.
 */
package com.dalvenor.legacytour;

import android.view.View;

class BackPressListener implements View.OnClickListener {

    final ShakibJoinActivity activity;

    BackPressListener(ShakibJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
