/*
 * Opens a bottom-sheet dialog for one row of the game list, filling it from that row's map in the
 * adapter's items. The adapter builds one instance per bind and captures the row index, so the
 * sheet shows the data that sat at that index when it is tapped. All views come from the freshly
 * inflated sheet layout, and the adapter's activity serves as both the dialog context and the font
 * asset source.
 */
package com.dalvenor.legacytour;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import unnamed.StringDecoder;

class BottomSheetClickListener implements View.OnClickListener {

    /**
     * Gives access to the hosting activity and the item list. The list is read when the tap
     * happens, not when the listener is built.
     */
    final GameListAdapter adapter;
    private final int position;

    BottomSheetClickListener(GameListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BottomSheetDialog dialog = new BottomSheetDialog(
                this.adapter.activity);
        View sheetView = this.adapter.activity.getLayoutInflater().inflate(
                R.layout.game_sheet,
                null);
        dialog.setContentView(sheetView);
        // The sheet frame is looked up through the dialog window and must be read after
        // setContentView has run. Making it transparent lets the inflated layout's own background
        // show instead of the default sheet background.
        View bottomSheetContainer = dialog.getWindow().findViewById(
                R.id.design_bottom_sheet);
        bottomSheetContainer.setBackgroundResource(
                android.R.color.transparent);
        LinearLayout previewRow = (LinearLayout) sheetView.findViewById(
                R.id.preview_row);
        // The preview row is always hidden in this sheet.
        previewRow.setVisibility(View.GONE);
        TextView titleText = (TextView) sheetView.findViewById(
                R.id.full_name);
        TextView descriptionText = (TextView) sheetView.findViewById(
                R.id.bio_text);
        TextView footerPriceText = (TextView) sheetView.findViewById(
                R.id.rating_text);
        LinearLayout imageCircleContainer = (LinearLayout) sheetView.findViewById(
                R.id.profile_image_circle);
        // HashMap.get returns null for a missing key, so an absent field throws
        // NullPointerException here.
        titleText.setText(
                this.adapter.items.get(this.position).get(StringDecoder.decode("")).toString());
        descriptionText.setText(
                this.adapter.items.get(this.position).get(StringDecoder.decode("")).toString());
        // A corner radius of 360 px with a white fill draws the container as a round white shape
        // for any box up to 720 px across.
        imageCircleContainer.setBackground(new RoundedBackgroundDrawable(this).withCornerRadiusAndColor(360, Color.WHITE));
        // Typeface.createFromAsset loads each face again on every tap. Style 1 is Typeface.BOLD
        // and 0 is Typeface.NORMAL.
        footerPriceText.setTypeface(Typeface.createFromAsset(this.adapter.activity.getAssets(), StringDecoder.decode("")), 1);
        descriptionText.setTypeface(Typeface.createFromAsset(this.adapter.activity.getAssets(), StringDecoder.decode("")), 0);
        titleText.setTypeface(Typeface.createFromAsset(this.adapter.activity.getAssets(), StringDecoder.decode("")), 0);
        descriptionText.setTextIsSelectable(true);
        // The dialog instance goes to GameSheetDismissListener so that a tap on the image circle
        // can act on this very sheet.
        imageCircleContainer.setOnClickListener(new GameSheetDismissListener(this, dialog));
        dialog.show();
    }
}
