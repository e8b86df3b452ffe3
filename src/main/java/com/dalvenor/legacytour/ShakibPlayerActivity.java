/*
 * Activity that writes every extra of its launching intent into detail_text. The toolbar's arrow
 * goes back.
 */
package com.dalvenor.legacytour;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Shows the feed entry it is handed, one value a line, and goes back.
 */
public class ShakibPlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_screen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        StringBuilder values = new StringBuilder();
        // With no extras the loop is skipped and the text stays empty. Values follow the Bundle's
        // key order, which need not match insertion order, and a null value appends as "null".
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                values.append(getIntent().getExtras().get(key)).append('\n');
            }
        }
        TextView detailText = findViewById(R.id.detail_text);
        // trim drops the trailing newline, so extras "a" and "b" show as two lines, "a" then "b",
        // with no blank line after.
        detailText.setText(values.toString().trim());
    }
}
