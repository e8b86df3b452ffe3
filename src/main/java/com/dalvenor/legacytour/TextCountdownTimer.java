/*
 * Countdown that rewrites a TextView with the remaining time on each tick and sets a final text
 * when done; the adapter keeps the running instance in the label's tag so rebinding the view can
 * cancel it.
 */
package com.dalvenor.legacytour;

import android.os.CountDownTimer;
import android.widget.TextView;

import unnamed.StringDecoder;

class TextCountdownTimer extends CountDownTimer {
    final TourAdapter adapter;
    private final TextView label;

    TextCountdownTimer(TourAdapter adapter,
            long millisInFuture,
            long countDownInterval,
            TextView label) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.label = label;
    }

    @Override
    public void onTick(long ms) {
        // For example 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
        long days = ms / (1000L * 60 * 60 * 24);
        long hours = ms / (1000L * 60 * 60) % 24;
        long minutes = ms / (1000L * 60) % 60;
        long seconds = ms / 1000L % 60;

        StringBuilder sb = new StringBuilder();

        if (days > 0)
            sb.append(days).append(StringDecoder.decode(""));
        if (hours > 0)
            sb.append(hours).append(StringDecoder.decode(""));
        if (minutes > 0)
            sb.append(minutes).append(StringDecoder.decode(""));
        if (seconds > 0)
            sb.append(seconds).append(StringDecoder.decode(""));

        String result = sb.toString().trim();
        // Below one second every unit is zero, so nothing is appended and the fallback text is
        // shown.
        if (result.isEmpty()) {
            label.setText(StringDecoder.decode(""));
        } else {
            label.setText(result);
        }
    }

    @Override
    public void onFinish() {
        label.setText(StringDecoder.decode(""));
        // Clearing the tag means the next bind of this label finds no timer to cancel.
        label.setTag(null);
    }
}
