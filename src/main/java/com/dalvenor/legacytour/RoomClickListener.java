/*
 * On click, opens the activity's info dialog with two fields read from the row at the captured
 * position. Each field is turned into a string with toString.
 */
package com.dalvenor.legacytour;

import android.view.View;

class RoomClickListener implements View.OnClickListener {
    final TourListAdapter adapter;
    private final int position;

    RoomClickListener(TourListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

  @Override
  public void onClick(View _v) {
    adapter.activity.showInfoDialog(adapter.items.get((int)position).get(unnamed.a.a("")).toString(), adapter.items.get((int)position).get(unnamed.a.a("")).toString());
  }
}
