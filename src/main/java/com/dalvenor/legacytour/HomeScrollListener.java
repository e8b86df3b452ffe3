package com.dalvenor.legacytour;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class HomeScrollListener extends RecyclerView.OnScrollListener {
    final ShakibHomeActivity activity;
    private final LinearLayoutManager layoutManager;

    /**
     * @param activity the outer activity
     * @param linearLayoutManager the layout manager of the list
     */
    HomeScrollListener(final ShakibHomeActivity activity, final LinearLayoutManager linearLayoutManager) {
        this.activity = activity;
        this.layoutManager = linearLayoutManager;
    }

    /**
     * Loads more items once the list is scrolled down to its end.
     *
     * @param recyclerView the recyclerView
     * @param dx the dx
     * @param dy the dy
     */
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

        if (!activity.isLoading && !activity.isLastPage) {
            if (dy > 0 && (visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0 && totalItemCount >= activity.pageSize) {
                activity.loadMoreFeed();
            }
        }
    }
}
