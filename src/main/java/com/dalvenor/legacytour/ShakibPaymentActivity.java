/*
 * Activity that only shows the shared detail layout under a toolbar. The toolbar's navigation
 * arrow calls onBackPressed, returning to the screen that opened it.
 */
package com.dalvenor.legacytour;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The screen the join gate opens when the entry must be paid first. Nothing here says how to pay:
 * it credits nothing and changes no state, and goes back.
 */
public class ShakibPaymentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses detail_screen, the same layout ShakibPlayerActivity fills with text.
        setContentView(R.layout.detail_screen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
