/*
 * Only a constructor: it gives FabClickListener the home activity plus a single fixed
 * StringDecoder string.
 */
package com.dalvenor.legacytour;

import unnamed.StringDecoder;

class SixthMenuClickListener extends FabClickListener {

    /**
     * @param activity the outer activity
     */
    SixthMenuClickListener(final ShakibHomeActivity activity) {
        super(activity, StringDecoder.decode(""));
    }
}
