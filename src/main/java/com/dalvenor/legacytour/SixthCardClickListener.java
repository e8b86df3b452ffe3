/*
 * Adds no behaviour of its own. It passes the home activity and one fixed StringDecoder string up
 * to FifthCardClickListener.
 */
package com.dalvenor.legacytour;

import unnamed.StringDecoder;

class SixthCardClickListener extends FifthCardClickListener {

    /**
     * @param activity the outer activity
     */
    SixthCardClickListener(final ShakibHomeActivity activity) {
        super(activity, StringDecoder.decode(""));
    }
}
