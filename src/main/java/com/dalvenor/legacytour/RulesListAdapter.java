/*
 * Backs the rules list by rendering each string-keyed map from the rules activity as a row with a
 * 1-based number and one entry's text. A row view passed in for recycling is reused; when none is
 * passed, a new row is inflated from single_rules_layout.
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

public class RulesListAdapter extends BaseAdapter {
    final ShakibRulesActivity activity;

    ArrayList<HashMap<String, Object>> items;

    /**
     * The list is stored by reference, not copied, so later edits to the caller's list show up
     * after notifyDataSetChanged.
     */
    public RulesListAdapter(ShakibRulesActivity ar, ArrayList arr) {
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
        // The position doubles as the id, so an id names a slot, not a particular rule.
        return index;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View rowView = v;
        if (v == null) {
            rowView = inflater.inflate(R.layout.single_rules_layout, null);
        }
        LinearLayout mainContainer = (LinearLayout) rowView.findViewById(R.id.main_linear);
        LinearLayout cardBackground = (LinearLayout) rowView.findViewById(R.id.item_back);
        TextView ruleNumber = (TextView) rowView.findViewById(R.id.number_textview);
        TextView ruleText = (TextView) rowView.findViewById(R.id.rule_textview);
        // Position 0 is shown as 1, and position 4 as 5.
        ruleNumber.setText(String.valueOf((long) (position + 1)));
        // Every row map must contain this entry, since toString is called on it without a null
        // check.
        ruleText.setText(items.get((int) position).get(StringDecoder.decode("")).toString());
        return rowView;
    }
}
