/*
 * Shows a paged list of tour rows fetched from a web API and watches a Firebase database node for
 * child changes. onStart calls loadFirstPage; it and loadNextPage post the same request with a
 * page number, and parseResponse turns a JSON reply into rows for the RecyclerView. The paging
 * flags (pageNumber, refreshing, loading, endReached, pageSize) are shared between the request
 * methods and parseResponse. openUploadActivity and checkExistingItem scan the items list for rows
 * tied to the user id stored in userPrefs, and two bottom-sheet helpers show a title and message
 * with a dismiss button.
 */
package com.dalvenor.legacytour;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class ShakibLudoActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    private AppBarLayout appBarLayout;
    private CoordinatorLayout coordinatorLayout;
    private LottieAnimationView loadingAnimation;
    private LinearLayout placeholderLayout;
    private LinearLayout errorLayout;
    private TextView emptyTitleView;
    private TextView emptyMessageView;

    /**
     * Sends the page requests; replies go to responseCallback.
     */
    private RequestClient apiClient;
    private ResponseCallback responseCallback;
    /**
     * Three preference files opened in initViews: prefs supplies request values, userPrefs
     * supplies the user id that the scan methods match against, and cachePrefs is opened there
     * too.
     */
    private SharedPreferences prefs;
    private SharedPreferences userPrefs;
    private SharedPreferences cachePrefs;

    /**
     * Attached in initViews and removed in onDestroy, so it lives exactly as long as the activity.
     */
    private ChildEventListener childListener;

    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    private HashMap<String, Object> requestParams = new HashMap<>();


    /**
     * A double that counts alongside the loop in checkExistingItem and is cast to int to index
     * items.
     */
    private double index = 0;
    private HashMap<String, Object> currentRow = new HashMap<>();
    private HashMap<String, Object> pendingRow = new HashMap<>();
    private boolean initialized = false;


    /**
     * Backing list of the TourListAdapter. parseResponse clears it on a refresh and appends to it
     * on later pages.
     */
    private ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
    /**
     * The list that openUploadActivity and checkExistingItem search; it is separate from rows.
     */
    ArrayList<HashMap<String, Object>> items = new ArrayList<>();
    HashMap<String, Object> extras = new HashMap<>();
    String searchKey = "";
    Intent uploadIntent = new Intent();
    private Intent navigationIntent = new Intent();



    /**
     * Database node watched by childListener.
     */
    private DatabaseReference databaseReference = database.getReference(StringDecoder.decode(""));



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shakib_ludo_activity);

        // Views must be bound here before configureViews touches the toolbar, app bar and
        // RecyclerView.
        initViews(savedInstanceState);

        FirebaseApp.initializeApp(this);

        configureViews();
    }

    private void initViews(Bundle savedInstanceState) {
        appBarLayout = findViewById(R.id.appBarLayout);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Up-arrow clicks go to BackClickListener rather than onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        placeholderLayout = findViewById(R.id.placeholderLayout);
        errorLayout = findViewById(R.id.errorLayout);
        loadingAnimation = findViewById(R.id.loadingAnimation);
        emptyTitleView = findViewById(R.id.emptyTitleView);
        emptyMessageView = findViewById(R.id.emptyMessageView);

        apiClient = new RequestClient(this);
        prefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
        userPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
        cachePrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);

        responseCallback = new ResponseHandler(this);

        childListener = new RoomChildListener(this);

        databaseReference.addChildEventListener(childListener);

    }

    private void configureViews() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        appBarLayout.setOutlineProvider(null);
        setTitle(getIntent().getStringExtra(StringDecoder.decode("")));
        toolbar.setNavigationContentDescription(StringDecoder.decode(""));

        // Page size that parseResponse compares each reply against: a full page of 100 moves
        // pageNumber on, and a shorter one marks the end.
        pageSize = 100;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The scroll listener is given the same layout manager so it can read scroll positions
        // from it.
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so coming back from another screen reloads page 1 and, with
        // refreshing set, replaces the list.
        loadFirstPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addChildEventListener from initViews, so database events stop reaching this
        // activity once it is destroyed.
        databaseReference.removeEventListener(childListener);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Sets the exit animation for this screen; it must run right after finish to take effect.
        overridePendingTransition(R.transition.zd_slide_r_to_l, R.transition.zd_slide_l_to_r);
    }

    private double uploadIndex = 0;
    /**
     * Scans items for rows whose first field equals a fixed value, whose second equals the stored
     * user id and whose third equals status. Each match starts ShakibUploadActivity with key,
     * name, one field of that row and status. Every row must hold these keys, or toString on a
     * missing value throws.
     */
    public void openUploadActivity(final String key, final String name, final String status) {
        uploadIndex = 0;
        // i only bounds the loop; uploadIndex advances in step and picks the row, so row 0, 1, 2
        // are read in order.
        for(int i = 0; i < (int)(items.size()); i++) {
            if (items.get((int)(uploadIndex)).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode("")) && items.get((int)(uploadIndex)).get(StringDecoder.decode("")).toString().equals(userPrefs.getString(StringDecoder.decode(""), ""))) {
                if (items.get((int)(uploadIndex)).get(StringDecoder.decode("")).toString().equals(status)) {
                    uploadIntent.setClass(getApplicationContext(), ShakibUploadActivity.class);
                    uploadIntent.putExtra(StringDecoder.decode(""), key);
                    uploadIntent.putExtra(StringDecoder.decode(""), name);
                    uploadIntent.putExtra(StringDecoder.decode(""), items.get((int)(uploadIndex)).get(StringDecoder.decode("")).toString());
                    uploadIntent.putExtra(StringDecoder.decode(""), status);
                    startActivity(uploadIntent);
                    overridePendingTransition(R.transition.zd_slide_up, R.transition.zd_no_change);
                }
            }
            uploadIndex++;
        }
    }

    /**
     * Hides every content view and resets paging to page 1 with refreshing true. That flag makes
     * parseResponse drop the old rows before adding the new ones.
     */
    public void loadFirstPage() {
        recyclerView.setVisibility(View.GONE);
        loadingAnimation.setVisibility(View.GONE);
        emptyTitleView.setVisibility(View.GONE);
        emptyMessageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        pageNumber = 1;
        refreshing = true;
        loading = false;
        endReached = false;

        // With no network the whole task is closed instead of sending a request.
        if (NetworkUtils.isOffline(getApplicationContext())) {
            finishAffinity();
        }
        else {
            requestParams = new HashMap<>();
            requestParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
            requestParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
            requestParams.put(StringDecoder.decode(""), prefs.getString(StringDecoder.decode(""), ""));
            requestParams.put(StringDecoder.decode(""), prefs.getString(StringDecoder.decode(""), ""));
            // The page number is sent as a whole number, so 1.0 becomes "1".
            requestParams.put(StringDecoder.decode(""), String.valueOf((long)(pageNumber)));
            apiClient.setParams(requestParams, 0);
            // The URL is a stored base string joined with an ActivityToken string; the reply is
            // handed to responseCallback.
            apiClient.startRequest(StringDecoder.decode(""), prefs.getString(StringDecoder.decode(""), "").concat(new ActivityToken(this).toString()), "", responseCallback);

            requestParams.clear();
        }
    }

    /**
     * Builds a GradientDrawable with fill, corner radius and stroke, then wraps it in a
     * RippleDrawable. Color.parseColor throws IllegalArgumentException if any color string does
     * not parse.
     */
    public void applyRippleBackground(View view, String bgColor, String rippleColor, double corners, double strokeWidth, String strokeColor) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor(bgColor));
        background.setCornerRadius((float) corners);
        // Before parsing, one substring is removed from strokeColor and a fixed prefix is put in
        // front of it.
        background.setStroke((int) strokeWidth, Color.parseColor(StringDecoder.decode("").concat(strokeColor.replace(StringDecoder.decode(""), ""))));

        // A single empty state set matches every state, so the ripple always uses the one color.
        ColorStateList best_ripple_color_list = new ColorStateList(
                new int[][] { new int[] {} },
                new int[] { Color.parseColor(rippleColor) }
        );

        RippleDrawable rippleDrawable = new RippleDrawable(best_ripple_color_list, background, null);
        view.setBackground(rippleDrawable);
    }

    public void tintImage(ImageView image, String color) {
        // The old filter is cleared before the new color filter is set.
        image.clearColorFilter();
        image.setColorFilter(Color.parseColor(color.toString()));
    }

    boolean found = false;
    private double matchFound = 0;
    /**
     * Sets found to true if any row in items matches the fixed value, the stored user id and room.
     * found is set back to false only when no row matches; matchFound records that during the
     * pass.
     */
    public void checkExistingItem(String room) {
        index = 0;
        matchFound = 0;
        for(int i = 0; i < (int)(items.size()); i++) {
            if (items.get((int)(this.index)).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode("")) && items.get((int)(this.index)).get(StringDecoder.decode("")).toString().equals(userPrefs.getString(StringDecoder.decode(""), "")) && items.get((int)(this.index)).get(StringDecoder.decode("")).toString().equals(room)) {
                matchFound = 1;
                found = true;
            }
            index++;
        }
        if (matchFound == 0) {
            found = false;
        }
    }

    private ArrayList<HashMap<String, Object>> loadedRows = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> archivedRows = new ArrayList<>();
    private double pageNumber = 0;
    private boolean refreshing = false;
    boolean loading = false;
    boolean endReached = false;
    double pageSize = 0;
    /**
     * Reads the array named type from the JSON text in key. Only objects whose first field equals
     * an intent extra and whose second equals a fixed value become rows. After the loop, the list
     * or the empty state is shown depending on the result.
     */
    public void parseResponse(String key, String type) {
        try {
            // A refresh starts from an empty list; a next-page load appends to it.
            if (refreshing) {
                rows.clear();
            }
            JSONArray array = new JSONObject(key).getJSONArray(type);
            // With pageSize 100, a reply of 100 items moves pageNumber from 1 to 2, while 37 items
            // sets endReached and leaves pageNumber as it is.
            if (array.length() < pageSize) {
                endReached = true;
            }
            else {
                pageNumber++;
            }
            for(int i = 0; i < (int)(array.length()); i++) {
                JSONObject data = array.getJSONObject(i);
                // getString throws JSONException when a key is missing; the catch below then stops
                // parsing, and the rest of that page is skipped.
                if (data.getString(StringDecoder.decode("")).equals(getIntent().getStringExtra(StringDecoder.decode(""))) && data.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                    progressBar.setVisibility(View.GONE);
                    // A new map is made for each row, so rows added earlier are not overwritten.
                    currentRow = new HashMap<>();
                    currentRow.put(StringDecoder.decode(""), data.getString(StringDecoder.decode("")));
                    currentRow.put(StringDecoder.decode(""), data.getString(StringDecoder.decode("")));
                    currentRow.put(StringDecoder.decode(""), data.getString(StringDecoder.decode("")));
                    currentRow.put(StringDecoder.decode(""), data.getString(StringDecoder.decode("")));
                    currentRow.put(StringDecoder.decode(""), data.getString(StringDecoder.decode("")));
                    currentRow.put(StringDecoder.decode(""), data.getString(StringDecoder.decode("")));
                    currentRow.put(StringDecoder.decode(""), data.getString(StringDecoder.decode("")));
                    currentRow.put(StringDecoder.decode(""), data.getString(StringDecoder.decode("")));
                    currentRow.put(StringDecoder.decode(""), data.getString(StringDecoder.decode("")));
                    currentRow.put(StringDecoder.decode(""), data.getString(StringDecoder.decode("")));
                    currentRow.put(StringDecoder.decode(""), data.getString(StringDecoder.decode("")));
                    currentRow.put(StringDecoder.decode(""), data.getString(StringDecoder.decode("")));
                    currentRow.put(StringDecoder.decode(""), data.getString(StringDecoder.decode("")));
                    currentRow.put(StringDecoder.decode(""), data.getString(StringDecoder.decode("")));
                    rows.add(currentRow);
                    // The adapter is created with the first row; after that each added row only
                    // triggers notifyDataSetChanged.
                    if (recyclerView.getAdapter() == null) {
                        recyclerView.setAdapter(new TourListAdapter(this, rows));
                    }
                    else {
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception ignored) {}
        if (rows.size() > 0) {
            progressBar.setVisibility(View.GONE);
            loadingAnimation.setVisibility(View.GONE);
            emptyTitleView.setVisibility(View.GONE);
            emptyMessageView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        else {
            endReached = true;
            if (refreshing) {
                recyclerView.setVisibility(View.GONE);
                loadingAnimation.setVisibility(View.VISIBLE);
                emptyTitleView.setVisibility(View.VISIBLE);
                emptyMessageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }
        // Reset on every reply, so another page can be requested.
        loading = false;
    }

    /**
     * Marks a load as running and clears refreshing so parseResponse appends, then sends the same
     * request as loadFirstPage with the current pageNumber.
     */
    public void loadNextPage() {
        progressBar.setVisibility(View.VISIBLE);
        loading = true;
        refreshing = false;

        if (NetworkUtils.isOffline(getApplicationContext())) {
            finishAffinity();
        }
        else {
            requestParams = new HashMap<>();
            requestParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
            requestParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
            requestParams.put(StringDecoder.decode(""), prefs.getString(StringDecoder.decode(""), ""));
            requestParams.put(StringDecoder.decode(""), prefs.getString(StringDecoder.decode(""), ""));
            requestParams.put(StringDecoder.decode(""), String.valueOf((long)(pageNumber)));
            apiClient.setParams(requestParams, 0);
            apiClient.startRequest(StringDecoder.decode(""), prefs.getString(StringDecoder.decode(""), "").concat(new ActivityToken(this).toString()), "", responseCallback);

            requestParams.clear();
        }
    }

    /**
     * Shows a bottom sheet from custom_dialog filled in by the first set of view ids. The message
     * is selectable and a tap on the button layout hands the dialog to InfoDialogDismissListener.
     */
    public void showInfoDialog(final String title, final String message) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View bottomSheetView = getLayoutInflater().inflate(R.layout.custom_dialog, null);
        dialog.setContentView(bottomSheetView);

        // Clears the sheet container's background so the inflated layout's own background shows.
        dialog.getWindow().findViewById(R.id.bottomSheetContainer).setBackgroundResource(android.R.color.transparent);

        LinearLayout msgLayout = bottomSheetView.findViewById(R.id.msgLayout);
        msgLayout.setVisibility(View.GONE);

        TextView titleText = bottomSheetView.findViewById(R.id.titleText);
        TextView messageText = bottomSheetView.findViewById(R.id.messageText);
        TextView statusText = bottomSheetView.findViewById(R.id.emptyMessageView);
        LinearLayout buttonLayout = bottomSheetView.findViewById(R.id.buttonLayout);

        titleText.setText(title);
        messageText.setText(message);

        // A 360 corner on a white drawable gives the button fully rounded ends.
        buttonLayout.setBackground(new InfoDialogButtonDrawable(this).withCornerAndColor(360, 0xFFFFFFFF));

        // createFromAsset throws a RuntimeException if the named font asset is missing.
        messageText.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);

        messageText.setTextIsSelectable(true);



        buttonLayout.setOnClickListener(new InfoDialogDismissListener(this, dialog));

        dialog.show();
    }

    /**
     * Same as showInfoDialog but it reads the Alt view ids, styles the button with
     * DetailDialogButtonDrawable and dismisses through SheetDismissListener.
     */
    public void showDetailDialog(final String title, final String message) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View bottomSheetView = getLayoutInflater().inflate(R.layout.custom_dialog, null);
        dialog.setContentView(bottomSheetView);

        dialog.getWindow().findViewById(R.id.bottomSheetContainer).setBackgroundResource(android.R.color.transparent);

        LinearLayout msgLayout = bottomSheetView.findViewById(R.id.msgLayoutAlt);
        msgLayout.setVisibility(View.GONE);

        TextView titleText = bottomSheetView.findViewById(R.id.titleTextAlt);
        TextView messageText = bottomSheetView.findViewById(R.id.messageTextAlt);
        TextView statusText = bottomSheetView.findViewById(R.id.emptyTitleView);
        LinearLayout buttonLayout = bottomSheetView.findViewById(R.id.buttonLayoutAlt);

        titleText.setText(title);
        messageText.setText(message);

        buttonLayout.setBackground(new DetailDialogButtonDrawable(this).withCornerAndColor(360, 0xFFFFFFFF));

        messageText.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);

        messageText.setTextIsSelectable(true);



        buttonLayout.setOnClickListener(new SheetDismissListener(this, dialog));

        dialog.show();
    }
}
