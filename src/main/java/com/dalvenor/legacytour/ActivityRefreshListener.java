/*
 * Forwards each swipe-to-refresh gesture to the activity's refreshFeed, which does the reloading;
 * the listener holds only the activity reference it was given.
 */
package com.dalvenor.legacytour;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class ActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ShakibHomeActivity activity;

    /**
     * @param activity the outer activity
     */
    ActivityRefreshListener(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshFeed();
    }
}
