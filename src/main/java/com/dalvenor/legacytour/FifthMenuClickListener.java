/*
 * A link-opening listener that differs from its parent only in the fixed link it passes up.
 */
package com.dalvenor.legacytour;

import unnamed.StringDecoder;

class FifthMenuClickListener extends FabClickListener {

    /**
     * @param activity the outer activity
     */
    FifthMenuClickListener(final ShakibHomeActivity activity) {
        super(activity, StringDecoder.decode(""));
    }
}
