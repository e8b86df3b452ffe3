/*
 * RecyclerView holder for one game row that keeps the row view and a link to its adapter. Views
 * are looked up again on each bind.
 */
package com.dalvenor.legacytour;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GameViewHolder extends RecyclerView.ViewHolder {

    final GameListAdapter adapter;

    public GameViewHolder(GameListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
