/*
 * Watches the children of a Firebase database location and keeps the upload activity's apiKey in
 * step with one particular child. Added and changed events both read the snapshot as a
 * string-keyed map. When the key matches, they copy one entry's text into activity.apiKey.
 * Removal, move and cancel events read values but change nothing.
 */
package com.dalvenor.legacytour;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

import unnamed.StringDecoder;

class DatabaseChildEventHandler implements ChildEventListener {

    final ShakibUploadActivity activity;

    DatabaseChildEventHandler(ShakibUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        GenericTypeIndicator<HashMap<String, Object>> t = new ChildAddedTypeIndicator(this);
        String key = snapshot.getKey();
        HashMap<String, Object> value = snapshot.getValue(t);
        // The matched child must hold the looked-up entry, because get would return null and
        // toString would throw.
        if (key.equals(StringDecoder.decode(""))) {
            activity.apiKey = value.get(StringDecoder.decode("")).toString();
        }
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        GenericTypeIndicator<HashMap<String, Object>> t = new ChildChangedTypeIndicator(this);
        String key = snapshot.getKey();
        HashMap<String, Object> value = snapshot.getValue(t);
        // Mirrors the added case, so a change to that child on the database replaces the cached
        // apiKey.
        if (key.equals(StringDecoder.decode(""))) {
            activity.apiKey = value.get(StringDecoder.decode("")).toString();
        }
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        // The map is read and dropped, so removing the child leaves the last apiKey in place.
        GenericTypeIndicator<HashMap<String, Object>> t = new ChildRemovedTypeIndicator(this);
        String key = snapshot.getKey();
        HashMap<String, Object> value = snapshot.getValue(t);
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
    }

    @Override
    public void onCancelled(DatabaseError error) {
        int code = error.getCode();
        String message = error.getMessage();
    }
}
