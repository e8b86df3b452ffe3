/*
 * Sets up MainActivity's next step after a request. A response schedules a new UiThreadTimerTask
 * on the activity's scheduler with a delay from randomBetween(1000, 2000). A failure starts
 * another request at once through notifier, reporting to the activity's callback.
 */
package com.dalvenor.legacytour;

import java.util.HashMap;

import unnamed.StringDecoder;

class MainTimerCallback implements ResponseCallback {
    final MainActivity activity;

    /**
     * @param activity the outer activity
     */
    MainTimerCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String launchpad, String digit) {
        activity.notifier.startRequest(StringDecoder.decode(""),
                StringDecoder.decode("").concat(StringDecoder.decode("")),
                "",
                activity.callback
        );
    }

    @Override
    public void onResponse(String launchpad, String digit, HashMap<String, Object> amount) {
        // The new task is stored on the activity, replacing the reference to any earlier one.
        activity.timerTask = new UiThreadTimerTask(this);
        activity.scheduler.schedule(activity.timerTask, AppUtils.randomBetween(1000, 2000));
    }
}
