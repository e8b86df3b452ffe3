/*
 * Shows a history screen that requests its data once on creation. onCreate binds the views and
 * listeners in bindViews, initialises Firebase, and then calls initScreen. initScreen styles the
 * two action buttons and hides both lists and the empty layout. It then either closes the task
 * when offline or sends one request built from preference values. After sending the request it
 * shows a progress dialog that the user cannot cancel. The reply goes to HistoryLoadCallback, and
 * the dialog is kept in the progressDialog field.
 */
package com.dalvenor.legacytour;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

public class ShakibHistoryActivity extends AppCompatActivity {
	
	
	HashMap<String, Object> paramsMap = new HashMap<>();
	ArrayList<HashMap<String, Object>> historyItems = new ArrayList<>();
	ArrayList<HashMap<String, Object>> filteredItems = new ArrayList<>();
	
	 ProgressDialog progressDialog;
	SharedPreferences prefs;
	
	private Toolbar toolbar;
	private AppBarLayout appBarLayout;
	private CoordinatorLayout coordinatorLayout;
	private LinearLayout headerLayout;
	private LinearLayout tabLayout;
	TextView titleText;
	LinearLayout emptyLayout;
	ListView firstList;
	ListView secondList;
	LinearLayout clearLayout;
	LinearLayout retryLayout;
	private ImageView imageview1;
	private TextView textview1;
	 ImageView imageview2;
	private ImageView imageview3;
	private TextView textview2;
	 ImageView imageview4;
	private LottieAnimationView animationView;
	private TextView emptyTitleText;
	TextView headerSubtitle;
	private SharedPreferences dataPrefs;
	RequestClient requestHelper;
	 ResponseCallback responseCallback;
	
