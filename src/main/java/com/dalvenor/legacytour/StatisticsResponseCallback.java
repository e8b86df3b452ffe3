/*
 * Turns the statistics reply into the list on screen. On a response it hides the progress view,
 * parses the body with Gson into a list of maps, and installs a new adapter over that list. It
 * then shows the list container, or the empty view when the list has no entries. A failure,
 * including any exception while parsing or setting up, shows a message and closes the activity.
 */
package com.dalvenor.legacytour;

import android.view.View;
import android.widget.BaseAdapter;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Objects;

import unnamed.StringDecoder;

class StatisticsResponseCallback implements ResponseCallback {

    final ShakibStatisticsActivity activity;

    StatisticsResponseCallback(ShakibStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String requestId, String annex) {
        AppUtils.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
        activity.finish();
        activity.overridePendingTransition(R.anim.anim_fade_out, R.anim.anim_slide_out_left);
    }

    @Override
    public void onResponse(String requestId, String response, HashMap<String, Object> responseMap) {
        activity.progressView.setVisibility(View.GONE);
        try {
            // requireNonNull turns a null parse result into an exception, so it takes the failure
            // path instead of reaching the size check.
            activity.statisticsList = Objects.requireNonNull(new Gson().fromJson(response, new StatisticsListTypeToken(this).getType()));
            activity.statisticsListView.setAdapter(new StatisticsListAdapter(activity, activity.statisticsList));
            ((BaseAdapter) activity.statisticsListView.getAdapter()).notifyDataSetChanged();
        } catch (Exception e) {
            onFailure(requestId, e.toString());
            // The return keeps a failed parse from reaching the visibility step below.
            return;
        }
        // A list of size 0 shows emptyView; a size of 1 or more shows listContainer.
        View target = (activity.statisticsList.size() > 0) ? activity.listContainer : activity.emptyView;
        target.setVisibility(View.VISIBLE);
    }
}
