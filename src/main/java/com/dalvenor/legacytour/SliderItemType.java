/*
 * An empty subclass of Firebase's GenericTypeIndicator. It fixes the type HashMap<String, Object>
 * so getValue can return each snapshot child as a map; the owner is only stored.
 */
package com.dalvenor.legacytour;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class SliderItemType extends GenericTypeIndicator<HashMap<String, Object>> {
    // Outer reference
    final SliderDataListener owner;

    /**
     * @param owner outer object
     */
    SliderItemType(SliderDataListener owner) {
        this.owner = owner;
    }
}
