/*
 * Binds a list of string-keyed maps to rows of a RecyclerView, inflating one row layout per holder
 * and filling its views in bindHolder. Each bind first cancels any countdown stored in the timer
 * label's tag and may start a new TextCountdownTimer, then styles views through helpers on the
 * activity, parses numeric fields for the progress bar and status texts, and installs click
 * listeners. The listeners keep the bound position and reach back through the package-private
 * activity and items fields, reading the row when clicked rather than when bound.
 */
package com.dalvenor.legacytour;

import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import unnamed.StringDecoder;

/**
 * Declared with the raw adapter type, so onBindViewHolder has to cast; the cast holds because
 * onCreateViewHolder only returns holders made by createHolder.
 */
public class TourAdapter extends RecyclerView.Adapter {

    /**
     * Package-private so the listener classes can call the activity through adapter.activity.
     */
    final ShakibFreefireActivity activity;

    /**
     * Each row is a map whose values are read with toString; several must also parse with
     * Double.parseDouble, and a missing key or non-numeric value throws during bind.
     */
    ArrayList<HashMap<String, Object>> items;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list are what
     * getItemCount and bindHolder see.
     */
    public TourAdapter(final ShakibFreefireActivity activity, final ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        bindHolder((AdapterViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public AdapterViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout params of the row's root view, which is
        // why explicit match-parent width and wrap-content height are set next.
        View _view = activity.getLayoutInflater().inflate(R.layout.tour_row, null);
        RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        _view.setLayoutParams(_lp);
        return new AdapterViewHolder(this, _view);
    }

    /**
     * Runs for fresh and recycled holders alike, so any view state changed in one branch has to be
     * reset here for the other; the visibility and listener defaults below follow that rule.
     */
    public void bindHolder(final AdapterViewHolder holder, final int position) {
        View view = ((View) holder.itemView);

        CardView cardView = view.findViewById(R.id.card_view);
        LinearLayout itemLayout = view.findViewById(R.id.home_layout);
        LinearLayout linearLayout2 = view.findViewById(R.id.content_layout);
        LinearLayout linearLayout3 = view.findViewById(R.id.root_layout);
        LinearLayout linearLayout4 = view.findViewById(R.id.section_header);
        LinearLayout linearLayout5 = view.findViewById(R.id.profile_layout);
        LinearLayout linearLayout6 = view.findViewById(R.id.section_spacer);
        LinearLayout linearLayout7 = view.findViewById(R.id.linear_layout7);
        ImageView imageView1 = view.findViewById(R.id.logo_image);
        LinearLayout linearLayout8 = view.findViewById(R.id.toolbar_layout);
        TextView titleText = view.findViewById(R.id.title_text_view_view);
        TextView subtitleText = view.findViewById(R.id.subtitle_text);
        LinearLayout linearLayout9 = view.findViewById(R.id.linear_layout9);
        LinearLayout linearLayout10 = view.findViewById(R.id.slider_container);
        LinearLayout linearLayout11 = view.findViewById(R.id.linear_layout11);
        TextView textView3 = view.findViewById(R.id.title_text_view);
        TextView textView4 = view.findViewById(R.id.text_view4);
        TextView textView5 = view.findViewById(R.id.text_view5);
        TextView textView6 = view.findViewById(R.id.text_view6);
        TextView textView7 = view.findViewById(R.id.text_view7);
        TextView textView8 = view.findViewById(R.id.text_view8);
        TextView textView9 = view.findViewById(R.id.section_title);
        TextView textView10 = view.findViewById(R.id.text_view10);
        TextView textView11 = view.findViewById(R.id.second_section_title);
        TextView amountText = view.findViewById(R.id.amount_text);
        TextView textView13 = view.findViewById(R.id.first_card_title);
        TextView textView14 = view.findViewById(R.id.text_view14);
        LinearLayout linearLayout12 = view.findViewById(R.id.second_section_header);
        LinearLayout actionLayout = view.findViewById(R.id.action_layout);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        LinearLayout linearLayout14 = view.findViewById(R.id.feed_layout);
        LinearLayout linearLayout15 = view.findViewById(R.id.profile_header);
        LinearLayout linearLayout16 = view.findViewById(R.id.first_stat_layout);
        TextView remainingText = view.findViewById(R.id.remaining_text);
        TextView progressText = view.findViewById(R.id.progress_text);
        TextView statusText = view.findViewById(R.id.second_card_title);
        LinearLayout infoLayout = view.findViewById(R.id.info_layout);
        LinearLayout detailLayout = view.findViewById(R.id.detail_layout);
        ImageView imageView2 = view.findViewById(R.id.image_view2);
        TextView textView18 = view.findViewById(R.id.fifth_card_title);
        ImageView imageView3 = view.findViewById(R.id.empty_image);
        ImageView imageView4 = view.findViewById(R.id.first_menu_icon);
        TextView textView19 = view.findViewById(R.id.sixth_card_title);
        ImageView imageView5 = view.findViewById(R.id.first_menu_arrow);
        TextView linkText = view.findViewById(R.id.fourth_card_title);
        LinearLayout linkLayout = view.findViewById(R.id.link_layout);
        ImageView imageView6 = view.findViewById(R.id.image_view6);
        TextView textView21 = view.findViewById(R.id.third_card_title);
        ImageView imageView7 = view.findViewById(R.id.image_view7);
        ImageView imageView8 = view.findViewById(R.id.image_view8);
        TextView textView22 = view.findViewById(R.id.text_view22);
        TextView timerText = view.findViewById(R.id.timer_text);
        ImageView imageView9 = view.findViewById(R.id.image_view9);

        // Cancel the countdown left on a recycled view, then start one for this item
        try {
            Object oldTimer = timerText.getTag();
            // Anything in the tag that is not a CountDownTimer is left untouched.
            if (oldTimer != null && oldTimer instanceof CountDownTimer) {
                ((CountDownTimer) oldTimer).cancel();
                timerText.setTag(null);
            }

            // A missing end-time field throws here, outside the inner try, so the outer catch
            // takes it and the label keeps its previous text.
            String endTime = items.get(((int) (position))).get(StringDecoder.decode("")).toString();
            SimpleDateFormat formatter = new SimpleDateFormat(
                    StringDecoder.decode(""),
                    Locale.getDefault());

            try {
                // parse throws for text that does not match the pattern, which lands in the inner
                // catch; an end time 90 seconds ahead gives a difference of 90000, counted down in
                // 1000 ms steps.
                long difference = formatter.parse(endTime).getTime() - System.currentTimeMillis();

                if (difference > 0) {
                    // The timer holds a reference to this label, so it keeps writing to the view
                    // after the view is rebound to another row unless the tag check at the start
                    // of this method cancels it.
                    CountDownTimer traitorTimer = new TextCountdownTimer(this, (difference), 1000L,
                            timerText);

                    // Storing the timer in the tag before starting it lets the next bind of this
                    // view find and cancel it.
                    timerText.setTag(traitorTimer);
                    traitorTimer.start();
                } else {
                    // An end time at or before now shows fixed text and starts no timer.
                    timerText.setText(StringDecoder.decode(""));
                }

            } catch (Exception e) {
                timerText.setText(StringDecoder.decode(""));
            }
        } catch (Exception e) {
        }

        // checkSelected is called with this row's field before the isSelected flag is read further
        // down.
        activity.checkSelected(items.get(((int) (position)))
                .get(StringDecoder.decode(""))
                .toString());

        activity.applyRippleBackground(itemLayout, StringDecoder.decode(""), StringDecoder.decode(""), 0d, 0d,
                StringDecoder.decode(""));
        // The action layout gets numeric arguments 10 and 3.5, while the info, detail and link
        // layouts share 7.5 and 2.5.
        activity.applyRippleBackground(actionLayout, StringDecoder.decode(""), StringDecoder.decode(""), 10d,
                3.5d,
                StringDecoder.decode(""));
        activity.applyRippleBackground(infoLayout, StringDecoder.decode(""), StringDecoder.decode(""), 7.5d,
                2.5d,
                StringDecoder.decode(""));
        activity.applyRippleBackground(detailLayout, StringDecoder.decode(""), StringDecoder.decode(""), 7.5d,
                2.5d,
                StringDecoder.decode(""));
        activity.applyRippleBackground(linkLayout, StringDecoder.decode(""), StringDecoder.decode(""), 7.5d,
                2.5d,
                StringDecoder.decode(""));

        // DrawableTint
        activity.tintImage(imageView2, StringDecoder.decode(""));
        activity.tintImage(imageView3, StringDecoder.decode(""));
        activity.tintImage(imageView4, StringDecoder.decode(""));
        activity.tintImage(imageView5, StringDecoder.decode(""));

        // Reset to hidden on every bind because holders are reused; only the isSelected branch
        // makes them visible and gives the link layout a listener.
        linkText.setVisibility(View.GONE);
        linkLayout.setVisibility(View.GONE);

        // FontHandling
        textView18.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                StringDecoder.decode("")),
                0);
        // Style 0 is Typeface.NORMAL; each of these calls loads its font file from the app's
        // assets.
        textView19.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                StringDecoder.decode("")),
                0);
        textView3.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                StringDecoder.decode("")),
                0);
        textView5.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                StringDecoder.decode("")),
                0);
        textView7.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                StringDecoder.decode("")),
                0);
        textView9.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                StringDecoder.decode("")),
                0);
        textView11.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                StringDecoder.decode("")),
                0);
        textView13.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                StringDecoder.decode("")),
                0);
        remainingText.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                StringDecoder.decode("")),
                0);
        subtitleText.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                StringDecoder.decode("")),
                0);
        statusText.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                StringDecoder.decode("")),
                0);

        titleText.setText(items.get(((int) (position))).get(StringDecoder.decode("")).toString());
        subtitleText.setText(items.get(((int) (position))).get(StringDecoder.decode("")).toString());

        textView4.setText(StringDecoder.decode("")
                .concat(items.get(((int) (position)))
                        .get(StringDecoder.decode(""))
                        .toString()));

        textView6.setText(items.get(((int) (position))).get(StringDecoder.decode("")).toString());
        textView8.setText(StringDecoder.decode("")
                .concat(items.get(((int) (position)))
                        .get(StringDecoder.decode(""))
                        .toString()));

        textView10.setText(items.get(((int) (position))).get(StringDecoder.decode("")).toString());

        // Compared as doubles, so "0", "0.0" and "-0" all count as zero and get the fixed text in
        // green 0xFF4CAF50; any other number shows the prefixed raw field in black.
        if (Double.parseDouble(items.get(((int) (position)))
                .get(StringDecoder.decode(""))
                .toString()) == 0d) {
            amountText.setText(StringDecoder.decode(""));
            amountText.setTextColor(0xFF4CAF50);
        } else {
            amountText.setText(StringDecoder.decode("").concat(items.get(((int) (position)))
                    .get(StringDecoder.decode(""))
                    .toString()));
            amountText.setTextColor(0xFF000000);
        }
        textView14.setText(items.get(((int) (position))).get(StringDecoder.decode("")).toString());
        // Both values are parsed as doubles and cast to int, truncating toward zero: "37.9" sets
        // 37.
        progressBar.setMax((int) Double.parseDouble(items.get(((int) (position)))
                .get(StringDecoder.decode(""))
                .toString()));
        progressBar.setProgress((int) Double.parseDouble(items.get(((int) (position)))
                .get(StringDecoder.decode(""))
                .toString()));
        progressText.setText(items.get(((int) (position)))
                .get(StringDecoder.decode(""))
                .toString()
                .concat(StringDecoder.decode("")
                        .concat(items.get(((int) (position)))
                                .get(StringDecoder.decode(""))
                                .toString())));

        // Defaults for this bind: the info layout's listener is always replaced below, and the
        // action layout keeps the no-op unless the not-selected branch reaches its last case.
        actionLayout.setOnClickListener(new NoopClickListener(this));
        infoLayout.setOnClickListener(new PlaceholderClickListener(this));
        // The detail layout's listener is set once and no branch below changes it.
        detailLayout.setOnClickListener(new ItemClickListener(this, position));

        // The two tests together mean first <= second; if either field parses to NaN both fail and
        // the else branch runs.
        if (Double.parseDouble(items.get(((int) (position)))
                .get(StringDecoder.decode(""))
                .toString()) == Double.parseDouble(items.get(((int) (position)))
                        .get(StringDecoder.decode(""))
                        .toString())
                || Double.parseDouble(items.get(((int) (position)))
                        .get(StringDecoder.decode(""))
                        .toString()) < Double.parseDouble(items.get(((int) (position)))
                                .get(StringDecoder.decode(""))
                                .toString())) {
            remainingText.setText(StringDecoder.decode(""));
            // Red 0xFFF44336 marks this case; the else branch uses grey 0xFF757575.
            remainingText.setTextColor(0xFFF44336);
        } else {
            // Shows the difference of two fields cast to long, which truncates: 12.5 becomes 12.
            remainingText.setText(StringDecoder.decode("")
                    .concat(String.valueOf((long) (Double.parseDouble(items
                            .get(((int) (position)))
                            .get(StringDecoder.decode(""))
                            .toString())
                            - Double.parseDouble(items.get(((int) (position)))
                                    .get(StringDecoder.decode(""))
                                    .toString())))
                            .concat(StringDecoder.decode(""))));
            remainingText.setTextColor(0xFF757575);
        }
        // Read after checkSelected above; when set, the status text is fixed, the info layout gets
        // ActionClickListener and the link row is shown with IntentClickListener.
        if (activity.isSelected) {
            statusText.setText(StringDecoder.decode(""));
            // Replaces the placeholder listener set earlier on the info layout.
            infoLayout.setOnClickListener(new ActionClickListener(this, position));

            linkText.setVisibility(View.VISIBLE);
            linkLayout.setVisibility(View.VISIBLE);
            linkLayout.setOnClickListener(new IntentClickListener(this));
        } else {
            infoLayout.setOnClickListener(new ReviewClickListener(this, position));

            // When this field equals a decoded value, the status text is fixed and the action
            // layout keeps its no-op listener.
            if (items.get(((int) (position)))
                    .get(StringDecoder.decode(""))
                    .toString()
                    .equals(StringDecoder.decode(""))) {
                statusText.setText(StringDecoder.decode(""));
            } else {
                // Same <= test as for the remaining text above; only when it fails does the action
                // layout get JoinActivityClickListener.
                if (Double.parseDouble(items.get(((int) (position)))
                        .get(StringDecoder.decode(""))
                        .toString()) == Double.parseDouble(items.get(((int) (position)))
                                .get(StringDecoder.decode(""))
                                .toString())
                        || Double.parseDouble(items.get(((int) (position)))
                                .get(StringDecoder.decode(""))
                                .toString()) < Double.parseDouble(items.get(((int) (position)))
                                        .get(StringDecoder.decode(""))
                                        .toString())) {
                    statusText.setText(StringDecoder.decode(""));
                } else {
                    statusText.setText(StringDecoder.decode(""));
                    actionLayout.setOnClickListener(new JoinActivityClickListener(this, position));
                }
            }
        }
        // Set on every bind regardless of branch, and receives the status TextView along with the
        // position.
        itemLayout.setOnClickListener(new RulesActivityClickListener(this, position, statusText));
    }
}
