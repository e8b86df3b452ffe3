/*
 * Captures the type ArrayList<HashMap<String, Object>> so Gson can parse the statistics reply into
 * a list of string-keyed maps; the owner reference is only stored.
 */
package com.dalvenor.legacytour;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class StatisticsListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {

    final StatisticsResponseCallback owner;

    StatisticsListTypeToken(StatisticsResponseCallback owner) {
        super();
        this.owner = owner;
    }
}
