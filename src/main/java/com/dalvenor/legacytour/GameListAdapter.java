/*
 * Binds a list of game entries, each a HashMap of strings and objects, into rows built from the
 * game_row layout. For each row, populateItem looks up its views again, pushes the row's values
 * into them through fixed keys, styles them through helpers on the home activity and attaches
 * three listeners. Those listeners capture this adapter and the row index, and they read items and
 * activity state only when tapped. Because views are recycled, every visibility, text and colour
 * that can vary is set on each bind.
 */
package com.dalvenor.legacytour;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

public class GameListAdapter extends RecyclerView.Adapter {

    /**
     * Home activity that provides the inflater, the assets, the styling helpers and the shared
     * intents that the row listeners use.
     */
    final ShakibHomeActivity activity;
    /**
     * Backing list, shared by reference with the caller and never copied. A change to it shows
     * only after the matching notify call triggers a rebind.
     */
    ArrayList<HashMap<String, Object>> items;

    /**
     * The raw ArrayList is stored unchecked. Elements that are not HashMap<String, Object> fail
     * only when a row reads them.
     */
    public GameListAdapter(ShakibHomeActivity activity, ArrayList items) {
        super();
        this.activity = activity;
        this.items = items;
    }

    public GameViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout params from the XML are dropped, which is why
        // full-width, wrap-height params are set explicitly on the next line.
        View rowView = this.activity.getLayoutInflater().inflate(R.layout.game_row, null);
        rowView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new GameViewHolder(this, rowView);
    }

    /**
     * Every field read calls toString on a map value, so a missing key throws NullPointerException
     * while the row binds.
     */
    public void populateItem(GameViewHolder holder, int position) {
        View view = holder.itemView;
        // The holder caches no views, so every lookup below runs again on each bind.
        LinearLayout playerCard =
                (LinearLayout) view.findViewById(R.id.player_card);LinearLayout headerRow =
                (LinearLayout) view.findViewById(R.id.header_row);

        LinearLayout subheaderRow =
                (LinearLayout) view.findViewById(R.id.subheader_row);LinearLayout badgeRow =
                (LinearLayout) view.findViewById(R.id.badge_row);

        LinearLayout joinCard =
                (LinearLayout) view.findViewById(R.id.slots_joinnow_card);LinearLayout hiddenRow =
                (LinearLayout) view.findViewById(R.id.hidden_row);

        ImageView statusIcon = (ImageView) view.findViewById(R.id.status_icon);LinearLayout extraRow =
                (LinearLayout) view.findViewById(R.id.extra_row);

        TextView titleText =
                (TextView) view.findViewById(R.id.title_text);TextView subtitleText =
                (TextView) view.findViewById(R.id.game_sub_text);

        LinearLayout infoRowA =
                (LinearLayout) view.findViewById(R.id.info_row_a);LinearLayout conditionalRow =
                (LinearLayout) view.findViewById(R.id.conditional_row);

        LinearLayout infoRowB =
                (LinearLayout) view.findViewById(R.id.info_row_b);TextView ownerText =
                (TextView) view.findViewById(R.id.owner_text);

        TextView priceText =
                (TextView) view.findViewById(R.id.price_text);TextView ratingText =
                (TextView) view.findViewById(R.id.rating_text);

        TextView infoText =
                (TextView) view.findViewById(R.id.info_text);TextView slotsText =
                (TextView) view.findViewById(R.id.slots_text);

        TextView conditionalText =
                (TextView) view.findViewById(R.id.conditional_text);TextView dateText =
                (TextView) view.findViewById(R.id.date_text);

        TextView conditionalDetail =
                (TextView) view.findViewById(R.id.conditional_detail);TextView regionText =
                (TextView) view.findViewById(R.id.region_text);

        TextView countText =
                (TextView) view.findViewById(R.id.count_text);TextView modeText =
                (TextView) view.findViewById(R.id.mode_text);

        TextView footerText =
                (TextView) view.findViewById(R.id.footer_text);Button actionButton =
                (Button) view.findViewById(R.id.link_button);

        Button joinButton =
                (Button) view.findViewById(R.id.action_button);
        ImageView leftIcon = (ImageView) view.findViewById(R.id.left_icon);TextView levelText =
                (TextView) view.findViewById(R.id.level_text);

        ImageView rightIcon = (ImageView) view.findViewById(R.id.right_icon);TextView tagText =
                (TextView) view.findViewById(R.id.tag_text);

        LinearLayout footerRow =
                (LinearLayout) view.findViewById(R.id.footer_row);
        ImageView middleIcon = (ImageView) view.findViewById(R.id.middle_icon);TextView nameText =
                (TextView) view.findViewById(R.id.name_text);

        // The hidden row is forced to GONE on every bind, so a recycled view never shows it.
        ImageView trailingIcon = (ImageView) view.findViewById(R.id.trailing_icon);hiddenRow.setVisibility(View.GONE);
        // Runs before the join button text is chosen from activity.isSelected further down, so
        // whatever updateSelection does with this row's value is already in place at that point.
        this.activity.updateSelection(this.items.get(position).get(StringDecoder.decode("")).toString());
        playerCard.setElevation(5);
        // The numeric arguments differ per view: 15 and 0 for the player card, 10 and 0 for both
        // buttons, and 7.5 and 2.5 for the join card.
        this.activity.applyCardStyle(
                playerCard,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                15.0,
                0.0,
                StringDecoder.decode(""));
        this.activity.applyCardStyle(
                actionButton,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                10.0,
                0.0,
                StringDecoder.decode(""));
        this.activity.applyCardStyle(
                joinButton,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                10.0,
                0.0,
                StringDecoder.decode(""));
        this.activity.applyCardStyle(
                joinCard,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                7.5,
                2.5,
                StringDecoder.decode(""));
        this.activity.tintIcon(leftIcon, StringDecoder.decode(""));
        this.activity.tintIcon(rightIcon, StringDecoder.decode(""));
        titleText.setText(this.items.get(position).get(StringDecoder.decode("")).toString());
        subtitleText.setText(this.items.get(position).get(StringDecoder.decode("")).toString());
        priceText.setText(StringDecoder.decode("").concat(this.items.get(position).get(StringDecoder.decode("")).toString()));
        infoText.setText(this.items.get(position).get(StringDecoder.decode("")).toString());
        int statusDrawable;
        // A row whose field equals the fixed decoded value shows the conditional row with two
        // extra texts and the open icon. Any other value hides the row and shows the closed icon.
        // Both branches set visibility so that recycled rows reset.
        if (this.items.get(position).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
            conditionalRow.setVisibility(View.VISIBLE);
            conditionalText.setText(StringDecoder.decode("").concat(this.items.get(position).get(StringDecoder.decode("")).toString()));
            conditionalDetail.setText(this.items.get(position).get(StringDecoder.decode("")).toString());
            statusDrawable = R.drawable.ic_status_open;
        } else {
            conditionalRow.setVisibility(View.GONE);
            statusDrawable = R.drawable.ic_status_closed;
        }
        statusIcon.setImageResource(statusDrawable);
        // Nine text views each get a font loaded from assets on every bind, all in normal style.
        nameText.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), StringDecoder.decode("")), 0);
        levelText.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), StringDecoder.decode("")), 0);
        ownerText.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), StringDecoder.decode("")), 0);
        ratingText.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), StringDecoder.decode("")), 0);
        slotsText.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), StringDecoder.decode("")), 0);
        dateText.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), StringDecoder.decode("")), 0);
        regionText.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), StringDecoder.decode("")), 0);
        modeText.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), StringDecoder.decode("")), 0);
        subtitleText.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), StringDecoder.decode("")), 0);
        // The colour is reset to black on every bind, so a recycled row does not keep the green
        // from an earlier zero count.
        int countTextColor = Color.BLACK;
        // Double.parseDouble throws NumberFormatException for non-numeric text and
        // NullPointerException for null. For example, "0" and "0.0" both parse to 0.0.
        double countValue = Double.parseDouble(this.items.get(position).get(StringDecoder.decode("")).toString());
        // Exact comparison: 0.0 gives the fixed text in opaque green 0xFF4CAF50, while "3" gives
        // the decoded prefix followed by "3" in black.
        if (countValue == 0.0d) {
            countText.setText(StringDecoder.decode(""));
            countTextColor = 0xFF4CAF50;
        } else {
            countText.setText(StringDecoder.decode("").concat(this.items.get(position).get(StringDecoder.decode("")).toString()));
        }
        countText.setTextColor(countTextColor);
        footerText.setText(this.items.get(position).get(StringDecoder.decode("")).toString());
        joinButton.setText(StringDecoder.decode(this.activity.isSelected ? "" : ""));
        // New listener objects are created on every bind. The two that take a position keep the
        // index from this bind, so they point at whatever sits at that index when tapped.
        actionButton.setOnClickListener(new UrlOpenListener(this));
        joinCard.setOnClickListener(new BottomSheetClickListener(this, position));
        playerCard.setOnClickListener(new PlayerLaunchListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The cast holds because onCreateViewHolder builds every holder through inflateHolder, which
     * returns a GameViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        populateItem((GameViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }
}
