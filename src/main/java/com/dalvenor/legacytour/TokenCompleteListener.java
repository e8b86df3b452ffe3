package com.dalvenor.legacytour;

/**
 * Adds nothing to InstanceIdListener; it only passes the home activity to that class's
 * constructor.
 */
class TokenCompleteListener extends InstanceIdListener {

    /**
     * @param activity the outer activity
     */
    TokenCompleteListener(final ShakibHomeActivity activity) {
        super(activity);
    }
}
