/*
 * Click listener that holds its adapter and has an empty onClick. bindHolder sets it on the action
 * layout, and a JoinClickListener may replace it.
 */
package com.dalvenor.legacytour;

import android.view.View;

class CardClickListener implements View.OnClickListener {
    final TourListAdapter adapter;

    CardClickListener(TourListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View _v) {
    }
}
