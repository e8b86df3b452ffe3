/*
 * On click, shows the activity's detail dialog for the row at the captured position. It passes one
 * field from that row's map and a fixed second argument.
 */
package com.dalvenor.legacytour;

import android.view.View;

class LeaveClickListener implements View.OnClickListener {
    final TourListAdapter adapter;
    private final int position;

    LeaveClickListener(TourListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

  @Override
  public void onClick(View _v) {
    adapter.activity.showDetailDialog(adapter.items.get((int)position).get(unnamed.a.a("")).toString(),unnamed.a.a(""));
  }
}
