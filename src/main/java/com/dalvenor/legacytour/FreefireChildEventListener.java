/*
 * Copies one field of one named child of a database location into the Free Fire screen's
 * lastValue. Added children are routed to the change handler, so the initial load and later edits
 * follow one path. Moves, removals and cancellation are ignored, and the previous value is kept.
 */
package com.dalvenor.legacytour;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

import unnamed.StringDecoder;

class FreefireChildEventListener implements ChildEventListener {
    final ShakibFreefireActivity activity;

    FreefireChildEventListener(ShakibFreefireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        onChildChanged(snapshot, previousChildName);
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        final HashMap<String, Object> childValue = snapshot.getValue(new GenericTypeIndicator<HashMap<String, Object>>() {
        });
        // Children with any other key are read and dropped. A matching child without the field
        // leaves lastValue unchanged. The value is stored with toString, so non-text values arrive
        // as their text form.
        if (snapshot.getKey().equals(StringDecoder.decode(""))) {
            if (childValue.containsKey(StringDecoder.decode(""))) {
                activity.lastValue = childValue.get(StringDecoder.decode("")).toString();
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
