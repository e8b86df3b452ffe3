/*
 * Feeds a ListView in ShakibHistoryActivity from a list of string-keyed maps, one map per row.
 * getView reuses or inflates a history_row layout and fills title, date, price and duration from
 * entries of that row's map. It then sets the status text and one of three fixed colours by
 * comparing one entry against two constant strings. The list is held by reference, so a caller
 * that changes it must call notifyDataSetChanged.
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

public class HistoryListAdapter extends BaseAdapter {

    final ShakibHistoryActivity activity;

    ArrayList<HashMap<String, Object>> items;

    public HistoryListAdapter(ShakibHistoryActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public HashMap<String, Object> getItemAt(int index) {
        return items.get(index);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return getItemAt(index);
    }

    @Override
    public long getItemId(int index) {
        // The position is the id, so an id points to the same row only while the list order stays
        // unchanged.
        return index;
    }

    @Override
    public View getView(int index, View v, ViewGroup container) {

        LayoutInflater inflater = activity.getLayoutInflater();

        // A recycled view from the ListView is reused as is. Inflating with a null parent means
        // the container's layout params are not applied.
        if (v == null)
            v = inflater.inflate(R.layout.history_row, null);

        LinearLayout row1 = v.findViewById(R.id.row_date_id);

        LinearLayout row2 = v.findViewById(R.id.row_duration_id);

        LinearLayout row3 = v.findViewById(R.id.row_destination_id);

        TextView tripTitle = v.findViewById(R.id.trip_name_text);

        TextView tripDate = v.findViewById(R.id.trip_date_text);

        TextView tripPrice = v.findViewById(R.id.trip_price_text);

        TextView tripDuration = v.findViewById(R.id.trip_duration_text);

        TextView tripStatus = v.findViewById(R.id.trip_status_text);

        // Every lookup calls toString on the map value, so a missing key gives null and throws
        // NullPointerException while the row is drawn.
        tripTitle.setText(StringDecoder.decode("").concat(items.get((int)index).get(StringDecoder.decode("")).toString()));

        tripDate.setText(items.get((int)index).get(StringDecoder.decode("")).toString());

        tripPrice.setText(items.get((int)index).get(StringDecoder.decode("")).toString());

        tripDuration.setText(StringDecoder.decode("").concat(items.get((int)index).get(StringDecoder.decode("")).toString()));

        // The first match gets 0xFF43A047, the second 0xFFF44336, and any other value 0xFFFFB300.
        // The comparison is exact and case-sensitive.
        if (items.get((int)index).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {

            tripStatus.setTextColor(0xFF43A047);

            tripStatus.setText(StringDecoder.decode("").concat(items.get((int)index).get(StringDecoder.decode("")).toString()));

        } else if (items.get((int)index).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {

            tripStatus.setTextColor(0xFFF44336);

            tripStatus.setText(StringDecoder.decode("").concat(items.get((int)index).get(StringDecoder.decode("")).toString()));
        } else {
            tripStatus.setTextColor(0xFFFFB300);
            tripStatus.setText(StringDecoder.decode("").concat(items.get((int)index).get(StringDecoder.decode("")).toString()));
        }

        return v;
    }
}
