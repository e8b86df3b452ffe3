/*
 * Activity that binds the join screen's views and shows title and count text taken from the
 * launching intent. It hands the payment toggle and the join button to listener classes built with
 * this activity, which can read its package-visible fields. The confirm path ends in processJoin.
 * processJoin builds a parameter map from stored preferences, an intent extra, the mode and the
 * two text fields, gives it to RequestClient, and routes the reply to JoinResponseCallback.
 * applyCardStyle gives any view a rounded, outlined background with a ripple.
 */
package com.dalvenor.legacytour;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * Joins a match or a room of either list: the mode, the name and the phone go to the server.
 */
public class ShakibJoinActivity extends AppCompatActivity {

    TextView statusText;
    TextView countText;
    TextView hintView;
    LinearLayout panelOne;
    LinearLayout panelTwo;
    LinearLayout panelThree;
    EditText nameField;
    EditText phoneField;
    CheckBox termsCheckBox;
    CompoundButton secondaryToggle;
    Intent paymentIntent = new Intent();
    /**
     * Replaced with a fresh map on every processJoin call and emptied once the request has been
     * started.
     */
    private HashMap<String, Object> requestMap = new HashMap<>();
    /**
     * Created in onCreate, so processJoin must not run before onCreate has finished.
     */
    private RequestClient joinRequest;
    private ResponseCallback joinListener;
    private SharedPreferences userPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.join_screen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BackPressListener(this));
        statusText = findViewById(R.id.status_text);
        countText = findViewById(R.id.count_text);
        hintView = findViewById(R.id.hint_text);
        panelOne = findViewById(R.id.panel_one);
        panelTwo = findViewById(R.id.panel_two);
        panelThree = findViewById(R.id.panel_three);
        nameField = findViewById(R.id.name_field);
        phoneField = findViewById(R.id.phone_field);
        termsCheckBox = findViewById(R.id.terms_check);
        secondaryToggle = findViewById(R.id.secondary_toggle);
        CompoundButton primaryToggle = findViewById(R.id.primary_toggle);
        Button joinButton = findViewById(R.id.join_button);
        TextView titleText = findViewById(R.id.title_text);

        // Opened before the request client and listener are made; processJoin reads two stored
        // strings from it, both defaulting to empty.
        userPrefs = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
        joinRequest = new RequestClient(this);
        joinListener = new JoinResponseCallback(this);
        // A missing extra gives null here, and TextView shows null as empty text rather than
        // throwing.
        titleText.setText(getIntent().getStringExtra(StringDecoder.decode("")));
        countText.setText(getIntent().getStringExtra(StringDecoder.decode("")));
        // Only the primary toggle gets a listener here; secondaryToggle is bound but left for
        // other code holding this activity.
        primaryToggle.setOnCheckedChangeListener(new PaymentToggleListener(this));
        joinButton.setOnClickListener(new JoinButtonListener(this));
    }

    /**
     * Builds a GradientDrawable filled with bgColor, rounded by radius and outlined stroke pixels
     * wide, then wraps it as the content of a RippleDrawable. Every color goes through
     * Color.parseColor, which throws IllegalArgumentException on an unparseable string. radius and
     * stroke are doubles cast down, so a stroke of 2.9 draws 2 pixels.
     */
    public void applyCardStyle(View view, String bgColor, String rippleColor, double radius, double stroke, String strokeColor) {
        android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
        gd.setColor(Color.parseColor(bgColor));
        gd.setCornerRadius((float) radius);
        // strokeColor has every occurrence of one fixed StringDecoder string removed, and another
        // fixed string is put in front before parsing.
        gd.setStroke((int) stroke, Color.parseColor(StringDecoder.decode("") + strokeColor.replace(StringDecoder.decode(""), "")));
        // A single empty state set matches every state, so rippleColor applies whether the view is
        // pressed, focused or neither.
        android.content.res.ColorStateList rip = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(rippleColor)});
        view.setBackground(new android.graphics.drawable.RippleDrawable(rip, gd, null));
    }

    /**
     * Sends the join, reached only from the confirm dialog.
     *
     * @param mode 1: by name alone, 2: by name and phone
     */
    public void processJoin(int mode) {
        // When NetworkUtils.isOffline reports true, nothing is sent or queued; the activity and
        // all below it in the task close instead.
        if (NetworkUtils.isOffline(getApplicationContext())) {
            finishAffinity();
        } else {
            // A fresh map per call means no key from an earlier join can leak into this one.
            requestMap = new HashMap<>();
            requestMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            requestMap.put(StringDecoder.decode(""), userPrefs.getString(StringDecoder.decode(""), ""));
            requestMap.put(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
            // The mode is sent as text, so mode 2 goes as the string "2".
            requestMap.put(StringDecoder.decode(""), String.valueOf(mode));
            requestMap.put(StringDecoder.decode(""), nameField.getText().toString());
            requestMap.put(StringDecoder.decode(""), phoneField.getText().toString());
            joinRequest.setParams(requestMap, 0);
            // The second argument joins a stored preference string with ConstantHolder's toString.
            // The server's reply is delivered to joinListener.
            joinRequest.startRequest(StringDecoder.decode(""), userPrefs.getString(StringDecoder.decode(""), "").concat(new ConstantHolder(this).toString()), "", joinListener);
            requestMap.clear();
        }
    }
}
