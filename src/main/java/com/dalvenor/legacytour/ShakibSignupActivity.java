/*
 * Sign-up screen. onCreate binds seven text fields, opens two private preference files, and
 * creates the request client and its reply callback. It also starts an asynchronous Firebase
 * instance-id lookup whose result goes to FcmTokenListener. Submitting and the email field's focus
 * change are handled by listener classes built with this activity, which reach its package-visible
 * fields. setLoading switches the progress bar and the submit button together, and
 * onActivityResult copies a chosen account name into the email field.
 */
package com.dalvenor.legacytour;

import android.accounts.AccountManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;

import unnamed.StringDecoder;

public class ShakibSignupActivity extends AppCompatActivity {

    EditText firstNameInput;
    EditText lastNameInput;
    EditText userNameInput;
    EditText emailInput;
    EditText phoneInput;
    EditText passwordInput;
    EditText extraInfoInput;
    private Button submitButton;
    private ProgressBar progressBar;
    HashMap<String, Object> requestMap = new HashMap<>();
    /**
     * Both start as empty strings rather than null, so reading them before they are filled never
     * gives null.
     */
    String deviceId = "";
    String fcmToken = "";
    RequestClient signupRequest;
    ResponseCallback signupListener;
    SharedPreferences userPrefs;
    SharedPreferences loginPrefs;
    Intent nextIntent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup_screen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new SignupBackClickListener(this));
        firstNameInput = findViewById(R.id.first_name_input);
        lastNameInput = findViewById(R.id.last_name_input);
        userNameInput = findViewById(R.id.user_name_input);
        emailInput = findViewById(R.id.email_input);
        phoneInput = findViewById(R.id.phone_input);
        passwordInput = findViewById(R.id.password_input);
        extraInfoInput = findViewById(R.id.extra_info_input);
        submitButton = findViewById(R.id.submit_button);
        progressBar = findViewById(R.id.progressbar);
        LinearLayout formCard = findViewById(R.id.form_card);
        formCard.setBackground(new SignupCardDrawable(this).withRadiusAndColor(15, 0xFFFFFFFF));

        userPrefs = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
        loginPrefs = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
        signupRequest = new RequestClient(this);
        signupListener = new SignupResponseCallback(this);
        // ANDROID_ID is read once per creation of this activity.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The instance id arrives later on its own, so a submit made right after the screen opens
        // may run before FcmTokenListener has been called.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new FcmTokenListener(this));

        submitButton.setOnClickListener(new SignupSubmitListener(this));
        // Gaining focus starts an activity for result with request code 94, which onActivityResult
        // below handles.
        emailInput.setOnFocusChangeListener(new AccountPickerFocusListener(this));
        // Called last so the screen opens with the bar hidden and the button enabled.
        setLoading(false);
    }

    /**
     * Keeps the bar and the button in step: while loading, the bar shows and the button is
     * disabled, so a second tap cannot start a second request.
     */
    void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        submitButton.setEnabled(!loading);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 94 with RESULT_OK and non-null data fills the field; a cancelled chooser
        // leaves whatever was typed.
        if (requestCode == 94 && resultCode == RESULT_OK && data != null) {
            emailInput.setText(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
        }
    }
}