	/**
	 * Needs bindViews to have run first, because it uses the bound views, prefs, requestHelper and
	 * responseCallback.
	 */
	private void initScreen() {
		appBarLayout.setOutlineProvider(null);
		setTitle(StringDecoder.decode(""));
		toolbar.setNavigationContentDescription(StringDecoder.decode(""));
		// The navigation bar colour and its light-icon flag are set only on API 21 and above.
		if (Build.VERSION.SDK_INT >= 21) {
			android.view.Window window = getWindow();
			window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setNavigationBarColor(Color.parseColor(StringDecoder.decode("")));
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
		}
		// Both buttons get elevation 5, a ripple background with corner radius 10 and a stroke
		// width of 0, so no outline is drawn.
		clearLayout.setElevation(5);
		applyRippleBackground(clearLayout, StringDecoder.decode(""), StringDecoder.decode(""), 10, 0, StringDecoder.decode(""));
		tintImage(imageview2, StringDecoder.decode(""));
		retryLayout.setElevation(5);
		applyRippleBackground(retryLayout, StringDecoder.decode(""), StringDecoder.decode(""), 10, 0, StringDecoder.decode(""));
		tintImage(imageview4, StringDecoder.decode(""));
		// The retry button's icon starts hidden.
		imageview4.setVisibility(View.GONE);
		titleText.setTextSize(17);
		emptyLayout.setVisibility(View.GONE);
		emptyTitleText.setTextSize(23);
		// Both lists stay hidden until data is available.
		firstList.setVisibility(View.GONE);
		secondList.setVisibility(View.GONE);
		firstList.setVerticalScrollBarEnabled(false);
		secondList.setVerticalScrollBarEnabled(false);
		// When offline the method returns here, so neither the request nor the progress dialog is
		// created.
		if (NetworkUtils.isOffline(getApplicationContext())) {
			 finishAffinity();
			 return;
		}
		else {
			paramsMap = new HashMap<>();
			paramsMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
			paramsMap.put(StringDecoder.decode(""), prefs.getString(StringDecoder.decode(""), ""));
			paramsMap.put(StringDecoder.decode(""), prefs.getString(StringDecoder.decode(""), ""));
			requestHelper.setParams(paramsMap, 0);
			// The URL is a stored preference followed by the ActivityKeyBuilder text. Unlike the
			// other list screen, this request passes a non-empty third argument.
			requestHelper.startRequest(StringDecoder.decode(""), prefs.getString(StringDecoder.decode(""), "").concat(new ActivityKeyBuilder(ShakibHistoryActivity.this).toString()), StringDecoder.decode(""), responseCallback);
			paramsMap.clear();
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(StringDecoder.decode(""));
		ProgressBar pb = new ProgressBar(this);
		// The spinner drawable is taken from a throwaway ProgressBar and mutated, so the colour
		// filter does not change other spinners that share its drawable state.
		Drawable progress = pb.getIndeterminateDrawable().mutate();
		progress.setColorFilter(Color.parseColor(StringDecoder.decode("")),PorterDuff.Mode.SRC_IN);
		
		progressDialog.setIndeterminateDrawable(progress);
		// The back key cannot dismiss the dialog, so it stays on screen until code closes it.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	
	/**
	 * Binds the views and sets up the toolbar, preferences, request client, click listeners and
	 * response callback; it must run before initScreen.
	 */
	private void bindViews(Bundle savedInstanceState) {
		appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
		coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_main);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new HistoryBackClickListener(this));
		headerLayout = (LinearLayout) findViewById(R.id.linear_header);
		tabLayout = (LinearLayout) findViewById(R.id.linear_tab);
		titleText = (TextView) findViewById(R.id.tvTabButtons);
		emptyLayout = (LinearLayout) findViewById(R.id.linear_empty);
		firstList = (ListView) findViewById(R.id.listview1);
		secondList = (ListView) findViewById(R.id.listview2);
		clearLayout = (LinearLayout) findViewById(R.id.linear_clear_sp);
		retryLayout = (LinearLayout) findViewById(R.id.linear_retry_net);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		textview1 = (TextView) findViewById(R.id.textview1);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		imageview3 = (ImageView) findViewById(R.id.imageview3);
		textview2 = (TextView) findViewById(R.id.textview2);
		imageview4 = (ImageView) findViewById(R.id.imageview4);
		animationView = (LottieAnimationView) findViewById(R.id.lottie_animation);
		emptyTitleText = (TextView) findViewById(R.id.textview_empty);
		headerSubtitle = (TextView) findViewById(R.id.textview_empty_subtitle);
		dataPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		requestHelper = new RequestClient(this);
		prefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		// The clear button and the retry button each get their own listener, which is given this
		// activity.
		clearLayout.setOnClickListener(new RefreshClickListener(this));
		retryLayout.setOnClickListener(new RetryClickListener(this));
		responseCallback = new HistoryLoadCallback(ShakibHistoryActivity.this);
	}
	/**
	 * Builds a rounded fill with a stroke of _outline pixels inside a ripple, in the same way as
	 * the list screen; malformed colour strings make Color.parseColor throw.
	 */
	public void applyRippleBackground(View _view, String _color, String _ripple, double _radius, double _outline, String _outlineColor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_color));
		GG.setCornerRadius((float)_radius);
		GG.setStroke((int)_outline, Color.parseColor(StringDecoder.decode("").concat(_outlineColor.replace(StringDecoder.decode(""), ""))));
		android.content.res.ColorStateList rippleColor = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_ripple)});
		_view.setBackground(new android.graphics.drawable.RippleDrawable(rippleColor, GG, null));
	}
	
	
	/**
	 * Any earlier filter is cleared, then the parsed colour is applied as the tint.
	 */
	public void tintImage(ImageView _imageview, String _brush) {
		_imageview.clearColorFilter();
		_imageview.setColorFilter(Color.parseColor(_brush.toString()));
	}
	
	
	@Override
	public void onBackPressed() {
		// The activity finishes first, so the slide animation set next applies to this exit.
		finish();
		overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history_screen);
		// Views are bound before initScreen runs, since initScreen reads them and may start the
		// request at once.
		bindViews(savedInstanceState);
		FirebaseApp.initializeApp(this);
		initScreen();
	}
	
	
}
