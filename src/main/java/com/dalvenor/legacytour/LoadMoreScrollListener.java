/*
 * Asks the Free Fire screen for another page when the list is scrolled down to its last item. It
 * does nothing while a load is running or after the end has been reached.
 */
package com.dalvenor.legacytour;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final ShakibFreefireActivity activity;
    private final LinearLayoutManager layoutManager;

    LoadMoreScrollListener(ShakibFreefireActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleCount = layoutManager.getChildCount();
        int totalCount = layoutManager.getItemCount();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        if (!activity.loading && !activity.reachedEnd) {
            if (dy > 0) { // scrolling down
                // Example: 10 items, 4 visible from position 6, gives 4 + 6 >= 10, so loadMore
                // runs. firstVisible is -1 when nothing is laid out. Lists shorter than pageLimit
                // never trigger a load.
                if ((visibleCount + firstVisible) >= totalCount && firstVisible >= 0 && totalCount >= activity.pageLimit) {
                    activity.loadMore();
                }
            }
        }
    }
}
