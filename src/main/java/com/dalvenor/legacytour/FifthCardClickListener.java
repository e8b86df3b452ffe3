/*
 * Starts the Ludo screen through the home screen's shared launchIntent. It passes a mode string
 * and a second fixed extra. The one-argument constructor supplies a default mode from
 * StringDecoder.
 */
package com.dalvenor.legacytour;

import android.view.View;

import unnamed.StringDecoder;

/**
 * Opens the Ludo list of one game mode, with its title.
 */
class FifthCardClickListener implements View.OnClickListener {
    final ShakibHomeActivity activity;
    private final String mode;

    /**
     * @param activity the outer activity
     */
    FifthCardClickListener(final ShakibHomeActivity activity) {
        this(activity, StringDecoder.decode(""));
    }

    FifthCardClickListener(final ShakibHomeActivity activity, final String mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // launchIntent is shared with the other home listeners. Extras put there by an earlier
        // click stay on the intent unless this click writes the same key.
        activity.launchIntent.setClass(activity.getApplicationContext(), ShakibLudoActivity.class);
        activity.launchIntent.putExtra(StringDecoder.decode(""), mode);
        activity.launchIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        activity.startActivity(activity.launchIntent);
        activity.overridePendingTransition(2130772000, 2130772002);
    }
}
