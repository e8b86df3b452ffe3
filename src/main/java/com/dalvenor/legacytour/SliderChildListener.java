/*
 * Firebase child listener tied to the home activity. Both a changed and a removed child take the
 * same path: the banner slider view is dropped from cardsLayout and loadHomeData is called.
 * Additions, moves and cancellations are ignored.
 */
package com.dalvenor.legacytour;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

/**
 * Builds the slider again when one of its slides changes or goes in the database.
 */
class SliderChildListener implements ChildEventListener {
    final ShakibHomeActivity activity;

    /**
     * @param activity the outer activity
     */
    SliderChildListener(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Firebase also reports every existing child here when the listener is attached, so ignoring
     * additions means attaching triggers no reload.
     */
    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        // A changed child is handled exactly like a removal, so both events rebuild the same way.
        onChildRemoved(snapshot);
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        // removeView does nothing when the slider is not currently a child of cardsLayout, so
        // repeated events do not throw.
        activity.cardsLayout.removeView(activity.bannerSlider);
        activity.loadHomeData();
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
