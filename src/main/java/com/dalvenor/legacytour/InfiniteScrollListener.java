/*
 * Starts loading the next page when the user scrolls down to the end of a RecyclerView list. It
 * reads the loading, endReached and pageSize fields of the shared activity and calls its
 * loadNextPage, so those fields decide whether a fetch begins.
 */
package com.dalvenor.legacytour;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    final ShakibLudoActivity activity;
    private final LinearLayoutManager layoutManager;

    InfiniteScrollListener(ShakibLudoActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleCount = layoutManager.getChildCount();
        int totalCount = layoutManager.getItemCount();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();

        // Does nothing while a load is running or all pages are in, so one scroll cannot request
        // the same page twice.
        if (!activity.loading && !activity.endReached) {
            if (dy > 0) { // scrolling down
                // Example: 5 visible rows from position 15 of 20 gives 20 >= 20, so it loads.
                // firstVisible is -1 when no row is shown, and lists shorter than pageSize never
                // page.
                if ((visibleCount + firstVisible) >= totalCount && firstVisible >= 0 && totalCount >= activity.pageSize) {
                    activity.loadNextPage();
                }
            }
        }
    }
}
