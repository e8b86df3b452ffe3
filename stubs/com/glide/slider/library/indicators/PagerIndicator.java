// Stand-in for the image-slider library com.glide.slider.library (not served): the indicator's visibility.
package com.glide.slider.library.indicators;

/**
 * Holds only the visibility enum here. The library's PagerIndicator is the view that draws the
 * page dots.
 */
public class PagerIndicator {
    public enum IndicatorVisibility { Visible, Invisible }
}
