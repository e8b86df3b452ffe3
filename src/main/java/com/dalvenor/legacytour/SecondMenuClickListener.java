/*
 * Adds no behaviour of its own. It passes the home activity and ShakibStatisticsActivity's class
 * up to FirstMenuClickListener's constructor.
 */
package com.dalvenor.legacytour;

class SecondMenuClickListener extends FirstMenuClickListener {

    /**
     * @param activity the outer activity
     */
    SecondMenuClickListener(final ShakibHomeActivity activity) {
        super(activity, ShakibStatisticsActivity.class);
    }
}
