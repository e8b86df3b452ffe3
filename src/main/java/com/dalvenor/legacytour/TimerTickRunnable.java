/*
 * Runnable owned by a UiThreadTimerTask. When run, it reaches MainActivity through
 * owner.owner.activity, sets that activity's nextIntent to home or sign-up from a stored login
 * value, starts it, and finishes MainActivity.
 */
package com.dalvenor.legacytour;

import unnamed.StringDecoder;

class TimerTickRunnable implements Runnable {

    final UiThreadTimerTask owner;

    TimerTickRunnable(UiThreadTimerTask owner) {
        this.owner = owner;
    }

    /**
     * Opens home when the login that sign-up keeps is there, else sign-up; then the splash closes.
     */
    @Override
    public void run() {
        MainActivity activity = this.owner.owner.activity;
        // The stored value defaults to empty when the key is unset and is compared with one fixed
        // StringDecoder string; only an exact match opens home.
        if (activity.loginPrefs.getString(StringDecoder.decode(""), "").equals(StringDecoder.decode(""))) {
            activity.nextIntent.setClass(activity.getApplicationContext(), ShakibHomeActivity.class);
        } else {
            activity.nextIntent.setClass(activity.getApplicationContext(), ShakibSignupActivity.class);
        }
        activity.startActivity(activity.nextIntent);
        // Finishing here means back from the next screen does not return to this activity.
        activity.finish();
    }
}
