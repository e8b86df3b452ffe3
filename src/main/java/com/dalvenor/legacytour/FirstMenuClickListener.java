/*
 * Starts a chosen screen class through the home screen's shared launchIntent. The one-argument
 * form targets the history screen.
 */
package com.dalvenor.legacytour;

import android.view.View;

/**
 * Opens another screen of the app; the menu rows that open screens share it.
 */
class FirstMenuClickListener implements View.OnClickListener {
    final ShakibHomeActivity activity;
    private final Class<?> screen;

    /**
     * @param activity the outer activity
     */
    FirstMenuClickListener(final ShakibHomeActivity activity) {
        this(activity, ShakibHistoryActivity.class);
    }

    FirstMenuClickListener(final ShakibHomeActivity activity, final Class<?> screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // Only the target class is replaced here, so any extras that other listeners left on the
        // shared intent also reach this screen.
        activity.launchIntent.setClass(activity.getApplicationContext(), screen);
        activity.startActivity(activity.launchIntent);
        activity.overridePendingTransition(2130772000, 2130772002);
    }
}
