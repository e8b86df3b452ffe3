/*
 * Copies two fields of one named child of a database location into the home screen's pendingName
 * and pendingQuery. Added children are sent to the change handler, so the first load and later
 * edits take the same path. Moves, removals and cancellation are ignored, and the last copied
 * values stay in place.
 */
package com.dalvenor.legacytour;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * Keeps the links that the link icon and the feed rows open, from the database.
 */
class EventsChildListener implements ChildEventListener {
    final ShakibHomeActivity activity;

    /**
     * @param activity the outer activity
     */
    EventsChildListener(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        onChildChanged(snapshot, previousChildName);
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        // The child is read as a string-keyed map. Each field is turned into text with toString,
        // so numbers or booleans stored in the database arrive as their text form.
        final HashMap<String, Object> childValue = snapshot.getValue(new GenericTypeIndicator<HashMap<String, Object>>() {
        });
        // Only the child whose key matches this StringDecoder value is used; all other children
        // are read and dropped. If the child lacks one of the fields, the matching activity field
        // keeps its earlier value.
        if (snapshot.getKey().equals(StringDecoder.decode(""))) {
            if (childValue.containsKey(StringDecoder.decode(""))) {
                activity.pendingName = childValue.get(StringDecoder.decode("")).toString();
            }
            if (childValue.containsKey(StringDecoder.decode(""))) {
                activity.pendingQuery = childValue.get(StringDecoder.decode("")).toString();
            }
        }
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
