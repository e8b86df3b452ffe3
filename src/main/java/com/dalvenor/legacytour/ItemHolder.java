/*
 * A plain RecyclerView view holder for the tour list that keeps a reference to its adapter.
 */
package com.dalvenor.legacytour;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemHolder extends RecyclerView.ViewHolder {
    final TourListAdapter adapter;

    public ItemHolder(TourListAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
    }
}
