package com.dalvenor.legacytour;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class TourListAdapter extends RecyclerView.Adapter {
    final ShakibLudoActivity activity;

    ArrayList<HashMap<String, Object>> items;

    public TourListAdapter(ShakibLudoActivity activity, ArrayList<HashMap<String, Object>> data) {
        this.activity = activity;
        items = data;
    }

    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(2131427385, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new ItemHolder(this, view);

    }

    public void bindHolder(ItemHolder holder, final int position) {
        View itemView = holder.itemView;

        final LinearLayout layout = (LinearLayout) itemView.findViewById(2131230728);
        final LinearLayout div_such_comp_core = (LinearLayout) itemView.findViewById(2131230739);
        final LinearLayout div_such_role_other = (LinearLayout) itemView.findViewById(2131230759);
        final LinearLayout div_such_lang_layout = (LinearLayout) itemView.findViewById(2131230763);
        final LinearLayout div_such_icon = (LinearLayout) itemView.findViewById(2131230730);
        final LinearLayout div_such_type_layout = (LinearLayout) itemView.findViewById(2131230733);
        final ImageView typeicon = (ImageView) itemView.findViewById(2131230821);
        final LinearLayout sep_lang = (LinearLayout) itemView.findViewById(2131230750);
        final TextView div_such_name = (TextView) itemView.findViewById(2131230941);
        final TextView div_such_text_other = (TextView) itemView.findViewById(2131230940);
        final LinearLayout sep_type = (LinearLayout) itemView.findViewById(2131230760);
        final LinearLayout modal_div = (LinearLayout) itemView.findViewById(2131230762);
        final TextView div_such_type_text = (TextView) itemView.findViewById(2131230947);
        final TextView div_such_role = (TextView) itemView.findViewById(2131230891);
        final TextView div_such_socialmedia = (TextView) itemView.findViewById(2131230958);
        final TextView div_such_publisher = (TextView) itemView.findViewById(2131230970);
        final TextView div_such_caption = (TextView) itemView.findViewById(2131230965);
        final TextView div_such_country = (TextView) itemView.findViewById(2131230805);
        final TextView view_path = (TextView) itemView.findViewById(2131230966);
        final TextView div_such_lang_text = (TextView) itemView.findViewById(2131230858);
        final LinearLayout right_div = (LinearLayout) itemView.findViewById(2131230764);
        final LinearLayout button = (LinearLayout) itemView.findViewById(2131230838);
        final ProgressBar progress = (ProgressBar) itemView.findViewById(2131230896);
        final LinearLayout costs = (LinearLayout) itemView.findViewById(2131230729);
        final LinearLayout horizontal1 = (LinearLayout) itemView.findViewById(2131230731);
        final LinearLayout horizontal2 = (LinearLayout) itemView.findViewById(2131230732);
        final TextView fees = (TextView) itemView.findViewById(2131230932);
        final TextView captioncredit = (TextView) itemView.findViewById(2131230840);
        final TextView div_such_date = (TextView) itemView.findViewById(2131230967);
        final LinearLayout leave = (LinearLayout) itemView.findViewById(2131230912);
        final LinearLayout review = (LinearLayout) itemView.findViewById(2131230890);
        final ImageView watchicon = (ImageView) itemView.findViewById(2131230830);
        final TextView no_view_path = (TextView) itemView.findViewById(2131230968);
        final ImageView editicon = (ImageView) itemView.findViewById(2131230831);
        final ImageView detailsicon = (ImageView) itemView.findViewById(2131230832);
        final TextView modal_text = (TextView) itemView.findViewById(2131230969);
        final ImageView removeicon = (ImageView) itemView.findViewById(2131230833);
        final TextView serverlabel = (TextView) itemView.findViewById(2131230948);
        final LinearLayout details_div = (LinearLayout) itemView.findViewById(2131230974);
        final ImageView publisheditemicon = (ImageView) itemView.findViewById(2131230834);
        final TextView div_such_description = (TextView) itemView.findViewById(2131230949);
        final ImageView deletedicon = (ImageView) itemView.findViewById(2131230835);

        activity.checkExistingItem(items.get(position).get(unnamed.a.a("")).toString());
        layout.setElevation((float) (5));
        activity.applyRippleBackground(layout, unnamed.a.a(""), unnamed.a.a(""), 15, 0, unnamed.a.a(""));
        activity.applyRippleBackground(button, unnamed.a.a(""), unnamed.a.a(""), 7.5d, 2.5d, unnamed.a.a(""));
        activity.applyRippleBackground(leave, unnamed.a.a(""), unnamed.a.a(""), 7.5d, 2.5d, unnamed.a.a(""));
        activity.applyRippleBackground(review, unnamed.a.a(""), unnamed.a.a(""), 7.5d, 2.5d, unnamed.a.a(""));
        activity.applyRippleBackground(details_div, unnamed.a.a(""), unnamed.a.a(""), 7.5d, 2.5d, unnamed.a.a(""));
        activity.tintImage(watchicon, unnamed.a.a(""));
        activity.tintImage(editicon, unnamed.a.a(""));
        activity.tintImage(detailsicon, unnamed.a.a(""));
        activity.tintImage(removeicon, unnamed.a.a(""));
        activity.tintImage(deletedicon, unnamed.a.a(""));

        button.setOnClickListener(new CardClickListener(this));

        div_such_name.setText(items.get(position).get(unnamed.a.a("")).toString());
        div_such_text_other.setText(items.get(position).get(unnamed.a.a("")).toString());
        div_such_role.setText(unnamed.a.a("").concat(items.get(position).get(unnamed.a.a("")).toString()));
        div_such_publisher.setText(items.get(position).get(unnamed.a.a("")).toString());
        if (Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()) == 0) {
            div_such_country.setText(unnamed.a.a(""));
            div_such_country.setTextColor(0xFF4CAF50);
        } else {
            div_such_country.setText(unnamed.a.a("").concat(items.get(position).get(unnamed.a.a("")).toString()));
            div_such_country.setTextColor(0xFF000000);
        }
        div_such_lang_text.setText(items.get(position).get(unnamed.a.a("")).toString());
        leave.setOnClickListener(new ButtonClickListener(this));

        if (Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()) == Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()) || Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()) < Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString())) {
            fees.setText(unnamed.a.a(""));
            fees.setTextColor(0xFFF44336);
        } else {
            fees.setText(unnamed.a.a("").concat(String.valueOf((long) (Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()) - Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()))).concat(unnamed.a.a(""))));
            fees.setTextColor(0xFF757575);
        }
        progress.setMax((int) Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()));
        progress.setProgress((int) Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()));
        captioncredit.setText(items.get(position).get(unnamed.a.a("")).toString().concat(unnamed.a.a("").concat(items.get(position).get(unnamed.a.a("")).toString())));
        review.setOnClickListener(new RoomClickListener(this, position));

        if (activity.found) {
            div_such_type_layout.setVisibility(View.VISIBLE);
            div_such_date.setText(unnamed.a.a(""));
            leave.setOnClickListener(new ToggleClickListener(this, position));
            details_div.setOnClickListener(new ActionClickListener2(this, position));
        } else {
            div_such_type_layout.setVisibility(View.GONE);
            leave.setOnClickListener(new LeaveClickListener(this, position));
            if (items.get(position).get(unnamed.a.a("")).toString().equals(unnamed.a.a(""))) {
                div_such_date.setText(unnamed.a.a(""));
            } else {
                if (Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()) != Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()) && !(Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()) < Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()))) {
                    div_such_date.setText(unnamed.a.a(""));
                    button.setOnClickListener(new JoinClickListener(this, position));
                } else {
                    div_such_date.setText(unnamed.a.a(""));
                }
            }
        }
        layout.setOnClickListener(new RoomItemClickListener(this, position, div_such_date));
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
