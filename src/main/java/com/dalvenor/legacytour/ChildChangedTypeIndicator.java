/*
 * Captures the type HashMap<String, Object> so the child-changed handler can read a snapshot as a
 * generic map; the owner reference is only stored.
 */
package com.dalvenor.legacytour;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChildChangedTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {

    final DatabaseChildEventHandler owner;

    ChildChangedTypeIndicator(DatabaseChildEventHandler owner) {
        super();
        this.owner = owner;
    }
}
