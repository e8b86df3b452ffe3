/*
 * Opens the join screen for one row of the tour list. It fills the activity's shared upload intent
 * with fields read from that row's map, then starts the join activity with a custom transition.
 */
package com.dalvenor.legacytour;

import android.view.View;

class JoinClickListener implements View.OnClickListener {
    final TourListAdapter adapter;
    /**
     * Row index captured at bind time. The list must still hold this index when the click arrives.
     */
    private final int position;

    JoinClickListener(TourListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

  @Override
  public void onClick(View _v) {
    // join code
    adapter.activity.uploadIntent.setClass(adapter.activity.getApplicationContext(), ShakibJoinActivity.class);
    // The intent belongs to the activity and is reused across clicks. Extras from earlier clicks
    // stay until a later putExtra writes the same key.
    adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), adapter.items.get((int)position).get(unnamed.a.a("")).toString());
    adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), adapter.items.get((int)position).get(unnamed.a.a("")).toString());
    adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), adapter.items.get((int)position).get(unnamed.a.a("")).toString());
    // Stores the difference of two numeric row fields, truncated by the long cast, followed by a
    // fixed suffix. For example, 10.0 and 3.5 give "6". A non-numeric field throws
    // NumberFormatException.
    adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), String.valueOf((long)(Double.parseDouble(adapter.items.get((int)position).get(unnamed.a.a("")).toString())-Double.parseDouble(adapter.items.get((int)position).get(unnamed.a.a("")).toString()))).concat(unnamed.a.a("")));
    adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), adapter.items.get((int)position).get(unnamed.a.a("")).toString());
    adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), adapter.items.get((int)position).get(unnamed.a.a("")).toString());
    adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), adapter.items.get((int)position).get(unnamed.a.a("")).toString());
    adapter.activity.startActivity(adapter.activity.uploadIntent);
    // The two arguments are the enter and exit animation resource ids for the transition into the
    // join screen.
    adapter.activity.overridePendingTransition(2130772000, 2130772002);
  }
}
