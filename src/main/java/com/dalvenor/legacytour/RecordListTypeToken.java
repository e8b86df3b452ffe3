/*
 * Same generic list type as BookingListTypeToken, used by HistoryLoadCallback to parse the message
 * for the second list.
 */
package com.dalvenor.legacytour;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class RecordListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final HistoryLoadCallback owner;

    RecordListTypeToken(HistoryLoadCallback owner) {
        this.owner = owner;
    }
}
