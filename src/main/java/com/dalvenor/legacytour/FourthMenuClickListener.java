/*
 * Same as its parent listener, fixed to one link that the constructor passes up.
 */
package com.dalvenor.legacytour;

import unnamed.StringDecoder;

class FourthMenuClickListener extends FabClickListener {

    /**
     * @param activity the outer activity
     */
    FourthMenuClickListener(final ShakibHomeActivity activity) {
        super(activity, StringDecoder.decode(""));
    }
}
