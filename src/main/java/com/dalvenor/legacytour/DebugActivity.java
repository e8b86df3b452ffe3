/*
 * Shows the stack trace text from the error extra and connects the exit button to its listener.
 * The application's crash handler starts this screen with that extra.
 */
package com.dalvenor.legacytour;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The crash screen: shows the error that ended the app and offers to close it.
 */
public class DebugActivity extends AppCompatActivity {

    /**
     * The crash handler stores the stack trace under this key. Without the extra, getStringExtra
     * returns null and the text view stays empty.
     */
    static final String EXTRA_ERROR = "error";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_screen);
        TextView errorText = findViewById(R.id.error_text);
        errorText.setText(getIntent().getStringExtra(EXTRA_ERROR));
        Button exitButton = findViewById(R.id.exit_button);
        exitButton.setOnClickListener(new DebugExitClickListener(this));
    }
}
