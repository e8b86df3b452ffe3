/*
 * Click listener for one row of TourListAdapter. It stores the row's position and, on a click,
 * turns three values of that row's map into strings and passes them to openUploadActivity on the
 * adapter's activity.
 */
package com.dalvenor.legacytour;

import android.view.View;

class UploadOpenListener implements View.OnClickListener {
    final TourListAdapter adapter;
    private final int position;

    UploadOpenListener(TourListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

   @Override
    public void onClick(View _v) {
    // If any of the three looked-up values is null, toString throws a NullPointerException before
    // openUploadActivity runs.
    adapter.activity.openUploadActivity(adapter.items.get(position).get(unnamed.a.a("")).toString(), adapter.items.get(position).get(unnamed.a.a("")).toString(), adapter.items.get(position).get(unnamed.a.a("")).toString());
  }
}
