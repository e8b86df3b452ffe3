/*
 * Resets the activity's backPressed value to zero. SliderResetTask posts it, so the write runs on
 * the UI thread.
 */
package com.dalvenor.legacytour;

class SliderResetRunnable implements Runnable {
    final SliderResetTask task;

    /**
     * @param task the outer task object
     */
    SliderResetRunnable(final SliderResetTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.backPressed = 0d;
    }
}
