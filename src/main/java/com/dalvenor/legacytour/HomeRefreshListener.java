/*
 * Answers a swipe-to-refresh. When there is no network, it closes the activity's task. Otherwise
 * it builds a three-entry parameter map from one fixed value and two default-preference values
 * that fall back to empty, and hands the map to profileClient. It then starts a request that
 * profileCallback answers.
 */
package com.dalvenor.legacytour;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;

import unnamed.StringDecoder;

class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ShakibHomeActivity activity;

    /**
     * @param activity the outer activity
     */
    HomeRefreshListener(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (NetworkUtils.isOffline(activity.getApplicationContext())) {
            activity.finishAffinity();
        } else {
            // A fresh map is made on every refresh instead of reusing the one from the previous
            // call.
            activity.dataMap = new HashMap<>();
            activity.dataMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            activity.dataMap.put(StringDecoder.decode(""),
                    activity.defaultPrefs.getString(StringDecoder.decode(""), ""));
            activity.dataMap.put(StringDecoder.decode(""),
                    activity.defaultPrefs.getString(StringDecoder.decode(""), ""));
            activity.profileClient.setParams(activity.dataMap, 0);
            // The URL is a base stored in preferences with LabelDecoderOne's text appended; when
            // that preference is unset, the URL is just the appended text.
            activity.profileClient.startRequest(StringDecoder.decode(""),
                    activity.defaultPrefs.getString(StringDecoder.decode(""), "")
                            .concat(new LabelDecoderOne(this).toString()),
                    "",
                    activity.profileCallback
            );
            activity.dataMap.clear();
        }
    }
}
