/*
 * The launcher screen. On creation it opens the login preferences, then sends one request built
 * from StringDecoder parts. The result goes to MainTimerCallback, which is given this activity.
 */
package com.dalvenor.legacytour;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.StringDecoder;

/**
 * The launcher: checks that the server answers, waits a moment, then opens home or sign-up.
 */
public class MainActivity extends AppCompatActivity {

    RequestClient notifier;
    ResponseCallback callback;
    TimerTask timerTask;
    Timer scheduler = new Timer();
    SharedPreferences loginPrefs;
    Intent nextIntent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_screen);
        // Preferences are opened before the request is sent. The callback is posted to the UI
        // thread, so it always runs after onCreate has finished.
        loginPrefs = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
        notifier = new RequestClient(this);
        callback = new MainTimerCallback(this);
        // The empty tag comes back to the callback unchanged. No parameters are set on this
        // client, so the request carries none.
        notifier.startRequest(StringDecoder.decode(""),
                StringDecoder.decode("").concat(StringDecoder.decode("")),
                "",
                callback
        );
    }
}
