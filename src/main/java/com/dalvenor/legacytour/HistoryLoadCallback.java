/*
 * Receives the result of a history request made for ShakibHistoryActivity. Both outcomes first
 * dismiss the activity's progress dialog. On failure it shows a message and closes the activity
 * with a transition. On success the tag chooses which of two lists to fill: a message equal to a
 * constant shows the empty layout, and any other message is parsed by Gson into a list of maps,
 * wrapped in the matching adapter and shown with the title.
 */
package com.dalvenor.legacytour;

import android.view.View;
import android.widget.BaseAdapter;

import com.google.gson.Gson;

import java.util.HashMap;

import unnamed.StringDecoder;

class HistoryLoadCallback implements ResponseCallback {
    final ShakibHistoryActivity activity;

    HistoryLoadCallback(ShakibHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String tag, String message) {
        // The refresh and retry listeners create this dialog just after starting the request. If
        // it is still null here, dismiss throws.
        activity.progressDialog.dismiss();
        AppUtils.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
        activity.finish();
        // The two integers go to overridePendingTransition as the enter and exit animation
        // resource ids for closing.
        activity.overridePendingTransition(2130772001, 2130772003);
    }

    @Override
    public void onResponse(String tag, String message, HashMap<String, Object> responseData) {
        activity.progressDialog.dismiss();
        if (tag.equals(StringDecoder.decode(""))) {
            if (message.equals(StringDecoder.decode(""))) {
                activity.titleText.setVisibility(View.GONE);
                activity.firstList.setVisibility(View.GONE);
                activity.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                // The TypeToken subclass keeps the generic element type at runtime. The parsed
                // list replaces historyItems and is shared with the new adapter.
                activity.historyItems = new Gson().fromJson(message, new BookingListTypeToken(this).getType());
                activity.firstList.setAdapter(new HistoryListAdapter(activity, activity.historyItems));
                ((BaseAdapter)activity.firstList.getAdapter()).notifyDataSetChanged();
                // The empty layout is hidden and the title and list are shown, the reverse of the
                // empty-message branch.
                activity.emptyLayout.setVisibility(View.GONE);
                activity.titleText.setVisibility(View.VISIBLE);
                activity.firstList.setVisibility(View.VISIBLE);
            }
        } else {
            // Any tag other than the first constant lands here, so an unexpected tag also fills
            // the second list.
            if (message.equals(StringDecoder.decode(""))) {
                activity.titleText.setVisibility(View.GONE);
                activity.secondList.setVisibility(View.GONE);
                activity.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                activity.filteredItems = new Gson().fromJson(message, new RecordListTypeToken(this).getType());
                activity.secondList.setAdapter(new StatusListAdapter(activity, activity.filteredItems));
                ((BaseAdapter)activity.secondList.getAdapter()).notifyDataSetChanged();
                activity.emptyLayout.setVisibility(View.GONE);
                activity.titleText.setVisibility(View.VISIBLE);
                activity.secondList.setVisibility(View.VISIBLE);
            }
        }
    }
}
