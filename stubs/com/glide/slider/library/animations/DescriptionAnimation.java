// Stand-in for the image-slider library com.glide.slider.library (not served): the description's animation,
// which this stand-in does not play; the description is simply shown.
package com.glide.slider.library.animations;

public class DescriptionAnimation {
}
