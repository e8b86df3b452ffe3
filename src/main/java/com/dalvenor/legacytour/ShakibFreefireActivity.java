/*
 * Shows a paged list of rows fetched from a server and filtered against a value passed in the
 * launching intent. onCreate binds the views, registers a database child listener and attaches a
 * scroll listener. Each onStart calls loadContent, which resets the paging flags and requests page
 * 1. loadMore requests the current page again with the same parameters. parseResponse turns a JSON
 * reply into row maps in the shared items list and switches between the list and the empty state.
 * The fields page, refreshing, loading and reachedEnd carry paging state between these calls.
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

public class ShakibFreefireActivity extends AppCompatActivity {
	

	/**
	 * Loop index and found flag for checkSelected, held as doubles and reset at the start of each
	 * call.
	 */
	private double position = 0;
	private double matchFound = 0;
	HashMap<String, Object> detailMap = new HashMap<>();
	boolean isSelected = false;
	
	private String token = "";
	private HashMap<String, Object> itemMap = new HashMap<>();
	String lastValue = "";
	
	/**
	 * Rows expected in a full page; set to 100 in setupViews, and a reply shorter than this marks
	 * the end of the data.
	 */
	double pageLimit = 0;
	/**
	 * Set once a short or empty page arrives; cleared again by loadContent.
	 */
	boolean reachedEnd = false;
	/**
	 * True while a loadMore request is in flight; parseResponse sets it back to false at its very
	 * end.
	 */
	boolean loading = false;
	
	/**
	 * Page number sent with each request; loadContent sets it to 1 and parseResponse advances it
	 * only after a full page.
	 */
	private double page = 0;
	/**
	 * True for a first-page load, so parseResponse empties items before adding rows; loadMore sets
	 * it false so rows are appended instead.
	 */
	private boolean refreshing = false;
	private HashMap<String, Object> cacheMap = new HashMap<>();
	/**
	 * Row list handed to TourAdapter when the adapter is created, so it is changed in place and
	 * never reassigned.
	 */
	private ArrayList<HashMap<String, Object>> items = new ArrayList<>();
	ArrayList<HashMap<String, Object>> historyList = new ArrayList<>();
	/**
	 * Rows that pass the filter in parseResponse's second pass; its size alone decides whether the
	 * list or the empty state is shown.
	 */
	private ArrayList<HashMap<String, Object>> tempItems = new ArrayList<>();
	
	Intent intent = new Intent();
	Intent secondIntent = new Intent();

	private Toolbar toolbar;
	private AppBarLayout appBarLayout;
	private CoordinatorLayout coordinatorLayout;
	private LinearLayout headerLayout;
	private LinearLayout emptyLayout;
	private LottieAnimationView animationView;
	private TextView titleText;
	private TextView subtitleText;
	private RecyclerView recyclerView;
	private ProgressBar progressBar;
	
	private RequestClient requestHelper;
	private FirebaseDatabase database = FirebaseDatabase.getInstance();
	/**
	 * Built during field initialisation, which runs before onCreate reaches
	 * FirebaseApp.initializeApp.
	 */
	private DatabaseReference reference = database.getReference(StringDecoder.decode(""));
	/**
	 * Registered on reference in initViews and removed in onDestroy, so callbacks stop once the
	 * activity is gone.
	 */
	private ChildEventListener childListener;
	private HashMap<String, Object> paramsMap = new HashMap<>();
	private ResponseCallback responseCallback;
	private SharedPreferences sharedPrefs;
	private SharedPreferences cachePrefs;
	private SharedPreferences historyPrefs;
	
	@Override
	public void onBackPressed() {
		// The activity finishes first; the slide animation set right after it then applies to this
		// exit.
		finish();
		overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.freefire_screen);
		initViews(savedInstanceState);
		// Called after initViews, by which point the database listener has already been
		// registered.
		FirebaseApp.initializeApp(this);
		setupViews();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Runs on every onStart, so coming back to this screen rebuilds the list from page 1.
		loadContent();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		reference.removeEventListener(childListener);
	}

	private void initViews(Bundle savedInstanceState) {
		appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
		coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_main);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
		headerLayout = (LinearLayout) findViewById(R.id.linear_header);
		emptyLayout = (LinearLayout) findViewById(R.id.linear_empty);
		animationView = (LottieAnimationView) findViewById(R.id.lottie_animation);
		titleText = (TextView) findViewById(R.id.textview1);
		subtitleText = (TextView) findViewById(R.id.textview2);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		requestHelper = new RequestClient(this);
		sharedPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		cachePrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		historyPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		responseCallback = new FreefireResponseCallback(this);
		childListener = new FreefireChildEventListener(this);
		// Paired with removeEventListener in onDestroy.
		reference.addChildEventListener(childListener);
	}

	private void setupViews() {
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		appBarLayout.setOutlineProvider(null);
		setTitle(StringDecoder.decode(""));
		toolbar.setNavigationContentDescription(StringDecoder.decode(""));
		titleText.setTextSize(23);
		subtitleText.setTextSize(17);
		pageLimit = 100;
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		// The scroll listener receives the layout manager so it can read the list's scroll
		// position.
		recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager));
	}

	/**
	 * Starts a fresh load: hides every content view, resets paging to page 1 with refreshing on,
	 * then sends the request unless the device is offline.
	 */
	public void loadContent() {
		animationView.setVisibility(View.GONE);
		titleText.setVisibility(View.GONE);
		subtitleText.setVisibility(View.GONE);
		recyclerView.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		page = 1;
		refreshing = true;
		loading = false;
		reachedEnd = false;
		// With no network, finishAffinity closes this activity and the ones below it in the task,
		// and no request is sent.
		if (NetworkUtils.isOffline(getApplicationContext())) {
			finishAffinity();
		}
		else {
			// A fresh map is built for each request, because parseResponse also reassigns
			// paramsMap while it builds rows.
			paramsMap = new HashMap<>();
			paramsMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
			paramsMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
			paramsMap.put(StringDecoder.decode(""), sharedPrefs.getString(StringDecoder.decode(""), ""));
			paramsMap.put(StringDecoder.decode(""), sharedPrefs.getString(StringDecoder.decode(""), ""));
			// The double page is sent as a whole number, for example 1.0 becomes "1".
			paramsMap.put(StringDecoder.decode(""), String.valueOf((long)(page)));
			requestHelper.setParams(paramsMap, 0);
			// The URL is a stored preference value followed by the LabelBuilder text; the reply
			// goes to responseCallback.
			requestHelper.startRequest(StringDecoder.decode(""), sharedPrefs.getString(StringDecoder.decode(""), "").concat(new LabelBuilder(this).toString()), "", responseCallback);
			paramsMap.clear();
		}
	}

	/**
	 * Fills a rounded rectangle with bgColor and a stroke of strokeSize pixels, then wraps it in a
	 * ripple. The single empty state set means the ripple colour applies in every state. The
	 * stroke colour has a substring removed and a prefix added before parsing, and
	 * Color.parseColor throws IllegalArgumentException on any string it cannot parse.
	 */
	public void applyRippleBackground(View viewRef, String bgColor, String rippleColor, double radius, double strokeSize, String strokeColor) {
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(Color.parseColor(bgColor));
		shape.setCornerRadius((float)radius);
		shape.setStroke((int)strokeSize, Color.parseColor(StringDecoder.decode("").concat(strokeColor.replace(StringDecoder.decode(""), ""))));
		ColorStateList rippleState = new ColorStateList(new int[][]{ new int[] {} }, new int[]{ Color.parseColor(rippleColor)});
		viewRef.setBackground(new RippleDrawable(rippleState, shape, null));
	}

	/**
	 * Any earlier filter is cleared, then the parsed colour is applied as the new tint.
	 */
	public void tintImage(ImageView imageView, String color) {
		imageView.clearColorFilter();
		imageView.setColorFilter(Color.parseColor(color.toString()));
	}

	/**
	 * Sets isSelected to true when any historyList entry matches a fixed value, a value stored in
	 * historyPrefs and keyText; otherwise it sets it false. An empty list therefore gives false.
	 * position moves in step with index, so each entry is checked once.
	 */
	public void checkSelected(String keyText) {
		position = 0;
		matchFound = 0;
		for (int index = 0; index < historyList.size(); index++) {
			if (historyList.get((int)position).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode("")) && historyList.get((int)position).get(StringDecoder.decode("")).toString().equals(historyPrefs.getString(StringDecoder.decode(""), "")) && historyList.get((int)position).get(StringDecoder.decode("")).toString().equals(keyText)) {
				matchFound = 1;
				isSelected = true;
			}
			position++;
		}
		if (matchFound == 0) {
			isSelected = false;
		}
	}

	/**
	 * Opens a bottom sheet from info_dialog that hides linear1 and shows the second title and
	 * message pair. The sheet container is made transparent so the layout's own background shows
	 * through.
	 */
	public void showDetailSheet(String titleText, String contentText) {
		final BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
		View sheetView = ShakibFreefireActivity.this.getLayoutInflater().inflate(R.layout.info_dialog, null);
		sheetDialog.setContentView(sheetView);
		sheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		LinearLayout infoLayout = (LinearLayout) sheetView.findViewById(R.id.linear1);
		infoLayout.setVisibility(View.GONE);
		TextView contentLabel = (TextView) sheetView.findViewById(R.id.textview_message2);
		TextView titleLabel = (TextView) sheetView.findViewById(R.id.textview_title2);
		LinearLayout linear2 = (LinearLayout) sheetView.findViewById(R.id.linear_close2);
		TextView textview3 = (TextView) sheetView.findViewById(R.id.textview2);
		contentLabel.setText(contentText);
		titleLabel.setText(titleText);
		linear2.setBackground(new RoundedBackground(this).setRoundedColor(360, 0xFFFFFFFF));
		contentLabel.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);
		titleLabel.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);
		contentLabel.setTextIsSelectable(true);
		// Tapping the close area dismisses this dialog through the listener, which is given the
		// dialog it should close.
		linear2.setOnClickListener(new BottomSheetDismissListener(this, sheetDialog));
		sheetDialog.show();
	}

	/**
	 * Requests another page using the current page value, which parseResponse has already advanced
	 * after a full page. The progress bar stays visible until a matching row is added or no
	 * matches are found.
	 */
	public void loadMore() {
		progressBar.setVisibility(View.VISIBLE);
		loading = true;
		refreshing = false;
		if (NetworkUtils.isOffline(getApplicationContext())) {
			finishAffinity();
		}
		else {
			paramsMap = new HashMap<>();
			paramsMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
			paramsMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
			paramsMap.put(StringDecoder.decode(""), sharedPrefs.getString(StringDecoder.decode(""), ""));
			paramsMap.put(StringDecoder.decode(""), sharedPrefs.getString(StringDecoder.decode(""), ""));
			paramsMap.put(StringDecoder.decode(""), String.valueOf((long)(page)));
			requestHelper.setParams(paramsMap, 0);
			requestHelper.startRequest(StringDecoder.decode(""), sharedPrefs.getString(StringDecoder.decode(""), "").concat(new LabelBuilder(this).toString()), "", responseCallback);
			paramsMap.clear();
		}
	}

	/**
	 * Same sheet layout as showDetailSheet, except that linear2 is hidden and the first title and
	 * message pair is filled.
	 */
	public void showInfoSheet(String titleText, String contentText) {
		final BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
		View sheetContent = ShakibFreefireActivity.this.getLayoutInflater().inflate(R.layout.info_dialog, null);
		sheetDialog.setContentView(sheetContent);
		sheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		LinearLayout infoContainer = (LinearLayout) sheetContent.findViewById(R.id.linear2);
		infoContainer.setVisibility(View.GONE);
		TextView subtitleLabel = (TextView) sheetContent.findViewById(R.id.textview_title1);
		TextView bodyLabel = (TextView) sheetContent.findViewById(R.id.textview_message1);
		TextView infoTitle = (TextView) sheetContent.findViewById(R.id.textview1);
		LinearLayout contentContainer = (LinearLayout) sheetContent.findViewById(R.id.linear_close1);
		subtitleLabel.setText(titleText);
		bodyLabel.setText(contentText);
		contentContainer.setBackground(new RoundedBackground(this).setRoundedColor(360, 0xFFFFFFFF));
		bodyLabel.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);
		subtitleLabel.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);
		bodyLabel.setTextIsSelectable(true);
		contentContainer.setOnClickListener(new DialogDismissListener(this, sheetDialog));
		sheetDialog.show();
	}

	/**
	 * Makes two passes over the same JSON array. The first clears items on a refresh, updates the
	 * paging state, builds a row for each object that matches the intent extra and a fixed value,
	 * and attaches or notifies the adapter. The second fills tempItems using the same filter. A
	 * parse error ends a pass early without any message.
	 */
	public void parseResponse(final String _response, final String _rootKey) {
		itemMap.clear();
		tempItems.clear();
		try {
			if (refreshing) {
				items.clear();
			}
			// The array is read from the reply object under the key given in _rootKey.
			org.json.JSONArray resultArray = new org.json.JSONObject(_response).getJSONArray(_rootKey);
			// Counts all rows, filtered or not. With a limit of 100, a reply of 100 rows moves
			// page from 1 to 2, while 37 rows sets reachedEnd and leaves page as it is.
			if (resultArray.length() < pageLimit) {
				reachedEnd = true;
			}
			else {
				page++;
			}
			for(int i = 0; i< resultArray.length(); i++) {

				JSONObject itemObj = resultArray.getJSONObject(i);
				// Only objects whose field equals the launching intent's extra, and whose second
				// field equals a fixed value, become rows.
				if (itemObj.getString(StringDecoder.decode("")).equals(getIntent().getStringExtra(StringDecoder.decode(""))) && itemObj.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
					try {
					progressBar.setVisibility(View.GONE);
					
					// Each row gets a new map, because items keeps a reference to every map it is
					// given.
					paramsMap = new HashMap<>();
					paramsMap.put(StringDecoder.decode(""), itemObj.getString(StringDecoder.decode("")));
					paramsMap.put(StringDecoder.decode(""), itemObj.getString(StringDecoder.decode("")));
					paramsMap.put(StringDecoder.decode(""), itemObj.getString(StringDecoder.decode("")));
					paramsMap.put(StringDecoder.decode(""), itemObj.getString(StringDecoder.decode("")));
					paramsMap.put(StringDecoder.decode(""), itemObj.getString(StringDecoder.decode("")));
					paramsMap.put(StringDecoder.decode(""), itemObj.getString(StringDecoder.decode("")));
					paramsMap.put(StringDecoder.decode(""), itemObj.getString(StringDecoder.decode("")));
					paramsMap.put(StringDecoder.decode(""), itemObj.getString(StringDecoder.decode("")));
					paramsMap.put(StringDecoder.decode(""), itemObj.getString(StringDecoder.decode("")));
					paramsMap.put(StringDecoder.decode(""), itemObj.getString(StringDecoder.decode("")));
					paramsMap.put(StringDecoder.decode(""), itemObj.getString(StringDecoder.decode("")));
					paramsMap.put(StringDecoder.decode(""), itemObj.getString(StringDecoder.decode("")));
					paramsMap.put(StringDecoder.decode(""), itemObj.getString(StringDecoder.decode("")));
					paramsMap.put(StringDecoder.decode(""), itemObj.getString(StringDecoder.decode("")));
					paramsMap.put(StringDecoder.decode(""), itemObj.getString(StringDecoder.decode("")));
					paramsMap.put(StringDecoder.decode(""), itemObj.getString(StringDecoder.decode("")));
					// This field goes through four substring replacements before it is stored, the
					// first turning a match into a space.
					paramsMap.put(StringDecoder.decode(""), itemObj.getString(StringDecoder.decode("")).replace(StringDecoder.decode(""), " ").replace(StringDecoder.decode(""), StringDecoder.decode("")).replace(StringDecoder.decode(""), StringDecoder.decode("")).replace(StringDecoder.decode(""), ""));
					items.add(paramsMap);
					
					// The adapter is created once around items; later pages only trigger
					// notifyDataSetChanged on that same list.
					if (recyclerView.getAdapter() == null) {
						recyclerView.setAdapter(new TourAdapter(this, items));
					} else {
						recyclerView.getAdapter().notifyDataSetChanged();
					}
					}catch(Exception e)
					{};
				}
			}

		}catch(Exception e)
				{};try {

			// The reply is parsed again, so tempItems holds exactly the rows that match the filter
			// in this response.
			org.json.JSONArray resultArray = new org.json.JSONObject(_response).getJSONArray(_rootKey);
			for(int i = 0; i< resultArray.length(); i++) {

				JSONObject itemObj = resultArray.getJSONObject(i);
				if (itemObj.getString(StringDecoder.decode("")).equals(getIntent().getStringExtra(StringDecoder.decode(""))) && itemObj.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
					try {
					itemMap = new HashMap<>();
					itemMap.put(StringDecoder.decode(""), itemObj.getString(StringDecoder.decode("")));
					tempItems.add(itemMap);
					}catch(Exception e)
					{};
					}
					
				}

			}catch(Exception e)
					{};if (tempItems.size() > 0) {
					// At least one row matched, so the list replaces the empty-state views.
					animationView.setVisibility(View.GONE);
					titleText.setVisibility(View.GONE);
					subtitleText.setVisibility(View.GONE);
					recyclerView.setVisibility(View.VISIBLE);
				}
				else {
					// No row matched. On a refresh the empty state is shown and paging stops;
					// during loadMore the rows already shown are kept.
					progressBar.setVisibility(View.GONE);
					if (refreshing) {
						reachedEnd = true;
						recyclerView.setVisibility(View.GONE);
						animationView.setVisibility(View.VISIBLE);
						titleText.setVisibility(View.VISIBLE);
						subtitleText.setVisibility(View.VISIBLE);
					}
				}
				// Reached even after a parse error, because both passes catch their exceptions, so
				// the loading flag is always cleared.
				loading = false;
			}
}
