/*
 * Click listener that holds its adapter but does nothing on click. bindHolder installs it on the
 * leave area and then replaces it in both branches.
 */
package com.dalvenor.legacytour;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
    final TourListAdapter adapter;

    ButtonClickListener(TourListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View _v) {
    }
}
