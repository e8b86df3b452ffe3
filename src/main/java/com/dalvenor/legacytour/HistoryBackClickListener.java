/*
 * Click handler that passes a tap on to the history activity's onBackPressed, so the tap goes
 * through the same back handling.
 */
package com.dalvenor.legacytour;

import android.view.View;

class HistoryBackClickListener implements View.OnClickListener {
    final ShakibHistoryActivity activity;

    HistoryBackClickListener(ShakibHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View e) {
        activity.onBackPressed();
    }
}
