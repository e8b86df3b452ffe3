// Stand-in for the image-slider library com.glide.slider.library (not served): a slide with an image,
// loaded with Glide, and its description below it.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class TextSliderView extends BaseSliderView {
    private View view;

    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        if (view != null) return view;
        FrameLayout frame = new FrameLayout(context);
        if (progressBarVisible) {
            // under the image, which covers it once loaded
            frame.addView(new ProgressBar(context), new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        }
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView text = new TextView(context);
        text.setText(description);
        text.setTextColor(0xFFFFFFFF);
        text.setBackgroundColor(0x80000000);
        frame.addView(text, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        if (url != null && !url.isEmpty()) Glide.with(context).load(url).apply(requestOptions).into(image);
        bindClick(frame);
        view = frame;
        return view;
    }
}
