/*
 * Opens the Free Fire screen from home through the shared launchIntent. It adds one fixed extra
 * and plays the slide-up and slide-down animations.
 */
package com.dalvenor.legacytour;

import android.view.View;

import unnamed.StringDecoder;

class FreefireFourthCardListener implements View.OnClickListener {
    final ShakibHomeActivity activity;

    /**
     * @param activity the outer activity
     */
    FreefireFourthCardListener(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.launchIntent.setClass(
                activity.getApplicationContext(), ShakibFreefireActivity.class
        );

        // Extras that other listeners put on the same shared intent remain. This click only
        // overwrites its own key.
        activity.launchIntent.putExtra(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );

        activity.startActivity(activity.launchIntent);
        activity.overridePendingTransition(R.anim.freefire_anim_slide_up, R.anim.freefire_anim_slide_down);
    }
}
