/*
 * Activity that reads three string extras: a title, a badge text, and a newline-separated block
 * that becomes one ListView row per line through RulesListAdapter. Before the list is built, the
 * badge and the rules card each get a rounded background from their drawable helper.
 */
package com.dalvenor.legacytour;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * Shows a match it is handed, whether the user has joined it, and its numbered rules.
 */
public class ShakibRulesActivity extends AppCompatActivity {

    /**
     * Holds one single-entry map per rule line; it is filled once in onCreate and then handed to
     * the adapter.
     */
    private ArrayList<HashMap<String, Object>> rulesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rules_screen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        TextView titleText = findViewById(R.id.title_text);
        TextView badgeText = findViewById(R.id.badge_text);
        LinearLayout rulesCard = findViewById(R.id.rules_card);
        ListView rulesView = findViewById(R.id.rules_list);

        titleText.setText(getIntent().getStringExtra(StringDecoder.decode("")));
        badgeText.setText(getIntent().getStringExtra(StringDecoder.decode("")));
        badgeText.setBackground(new RulesBadgeDrawable(this).withRadiusAndColor(360, 0xFF2196F3));
        // Colors are ARGB ints, so both backgrounds are fully opaque.
        rulesCard.setBackground(new RulesCardDrawable(this).withRadiusAndColor(15, 0xFFFFFFFF));
        // String.valueOf turns a missing extra into the text "null", giving one row that reads
        // null instead of a crash. split drops trailing empty strings, so "A\nB\n" gives two rows,
        // while "A\n\nB" gives three with an empty middle row.
        for (String rule : String.valueOf(getIntent().getStringExtra(StringDecoder.decode(""))).split("\n")) {
            HashMap<String, Object> row = new HashMap<>();
            row.put(StringDecoder.decode(""), rule);
            rulesList.add(row);
        }
        rulesView.setAdapter(new RulesListAdapter(this, rulesList));
    }
}
