/*
 * Turns a database snapshot into the home banner slider. Each child is read as a string-keyed map
 * into the activity's itemMaps. Every map with an image key adds one entry to each of
 * sliderImages, sliderTitles and sliderLinks, with an empty title or link when that key is absent.
 * It then builds a new SliderLayout, adds it to cardsLayout, and adds one text slide per image.
 * Each slide carries its link in a bundle that SliderClickListener reads on a tap. Cancellation is
 * ignored.
 */
package com.dalvenor.legacytour;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.indicators.PagerIndicator;
import com.glide.slider.library.slidertypes.TextSliderView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

class SliderDataListener implements ValueEventListener {
    final ShakibHomeActivity activity;

    /**
     * @param activity the outer activity
     */
    SliderDataListener(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * @param databaseError the error
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

    /**
     * Collects the entries of the snapshot and builds the slider from them.
     *
     * @param dataSnapshot dataSnapshot
     */
    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A new list on every change, so itemMaps holds only the current snapshot's children.
        activity.itemMaps = new ArrayList<>();

        try {
            // The GenericTypeIndicator subclass keeps the HashMap<String, Object> type at runtime,
            // which getValue needs to return a typed map.
            GenericTypeIndicator<HashMap<String, Object>> map = new SliderItemType(this);
            for (DataSnapshot data : dataSnapshot.getChildren()) {
                HashMap<String, Object> allItems = data.getValue(map);
                activity.itemMaps.add(allItems);
            }
        } catch (Exception e) {
            // An exception stops the collection; the maps read before it stay in itemMaps and are
            // still used below.
            e.printStackTrace();
        }

        // offsetValue and pendingValue are doubles on the activity, used as list indices through
        // (int) casts.
        activity.offsetValue = 0d;
        activity.pendingValue = 0d;

        // offsetValue rises by one on every pass, so it equals i throughout. Example: with three
        // maps where the second has no image key, maps 0 and 2 each add one image, one title and
        // one link, keeping the three lists equal in length and aligned by index.
        for (int i = 0; i < activity.itemMaps.size(); i++) {

            // a slide is an entry with an image; its title and link are empty where the entry has none
            if (activity.itemMaps.get((int) (activity.offsetValue)).containsKey(StringDecoder.decode(""))) {
                activity.sliderImages.add(
                        activity.itemMaps.get((int) (activity.offsetValue)).get(StringDecoder.decode("")).toString()
                );

                if (activity.itemMaps.get((int) (activity.offsetValue)).containsKey(StringDecoder.decode(""))) {
                    activity.sliderTitles.add(
                            activity.itemMaps.get((int) (activity.offsetValue)).get(StringDecoder.decode("")).toString()
                    );
                } else {
                    activity.sliderTitles.add("");
                }

                if (activity.itemMaps.get((int) (activity.offsetValue)).containsKey(StringDecoder.decode(""))) {
                    activity.sliderLinks.add(
                            activity.itemMaps.get((int) (activity.offsetValue)).get(StringDecoder.decode("")).toString()
                    );
                } else {
                    activity.sliderLinks.add("");
                }
            }

            activity.offsetValue++;
        }

        // Built in code rather than inflated, and appended to cardsLayout as its last child.
        activity.bannerSlider = new SliderLayout(activity);
        activity.bannerSlider.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
        );
        activity.bannerSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        activity.cardsLayout.addView(activity.bannerSlider);
        // centerCrop fills each slide's image area and crops what overflows.
        RequestOptions engine = new RequestOptions().centerCrop();

        activity.pendingValue = 0d;

        // sliderTitles and sliderLinks are read at the same index as sliderImages, so all three
        // lists must be at least as long as sliderImages.
        while (activity.pendingValue < activity.sliderImages.size()) {
            TextSliderView textSliderView = new TextSliderView(activity);

            textSliderView
                    .image(activity.sliderImages.get((int) (activity.pendingValue)))
                    .description(activity.sliderTitles.get((int) (activity.pendingValue)))
                    .setRequestOption(engine)
                    .setProgressBarVisible(true)
                    .setOnSliderClickListener(new SliderClickListener(this));

            // Each slide gets its own Bundle, so its link stays separate from the other slides'
            // links.
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString(
                    StringDecoder.decode(""),
                    activity.sliderLinks.get((int) (activity.pendingValue))
            );

            activity.bannerSlider.addSlider(textSliderView);

            activity.pendingValue++;
        }

        activity.bannerSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        activity.bannerSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        activity.bannerSlider.setCustomAnimation(new DescriptionAnimation());
        // Sets the cycling duration to 4000 and keeps cycling even while the slider is touched.
        activity.bannerSlider.setDuration(4000);
        activity.bannerSlider.stopCyclingWhenTouch(false);
    }
}
