/*
 * Click handler that calls finishAffinity on its DebugActivity, finishing it and the activities
 * below it that share its affinity.
 */
package com.dalvenor.legacytour;

import android.view.View;

class DebugExitClickListener implements View.OnClickListener {
    final DebugActivity activity;

    DebugExitClickListener(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View e) {
        activity.finishAffinity();
    }
}
