/*
 * Click handler tied to the home activity. On a tap it wipes that activity's settings preferences,
 * points the activity's shared launch intent at sign-up, starts it and ends the whole task.
 */
package com.dalvenor.legacytour;

import android.view.View;

/**
 * Logs out: forgets the login that sign-up kept and opens sign-up.
 */
class SeventhMenuClickListener implements View.OnClickListener {
    final ShakibHomeActivity activity;

    /**
     * @param activity the outer activity
     */
    SeventhMenuClickListener(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // commit writes synchronously, so the cleared preferences are stored before the task is
        // finished below.
        activity.settings.edit().clear().commit();
        activity.launchIntent.setClass(activity.getApplicationContext(), ShakibSignupActivity.class);
        activity.startActivity(activity.launchIntent);
        // finishAffinity closes home and every activity beneath it in the task, so back cannot
        // return to a logged-in screen.
        activity.finishAffinity();
    }
}
