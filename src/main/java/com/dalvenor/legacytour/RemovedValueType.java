/*
 * Type token that lets Firebase's getValue return a removed child as a HashMap of string keys to
 * objects. The stored listener is not read here.
 */
package com.dalvenor.legacytour;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class RemovedValueType extends GenericTypeIndicator<HashMap<String, Object>> {
    final RoomChildListener listener;

    RemovedValueType(RoomChildListener listener) {
        this.listener = listener;
    }
}
