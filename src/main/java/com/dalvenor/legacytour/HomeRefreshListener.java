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
        if (NetworkUtils.shouldExit(activity.getApplicationContext())) {
            activity.finishAffinity();
        } else {
            activity.requestParams = new HashMap<>();
            activity.requestParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
            activity.requestParams.put(StringDecoder.decode(""),
                    activity.userPrefs.getString(StringDecoder.decode(""), ""));
            activity.requestParams.put(StringDecoder.decode(""),
                    activity.userPrefs.getString(StringDecoder.decode(""), ""));
            activity.homeRequest.setParams(activity.requestParams, 0);
            activity.homeRequest.startRequest(StringDecoder.decode(""),
                    activity.userPrefs.getString(StringDecoder.decode(""), "")
                            .concat(new LabelDecoderOne(this).toString()),
                    "",
                    activity.homeCallback
            );
            activity.requestParams.clear();
        }
    }
}
