/*
 * onCreate opens two preference files and makes two RequestClients, one paired with
 * UploadJsonResponseCallback and one with UploadResponseCallback. It also attaches a Firebase
 * child listener whose handle is kept so onDestroy can detach it from the same reference. Tapping
 * the preview starts image picking; onActivityResult reads the chosen image, keeps it as Base64 in
 * imageData and shows it. The submit listener, the two callbacks and the database handler are
 * separate classes built with this activity that read its package-visible fields, such as
 * imageData.
 */
package com.dalvenor.legacytour;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.FirebaseDatabase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * Uploads a result screenshot to the image host, then saves its link with the room to the server.
 */
public class ShakibUploadActivity extends AppCompatActivity {

    /**
     * Both start empty; onActivityResult sets imageData, and nothing in this class sets apiKey.
     */
    String imageData = "";
    String apiKey = "";
    HashMap<String, Object> requestMap = new HashMap<>();
    RequestClient uploadRequest;
    ResponseCallback uploadListener;
    RequestClient saveRequest;
    ResponseCallback saveListener;
    SharedPreferences userPrefs;
    SharedPreferences configPrefs;
    /**
     * Kept because removeEventListener needs the same instance that was added.
     */
    private ChildEventListener keyListener;
    private ImageView previewImage;
    private Button submitButton;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_screen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new UploadBackListener(this));
        previewImage = findViewById(R.id.preview_image);
        submitButton = findViewById(R.id.submit_button);
        progressBar = findViewById(R.id.progressbar);

        userPrefs = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
        configPrefs = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
        uploadRequest = new RequestClient(this);
        uploadListener = new UploadJsonResponseCallback(this);
        saveRequest = new RequestClient(this);
        saveListener = new UploadResponseCallback(this);
        // addChildEventListener returns the listener it was given, which is what lets the removal
        // in onDestroy match it.
        keyListener = FirebaseDatabase.getInstance().getReference(StringDecoder.decode("")).addChildEventListener(new DatabaseChildEventHandler(this));

        previewImage.setOnClickListener(new ImagePickClickListener(this));
        submitButton.setOnClickListener(new UploadSubmitListener(this));
        setLoading(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here stops database events from reaching a handler that holds this destroyed
        // activity.
        FirebaseDatabase.getInstance().getReference(StringDecoder.decode("")).removeEventListener(keyListener);
    }

    /**
     * While loading, the bar shows and submit is disabled, so an upload in progress cannot be
     * started a second time.
     */
    void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        submitButton.setEnabled(!loading);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is the pick started from the preview; a cancelled pick or a result without a
        // URI changes nothing.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // try-with-resources closes the stream whether the reads succeed or fail.
            try (InputStream input = getContentResolver().openInputStream(data.getData())) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies up to 8192 bytes per read until read returns -1; a 20,000-byte image
                // needs at least three reads, for example 8192, 8192 and 3616.
                for (int count; (count = input.read(buffer)) != -1; ) bytes.write(buffer, 0, count);
                // NO_WRAP keeps the Base64 on one line, and every 3 bytes become 4 characters, so
                // 20,000 bytes give 26,668 characters.
                imageData = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
                // decodeByteArray returns null for bytes it cannot read as an image; the preview
                // then clears while imageData still holds those bytes.
                previewImage.setImageBitmap(BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size()));
            } catch (IOException e) {
                // Because imageData is assigned only after the loop, a read error leaves its
                // previous value in place.
                AppUtils.showMessage(getApplicationContext(), StringDecoder.decode(""));
            }
        }
    }
}
