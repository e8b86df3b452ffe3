/*
 * Click handler with an empty body; the adapter sets it on the action layout as the default for
 * each bind.
 */
package com.dalvenor.legacytour;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final TourAdapter adapter;

    NoopClickListener(TourAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
