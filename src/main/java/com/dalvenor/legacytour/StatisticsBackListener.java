/*
 * Sends clicks on the bound view to the statistics activity's onBackPressed, so they act like the
 * system back key.
 */
package com.dalvenor.legacytour;

import android.view.View;

class StatisticsBackListener implements View.OnClickListener {

    final ShakibStatisticsActivity activity;

    StatisticsBackListener(ShakibStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
