/*
 * Passes the activity and a string produced by StringDecoder.decode up to FabClickListener, and
 * adds nothing else.
 */
package com.dalvenor.legacytour;

import unnamed.StringDecoder;

class ThirdMenuClickListener extends FabClickListener {

    /**
     * @param activity the outer activity
     */
    ThirdMenuClickListener(final ShakibHomeActivity activity) {
        super(activity, StringDecoder.decode(""));
    }
}
