/*
 * Shows the activity's detail dialog for a row and picks the second argument from the row's state.
 * If one field equals a fixed string, it passes a fixed value. Otherwise it passes another field
 * of the same row.
 */
package com.dalvenor.legacytour;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final TourListAdapter adapter;
    private final int position;

    ToggleClickListener(TourListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View _v) {
        // The test is exact, case-sensitive string equality on the field's toString value.
        if (adapter.items.get(position).get(unnamed.a.a("")).toString().equals(unnamed.a.a(""))) {
            adapter.activity.showDetailDialog(adapter.items.get((int) position).get(unnamed.a.a("")).toString(), unnamed.a.a(""));

        } else {
            adapter.activity.showDetailDialog(adapter.items.get((int) position).get(unnamed.a.a("")).toString(), adapter.items.get((int) position).get(unnamed.a.a("")).toString());
        }
    }
}
