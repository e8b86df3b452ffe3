/*
 * Empty click handler; bindHolder sets it on the info layout, then replaces it in either branch.
 */
package com.dalvenor.legacytour;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {
    final TourAdapter adapter;

    PlaceholderClickListener(TourAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
