/*
 * Renders each statistics entry, a string-keyed map from the statistics activity's list, as a card
 * row. Each row shows a 1-based number, a label and three value lines, each made of a prefix
 * string followed by one map entry's text. A row passed in for recycling is reused, and otherwise
 * one is inflated from single_statistics_layout. Every bind restyles the row with elevation and a
 * new white rounded background.
 */
package com.dalvenor.legacytour;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

public class StatisticsListAdapter extends BaseAdapter {
    final ShakibStatisticsActivity activity;

    ArrayList<HashMap<String, Object>> items;

    /**
     * Stored by reference; StatisticsResponseCallback passes activity.statisticsList itself, so
     * both share one list.
     */
    public StatisticsListAdapter(ShakibStatisticsActivity ar, ArrayList arr) {
        activity = ar;
        items = arr;
    }

    public HashMap<String, Object> getItemMap(int index) {
        HashMap<String, Object> item = items.get(index);
        return item;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return getItemMap(index);
    }

    @Override
    public long getItemId(int index) {
        // The position is used as the id, so ids follow slots rather than entries.
        return index;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View rowView = v;
        if (v == null) {
            rowView = inflater.inflate(R.layout.single_statistics_layout, null);
        }
        LinearLayout mainContainer = (LinearLayout) rowView.findViewById(R.id.main_linear);
        LinearLayout cardBackground = (LinearLayout) rowView.findViewById(R.id.item_back);
        LinearLayout yearRow = (LinearLayout) rowView.findViewById(R.id.year_linear);
        LinearLayout wicketRow = (LinearLayout) rowView.findViewById(R.id.wicket_linear);
        LinearLayout totalCatchRow = (LinearLayout) rowView.findViewById(R.id.total_catch_linear);
        TextView ruleNumber = (TextView) rowView.findViewById(R.id.number_textview);
        TextView yearLabel = (TextView) rowView.findViewById(R.id.year_textview);
        TextView yearValue = (TextView) rowView.findViewById(R.id.year_value_textview);
        TextView catchText = (TextView) rowView.findViewById(R.id.catch_textview);
        TextView totalCatch = (TextView) rowView.findViewById(R.id.total_catch_textview);
        // Elevation and background are applied on each bind, recycled rows included, so every call
        // allocates a fresh drawable.
        mainContainer.setElevation(5F);
        // A radius of 5 with 0xFFFFFFFF gives an opaque white card with 5-pixel corners.
        mainContainer.setBackground(new StatisticsCardDrawable(this).withRadiusAndColor(5, 0xFFFFFFFF));
        // Position 2 is shown as 3.
        ruleNumber.setText(String.valueOf((long) (position + 1)));
        yearLabel.setText(items.get((int) position).get(StringDecoder.decode("")).toString());
        // Each value line is a fixed prefix followed by the entry's text, and every entry read
        // here must be present because toString is called on it directly.
        yearValue.setText(StringDecoder.decode("").concat(items.get((int) position).get(StringDecoder.decode("")).toString()));
        catchText.setText(StringDecoder.decode("").concat(items.get((int) position).get(StringDecoder.decode("")).toString()));
        totalCatch.setText(StringDecoder.decode("").concat(items.get((int) position).get(StringDecoder.decode("")).toString()));
        return rowView;
    }
}
