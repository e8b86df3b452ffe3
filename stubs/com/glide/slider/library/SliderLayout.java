// Stand-in for the image-slider library com.glide.slider.library, which is not served: a small working view
// that holds its slides, shows one at a time and moves on to the next every setDuration milliseconds.
package com.glide.slider.library;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.indicators.PagerIndicator;
import com.glide.slider.library.slidertypes.BaseSliderView;

import java.util.ArrayList;

public class SliderLayout extends FrameLayout {
    public enum Transformer { Default }

    public enum PresetIndicators { Center_Bottom }

    private final ArrayList<BaseSliderView> slides = new ArrayList<>();
    private final Runnable next = this::showNext;
    private int current = -1;
    private long duration = 4000;
    private boolean stopWhenTouch = true;

    public SliderLayout(Context context) {
        super(context);
    }

    public void addSlider(BaseSliderView slide) {
        slides.add(slide);
        if (current < 0) show(0);
    }

    public void setDuration(long duration) {
        this.duration = duration;
        removeCallbacks(next);
        postDelayed(next, duration);
    }

    public void stopCyclingWhenTouch(boolean stop) {
        stopWhenTouch = stop;
    }

    /**
     * Ignored in this stub. The library's SliderLayout uses this to show or hide its page
     * indicator, which this stub never draws.
     */
    public void setIndicatorVisibility(PagerIndicator.IndicatorVisibility visibility) {
    }

    /**
     * Ignored here as well, whereas the library switches the page transition.
     */
    public void setPresetTransformer(Transformer transformer) {
    }

    public void setPresetIndicator(PresetIndicators indicator) {
    }

    public void setCustomAnimation(DescriptionAnimation animation) {
    }

    private void showNext() {
        if (!slides.isEmpty()) show((current + 1) % slides.size());
        postDelayed(next, duration);
    }

    private void show(int index) {
        current = index;
        removeAllViews();
        addView(slides.get(index).getView());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (stopWhenTouch && event.getAction() == MotionEvent.ACTION_DOWN) removeCallbacks(next);
        return super.onInterceptTouchEvent(event);
    }
}
