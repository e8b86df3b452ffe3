/*
 * A TimerTask whose run executes on the timer's thread. Instead of changing activity state there,
 * it posts a SliderResetRunnable to the activity's UI thread.
 */
package com.dalvenor.legacytour;

import java.util.TimerTask;

class SliderResetTask extends TimerTask {
    final ShakibHomeActivity activity;

    /**
     * @param activity the outer activity
     */
    SliderResetTask(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new SliderResetRunnable(this));
    }
}
