/*
 * Binds a list of row maps to RecyclerView cards inflated from room_row. The adapter keeps the
 * activity and the backing list. The listeners it creates for each row reach both through their
 * adapter field and read the row by the position captured at bind time. Binding styles each card
 * through the activity's helpers and fills it from the map's fields. It then picks click handlers
 * based on the activity's found flag and on numeric comparisons between row fields. Fields read as
 * numbers must be present and hold numeric text, or binding throws.
 */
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
    /**
     * Activity shared with every listener this adapter creates; they reach its intent, dialogs and
     * flags through this field.
     */
    final ShakibLudoActivity activity;

    /**
     * Held by reference, not copied, so the caller's list is what getItemCount and every listener
     * read.
     */
    ArrayList<HashMap<String, Object>> items;

    public TourListAdapter(ShakibLudoActivity activity, ArrayList<HashMap<String, Object>> data) {
        this.activity = activity;
        items = data;
    }

    /**
     * Inflates with a null parent, which drops the row layout's own layout params. The next line
     * sets match-parent width and wrap-content height in their place.
     */
    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.room_row, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(this, view);

    }

    /**
     * Runs on every bind, including for recycled holders. Listeners, texts, colours and visibility
     * set here replace what the holder showed for its previous row.
     */
    public void bindHolder(ItemHolder holder, final int position) {
        View itemView = holder.itemView;

        // Child views are looked up again on each bind rather than being cached in the holder.
        final LinearLayout layout = itemView.findViewById(R.id.home_layout);
        final LinearLayout div_such_comp_core = itemView.findViewById(R.id.content_layout);
        final LinearLayout div_such_role_other = itemView.findViewById(R.id.root_layout);
        final LinearLayout div_such_lang_layout = itemView.findViewById(R.id.section_header);
        final LinearLayout div_such_icon = itemView.findViewById(R.id.profile_layout);
        final LinearLayout div_such_type_layout = itemView.findViewById(R.id.second_stat_layout);
        final ImageView typeicon = itemView.findViewById(R.id.logo_image);
        final LinearLayout sep_lang = itemView.findViewById(R.id.toolbar_layout);
        final TextView div_such_name = itemView.findViewById(R.id.title_text_view_view);
        final TextView div_such_text_other = itemView.findViewById(R.id.subtitle_text);
        final LinearLayout sep_type = itemView.findViewById(R.id.linear_layout9);
        final LinearLayout modal_div = itemView.findViewById(R.id.linear_layout11);
        final TextView div_such_type_text = itemView.findViewById(R.id.title_text_view);
        final TextView div_such_role = itemView.findViewById(R.id.text_view4);
        final TextView div_such_socialmedia = itemView.findViewById(R.id.text_view5);
        final TextView div_such_publisher = itemView.findViewById(R.id.text_view6);
        final TextView div_such_caption = itemView.findViewById(R.id.second_section_title);
        final TextView div_such_country = itemView.findViewById(R.id.amount_text);
        final TextView view_path = itemView.findViewById(R.id.first_card_title);
        final TextView div_such_lang_text = itemView.findViewById(R.id.text_view14);
        final LinearLayout right_div = itemView.findViewById(R.id.second_section_header);
        final LinearLayout button = itemView.findViewById(R.id.action_layout);
        final ProgressBar progress = itemView.findViewById(R.id.progress_bar);
        final LinearLayout costs = itemView.findViewById(R.id.feed_layout);
        final LinearLayout horizontal1 = itemView.findViewById(R.id.profile_header);
        final LinearLayout horizontal2 = itemView.findViewById(R.id.first_stat_layout);
        final TextView fees = itemView.findViewById(R.id.remaining_text);
        final TextView captioncredit = itemView.findViewById(R.id.progress_text);
        final TextView div_such_date = itemView.findViewById(R.id.second_card_title);
        final LinearLayout leave = itemView.findViewById(R.id.info_layout);
        final LinearLayout review = itemView.findViewById(R.id.detail_layout);
        final ImageView watchicon = itemView.findViewById(R.id.image_view2);
        final TextView no_view_path = itemView.findViewById(R.id.fifth_card_title);
        final ImageView editicon = itemView.findViewById(R.id.empty_image);
        final ImageView detailsicon = itemView.findViewById(R.id.first_menu_icon);
        final TextView modal_text = itemView.findViewById(R.id.sixth_card_title);
        final ImageView removeicon = itemView.findViewById(R.id.first_menu_arrow);
        final TextView serverlabel = itemView.findViewById(R.id.empty_title);
        final LinearLayout details_div = itemView.findViewById(R.id.details_div);
        final ImageView publisheditemicon = itemView.findViewById(R.id.second_menu_icon);
        final TextView div_such_description = itemView.findViewById(R.id.empty_message);
        final ImageView deletedicon = itemView.findViewById(R.id.second_menu_arrow);

        // Runs the activity's check on this row's key on every bind, before found is read further
        // down.
        activity.checkExistingItem(items.get(position).get(unnamed.a.a("")).toString());
        layout.setElevation(5);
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

        // The card handler is reset to the empty listener on every bind. A JoinClickListener set
        // further down can replace it for qualifying rows.
        button.setOnClickListener(new CardClickListener(this));

        div_such_name.setText(items.get(position).get(unnamed.a.a("")).toString());
        div_such_text_other.setText(items.get(position).get(unnamed.a.a("")).toString());
        div_such_role.setText(unnamed.a.a("").concat(items.get(position).get(unnamed.a.a("")).toString()));
        div_such_publisher.setText(items.get(position).get(unnamed.a.a("")).toString());
        // Compares the parsed double, so "0" and "0.0" both count as zero. Zero shows a fixed text
        // in green; any other value shows a prefix plus the value in black.
        if (Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()) == 0) {
            div_such_country.setText(unnamed.a.a(""));
            div_such_country.setTextColor(0xFF4CAF50);
        } else {
            div_such_country.setText(unnamed.a.a("").concat(items.get(position).get(unnamed.a.a("")).toString()));
            div_such_country.setTextColor(0xFF000000);
        }
        div_such_lang_text.setText(items.get(position).get(unnamed.a.a("")).toString());
        // Placeholder that is always replaced below: by ToggleClickListener when found is set,
        // otherwise by LeaveClickListener.
        leave.setOnClickListener(new ButtonClickListener(this));

        // If the first number is equal to or less than the second, the fees text shows a fixed
        // label in red. Otherwise it shows a computed gap in grey.
        if (Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()) == Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()) || Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()) < Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString())) {
            fees.setText(unnamed.a.a(""));
            fees.setTextColor(0xFFF44336);
        } else {
            // The long cast truncates the difference toward zero. For example, 10.0 minus 3.5
            // shows 6 between a fixed prefix and suffix.
            fees.setText(unnamed.a.a("").concat(String.valueOf((long) (Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()) - Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()))).concat(unnamed.a.a(""))));
            fees.setTextColor(0xFF757575);
        }
        // Max is set before progress because ProgressBar clamps progress to the current max. Both
        // values are cast to int, so 12.9 becomes 12.
        progress.setMax((int) Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()));
        progress.setProgress((int) Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()));
        // The caption is one field, a fixed separator, then a second field.
        captioncredit.setText(items.get(position).get(unnamed.a.a("")).toString().concat(unnamed.a.a("").concat(items.get(position).get(unnamed.a.a("")).toString())));
        // Each listener reads items.get(position) when clicked, not when bound, so the row it
        // shows depends on the list at click time.
        review.setOnClickListener(new RoomClickListener(this, position));

        // found switches the row's actions. When set, the second stat layout is shown and the
        // leave and details areas get toggle and upload handlers. Otherwise the layout is hidden
        // and leave opens the detail dialog directly.
        if (activity.found) {
            div_such_type_layout.setVisibility(View.VISIBLE);
            div_such_date.setText(unnamed.a.a(""));
            leave.setOnClickListener(new ToggleClickListener(this, position));
            details_div.setOnClickListener(new UploadOpenListener(this, position));
        } else {
            div_such_type_layout.setVisibility(View.GONE);
            leave.setOnClickListener(new LeaveClickListener(this, position));
            // A field equal to a fixed string picks one date label. Otherwise the numeric test
            // below chooses between two labels and may install the join handler.
            if (items.get(position).get(unnamed.a.a("")).toString().equals(unnamed.a.a(""))) {
                div_such_date.setText(unnamed.a.a(""));
            } else {
                // The condition reduces to the first value being greater than the second, the
                // negated form of the test used for the fees text.
                if (Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()) != Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()) && !(Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()) < Double.parseDouble(items.get(position).get(unnamed.a.a("")).toString()))) {
                    div_such_date.setText(unnamed.a.a(""));
                    // Only this branch wires the action button to JoinClickListener; in every
                    // other case it keeps the empty CardClickListener set earlier.
                    button.setOnClickListener(new JoinClickListener(this, position));
                } else {
                    div_such_date.setText(unnamed.a.a(""));
                }
            }
        }
        // The whole card gets a RoomItemClickListener, given the date text view after its label
        // has been set for this row.
        layout.setOnClickListener(new RoomItemClickListener(this, position, div_such_date));
    }
    @Override
    public int getItemCount() {
        // Row count is the live size of the shared list.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder returns only ItemHolder instances.
        bindHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed through, but createHolder inflates the same row layout for every
        // type.
        return createHolder(parent, viewType);
    }

}
