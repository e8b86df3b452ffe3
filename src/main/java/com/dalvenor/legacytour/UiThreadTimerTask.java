/*
 * Timer task that, each time it runs on the Timer thread, posts a TimerTickRunnable to the owner
 * activity's UI thread so that view work happens there.
 */
package com.dalvenor.legacytour;

import java.util.TimerTask;

class UiThreadTimerTask extends TimerTask {

    final MainTimerCallback owner;

    UiThreadTimerTask(MainTimerCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.runOnUiThread(
                new TimerTickRunnable(this));
    }
}
