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

public class TourAdapter extends RecyclerView.Adapter {

    final ShakibFreefireActivity activity;

    ArrayList<HashMap<String, Object>> items;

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
        View _view = activity.getLayoutInflater().inflate(2131427380, null);
        RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        _view.setLayoutParams(_lp);
        return new AdapterViewHolder(this, _view);
    }

    public void bindHolder(final AdapterViewHolder holder, final int position) {
        View view = ((View) holder.itemView);

        CardView cardView = view.findViewById(2131231084);
        LinearLayout itemLayout = view.findViewById(2131230728);
        LinearLayout linearLayout2 = view.findViewById(2131230739);
        LinearLayout linearLayout3 = view.findViewById(2131230759);
        LinearLayout linearLayout4 = view.findViewById(2131230763);
        LinearLayout linearLayout5 = view.findViewById(2131230730);
        LinearLayout linearLayout6 = view.findViewById(2131231253);
        LinearLayout linearLayout7 = view.findViewById(2131231254);
        ImageView imageView1 = view.findViewById(2131230821);
        LinearLayout linearLayout8 = view.findViewById(2131230750);
        TextView titleText = view.findViewById(2131230941);
        TextView subtitleText = view.findViewById(2131230940);
        LinearLayout linearLayout9 = view.findViewById(2131230760);
        LinearLayout linearLayout10 = view.findViewById(2131230761);
        LinearLayout linearLayout11 = view.findViewById(2131230762);
        TextView textView3 = view.findViewById(2131230947);
        TextView textView4 = view.findViewById(2131230891);
        TextView textView5 = view.findViewById(2131230958);
        TextView textView6 = view.findViewById(2131230970);
        TextView textView7 = view.findViewById(2131230963);
        TextView textView8 = view.findViewById(2131230841);
        TextView textView9 = view.findViewById(2131230964);
        TextView textView10 = view.findViewById(2131230978);
        TextView textView11 = view.findViewById(2131230965);
        TextView amountText = view.findViewById(2131230805);
        TextView textView13 = view.findViewById(2131230966);
        TextView textView14 = view.findViewById(2131230858);
        LinearLayout linearLayout12 = view.findViewById(2131230764);
        LinearLayout actionLayout = view.findViewById(2131230838);
        ProgressBar progressBar = view.findViewById(2131230896);
        LinearLayout linearLayout14 = view.findViewById(2131230729);
        LinearLayout linearLayout15 = view.findViewById(2131230731);
        LinearLayout linearLayout16 = view.findViewById(2131230732);
        TextView remainingText = view.findViewById(2131230932);
        TextView progressText = view.findViewById(2131230840);
        TextView statusText = view.findViewById(2131230967);
        LinearLayout infoLayout = view.findViewById(2131230912);
        LinearLayout detailLayout = view.findViewById(2131230890);
        ImageView imageView2 = view.findViewById(2131230830);
        TextView textView18 = view.findViewById(2131230968);
        ImageView imageView3 = view.findViewById(2131230831);
        ImageView imageView4 = view.findViewById(2131230832);
        TextView textView19 = view.findViewById(2131230969);
        ImageView imageView5 = view.findViewById(2131230833);
        TextView linkText = view.findViewById(2131231473);
        LinearLayout linkLayout = view.findViewById(2131230939);
        ImageView imageView6 = view.findViewById(2131231227);
        TextView textView21 = view.findViewById(2131231472);
        ImageView imageView7 = view.findViewById(2131231228);
        ImageView imageView8 = view.findViewById(2131231229);
        TextView textView22 = view.findViewById(2131231475);
        TextView timerText = view.findViewById(2131231127);
        ImageView imageView9 = view.findViewById(2131231230);

        // Cancel the countdown left on a recycled view, then start one for this item
        try {
            Object oldTimer = timerText.getTag();
            if (oldTimer != null && oldTimer instanceof CountDownTimer) {
                ((CountDownTimer) oldTimer).cancel();
                timerText.setTag(null);
            }

            String endTime = items.get(((int) (position))).get(StringDecoder.decode("")).toString();
            SimpleDateFormat formatter = new SimpleDateFormat(
                    StringDecoder.decode(""),
                    Locale.getDefault());

            try {
                long difference = formatter.parse(endTime).getTime() - System.currentTimeMillis();

                if (difference > 0) {
                    CountDownTimer traitorTimer = new TextCountdownTimer(this, (difference), 1000L,
                            timerText);

                    timerText.setTag(traitorTimer);
                    traitorTimer.start();
                } else {
                    timerText.setText(StringDecoder.decode(""));
                }

            } catch (Exception e) {
                timerText.setText(StringDecoder.decode(""));
            }
        } catch (Exception e) {
        }

        activity.checkSelected(items.get(((int) (position)))
                .get(StringDecoder.decode(""))
                .toString());

        activity.applyRippleBackground(itemLayout, StringDecoder.decode(""), StringDecoder.decode(""), 0d, 0d,
                StringDecoder.decode(""));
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

        linkText.setVisibility(View.GONE);
        linkLayout.setVisibility(View.GONE);

        // FontHandling
        textView18.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                StringDecoder.decode("")),
                0);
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

        actionLayout.setOnClickListener(new NoopClickListener(this));
        infoLayout.setOnClickListener(new PlaceholderClickListener(this));
        detailLayout.setOnClickListener(new ItemClickListener(this, position));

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
            remainingText.setTextColor(0xFFF44336);
        } else {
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
        if (activity.isSelected) {
            statusText.setText(StringDecoder.decode(""));
            infoLayout.setOnClickListener(new ActionClickListener(this, position));

            linkText.setVisibility(View.VISIBLE);
            linkLayout.setVisibility(View.VISIBLE);
            linkLayout.setOnClickListener(new IntentClickListener(this));
        } else {
            infoLayout.setOnClickListener(new ReviewClickListener(this, position));

            if (items.get(((int) (position)))
                    .get(StringDecoder.decode(""))
                    .toString()
                    .equals(StringDecoder.decode(""))) {
                statusText.setText(StringDecoder.decode(""));
            } else {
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
        itemLayout.setOnClickListener(new RulesActivityClickListener(this, position, statusText));
    }
}
