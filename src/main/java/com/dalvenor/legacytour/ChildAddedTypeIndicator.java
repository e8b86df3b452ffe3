/*
 * Captures the type HashMap<String, Object> so the child-added handler can read a database
 * snapshot as a generic map; the owner reference is only stored.
 */
package com.dalvenor.legacytour;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChildAddedTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {

    final DatabaseChildEventHandler owner;

    ChildAddedTypeIndicator(DatabaseChildEventHandler owner) {
        super();
        this.owner = owner;
    }
}
