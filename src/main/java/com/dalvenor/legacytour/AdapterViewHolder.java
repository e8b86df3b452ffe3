/*
 * Wraps one RecyclerView row view and keeps the TourAdapter passed in, so code holding the holder
 * can reach that adapter.
 */
package com.dalvenor.legacytour;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterViewHolder extends RecyclerView.ViewHolder {
    final TourAdapter adapter;

    public AdapterViewHolder(TourAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
    }
}
