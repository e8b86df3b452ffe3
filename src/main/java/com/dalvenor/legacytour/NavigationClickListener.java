/*
 * Passes a click on the Free Fire screen's navigation view to the activity's back handling.
 */
package com.dalvenor.legacytour;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
    final ShakibFreefireActivity activity;

    NavigationClickListener(ShakibFreefireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View e) {
        activity.onBackPressed();
    }
}
