/*
 * Opens a slide's link when the slide is tapped. The link is read from the slide's bundle, and
 * String.valueOf turns a missing entry into the text "null" instead of null. The link is passed to
 * the activity's shareIntent only when it starts with a fixed prefix.
 */
package com.dalvenor.legacytour;

import android.net.Uri;

import com.glide.slider.library.slidertypes.BaseSliderView;

import unnamed.StringDecoder;

class SliderClickListener implements BaseSliderView.OnSliderClickListener {
    // Outer reference
    final SliderDataListener owner;

    /**
     * @param owner outer object
     */
    SliderClickListener(SliderDataListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSliderClick(BaseSliderView baseSliderView) {
        if ((String.valueOf(
                baseSliderView.getBundle().getString(StringDecoder.decode(""))
        )).startsWith(StringDecoder.decode(""))) {
            owner.activity.shareIntent.setAction(StringDecoder.decode(""));
            owner.activity.shareIntent.setData(Uri.parse(
                    String.valueOf(baseSliderView.getBundle().getString(StringDecoder.decode("")))
            ));

            // Reaches the activity through the SliderDataListener that created this listener.
            owner.activity.startActivity(owner.activity.shareIntent);
        }
    }
}
