/*
 * Runs a home screen with four bottom-navigation items, a banner slider loaded from Firebase
 * Realtime Database, six styled cards, a profile panel and a paged feed list. onCreate inflates
 * the layout, and setupViews binds every view, creates four RequestClient instances and attaches
 * listener objects that each receive this activity. initialize then starts the slider read, styles
 * the views, asks for a permission and connects the feed list's scroll listener. onStart sends
 * three requests built from stored preferences, and refreshFeed and loadMoreFeed page through the
 * feed. The feed methods share one set of fields for paging state, read back when showFeedItems
 * parses a response.
 */
package com.dalvenor.legacytour;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.glide.slider.library.SliderLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class ShakibHomeActivity extends AppCompatActivity {

    private LinearLayout rootLayout;
    LinearLayout homeLayout;
    private LinearLayout contentLayout;
    BottomNavigationView bottomNavigation;
    private ImageView logoImage;
    private ShimmerTextView titleText;
    private LinearLayout toolbarLayout;
    private ImageView searchIcon;
    LinearLayout feedTopLayout;
    SwipeRefreshLayout homeRefreshLayout;
    SwipeRefreshLayout feedRefreshLayout;
    LinearLayout feedBottomLayout;
    private CardView sliderCard;
    private ImageView linkIcon;
    private ScrollView homeScrollView;
    SliderLayout bannerSlider;
    private CircleImageView fifthCardImage;
    private TextView fifthCardTitle;
    TextView fifthCardSubtitle;
    private CircleImageView sixthCardImage;
    private TextView sixthCardTitle;
    TextView sixthCardSubtitle;
    private ScrollView moreScrollView;
    private LinearLayout feedLayout;
    private ImageView emptyImage;
    private TextView emptyTitle;
    private TextView emptyMessage;
    private RecyclerView feedList;
    private ProgressBar loadingProgress;
    private LinearLayout profileLayout;
    private LinearLayout profileHeader;
    private LinearLayout profileInfoLayout;
    private LinearLayout profileMenuLayout;
    private LinearLayout firstStatLayout;
    private LinearLayout secondStatLayout;
    private LinearLayout thirdStatLayout;
    private LinearLayout fourthStatLayout;
    private CircleImageView profileImage;
    TextView profileName;
    TextView profileSubtitle;
    private TextView firstStatLabel;
    TextView firstStatValue;
    private LinearLayout sliderContainer;
    private CardView sectionCard;
    private ShimmerTextView sectionTitle;
    private LinearLayout sectionHeader;
    private LinearLayout sectionSpacer;
    private ShimmerTextView secondSectionTitle;
    private LinearLayout secondSectionHeader;
    LinearLayout cardsLayout;
    private LinearLayout firstCard;
    private LinearLayout secondCard;
    private CircleImageView firstCardImage;
    private TextView firstCardTitle;
    TextView firstCardSubtitle;
    private CircleImageView secondCardImage;
    private TextView secondCardTitle;
    TextView secondCardSubtitle;
    private LinearLayout thirdCard;
    private LinearLayout fourthCard;
    private CircleImageView thirdCardImage;
    private TextView thirdCardTitle;
    TextView thirdCardSubtitle;
    private CircleImageView fourthCardImage;
    private TextView fourthCardTitle;
    TextView fourthCardSubtitle;
    private LinearLayout fifthCard;
    private LinearLayout sixthCard;
    private ImageView fifthMenuArrow;
    private ImageView sixthMenuIcon;
    private TextView sixthMenuText;
    private ImageView sixthMenuArrow;
    private ImageView seventhMenuIcon;
    private TextView seventhMenuText;
    private ImageView seventhMenuArrow;
    private TextView versionText;
    SharedPreferences settings;
    RequestClient profileClient;
    ResponseCallback profileCallback;
    private ChildEventListener sliderChildListener;
    private ChildEventListener eventsChildListener;
    private TimerTask exitTask;
    private ChildEventListener updatesChildListener;
    SharedPreferences defaultPrefs;
    private RequestClient statsClient;
    private ResponseCallback statsCallback;
    private RequestClient noticeClient;
    private ResponseCallback noticeCallback;
    private OnCompleteListener tokenListener;
    private TextView secondStatLabel;
    TextView secondStatValue;
    private TextView thirdStatLabel;
    TextView thirdStatValue;
    private TextView fourthStatLabel;
    private LinearLayout firstMenuRow;
    private LinearLayout secondMenuRow;
    private LinearLayout thirdMenuRow;
    private LinearLayout fourthMenuRow;
    private LinearLayout fifthMenuRow;
    private LinearLayout sixthMenuRow;
    private LinearLayout seventhMenuRow;
    private ImageView firstMenuIcon;
    private TextView firstMenuText;
    private ImageView firstMenuArrow;
    private ImageView secondMenuIcon;
    private TextView secondMenuText;
    private ImageView secondMenuArrow;
    private ImageView thirdMenuIcon;
    private TextView thirdMenuText;
    private ImageView thirdMenuArrow;
    private ImageView fourthMenuIcon;
    private TextView fourthMenuText;
    private ImageView fourthMenuArrow;
    private ImageView fifthMenuIcon;
    private TextView fifthMenuText;
    AlertDialog alertDialog;
    private RequestClient feedClient;
    private ResponseCallback feedCallback;
    private FloatingActionButton fab;
    /**
     * One shared Timer. onBackPressed schedules a new task on it at every press that reaches the
     * exit branch.
     */
    private Timer timer = new Timer();
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Exit state for the double-press check in onBackPressed. Only the values 0 and 1 are written
     * in this class, and a second press that finds 1 closes the task.
     */
    double backPressed = 0;
    double offsetValue = 0;
    String pendingName = "";
    String versionName = "";
    HashMap<String, Object> dataMap = new HashMap<>();
    HashMap<String, Object> extraMap = new HashMap<>();
    double pendingValue = 0;
    private HashMap<String, Object> entryMap = new HashMap<>();
    /**
     * Loop counter and match flag used only inside updateSelection. They are kept as doubles and
     * cast to int for list access.
     */
    private double selectionIndex = 0;
    private double selectionFound = 0;
    boolean isSelected = false;
    String pendingQuery = "";
    String statusText = "";
    private HashMap<String, Object> tempMap = new HashMap<>();
    /**
     * Feed paging state. refreshFeed sets it to 1, loadMoreFeed sends it as the page parameter,
     * and showFeedItems advances it after a full page arrives.
     */
    private double currentPage = 0;
    /**
     * True while a refresh is in progress. showFeedItems then clears the old items first and may
     * show the empty-state views.
     */
    private boolean isFirstLoad = false;
    boolean isLoading = false;
    boolean isLastPage = false;
    private boolean flag = false;
    /**
     * Set to 100 in initialize. showFeedItems compares each response's length against it to detect
     * the last page.
     */
    double pageSize = 0;
    ArrayList<String> itemNames = new ArrayList<>();
    ArrayList<String> itemIds = new ArrayList<>();
    ArrayList<HashMap<String, Object>> itemMaps = new ArrayList<>();
    ArrayList<String> sliderTitles = new ArrayList<>();
    ArrayList<String> sliderLinks = new ArrayList<>();
    ArrayList<String> sliderImages = new ArrayList<>();
    /**
     * The same list instance is handed to GameListAdapter. Items that showFeedItems appends here
     * become visible after notifyDataSetChanged, without building a new adapter.
     */
    private ArrayList<HashMap<String, Object>> feedItems = new ArrayList<>();
    /**
     * Filled by parseEntries and scanned by updateSelection, so parseEntries has to run first for
     * a selection to be found.
     */
    private ArrayList<HashMap<String, Object>> entries = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> itemList = new ArrayList<>();
    ArrayList<String> sliderUrls = new ArrayList<>();
    ArrayList<String> linkList = new ArrayList<>();
    ArrayList<String> sliderIds = new ArrayList<>();
    private ArrayList<String> tagList = new ArrayList<>();
    /**
     * These references are resolved as field initializers, so they exist when the activity object
     * is constructed, before onCreate runs.
     */
    private DatabaseReference sliderRef = database.getReference(StringDecoder.decode(""));
    private DatabaseReference eventsRef = database.getReference(StringDecoder.decode(""));
    Intent launchIntent = new Intent();
    Intent shareIntent = new Intent();
    private DatabaseReference updatesRef = database.getReference(StringDecoder.decode(""));


    /**
     * Binds views by id and must run after setContentView, because findViewById looks up the
     * inflated layout. It then creates the preference handles and clients, attaches click, refresh
     * and navigation listeners, and finally registers the database child listeners.
     */
    private void setupViews(Bundle savedInstanceState) {
        fab = findViewById(R.id.fab);
        rootLayout = findViewById(R.id.root_layout);
        homeLayout = findViewById(R.id.home_layout);
        contentLayout = findViewById(R.id.content_layout);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        logoImage = findViewById(R.id.logo_image);
        titleText = findViewById(R.id.title_text_view);
        toolbarLayout = findViewById(R.id.toolbar_layout);
        searchIcon = findViewById(R.id.search_icon);
        feedTopLayout = findViewById(R.id.feed_top_layout);
        homeRefreshLayout = findViewById(R.id.home_refresh_layout);
        feedRefreshLayout = findViewById(R.id.feed_refresh_layout);
        feedBottomLayout = findViewById(R.id.feed_bottom_layout);
        sliderCard = findViewById(R.id.slider_card);
        linkIcon = findViewById(R.id.link_icon);
        homeScrollView = findViewById(R.id.home_scroll_view);
        sliderContainer = findViewById(R.id.slider_container);
        sectionCard = findViewById(R.id.section_card);
        sectionTitle = findViewById(R.id.section_title);
        sectionHeader = findViewById(R.id.section_header);
        sectionSpacer = findViewById(R.id.section_spacer);
        secondSectionTitle = findViewById(R.id.second_section_title);
        secondSectionHeader = findViewById(R.id.second_section_header);
        cardsLayout = findViewById(R.id.cards_layout);
        firstCard = findViewById(R.id.first_card);
        secondCard = findViewById(R.id.second_card);
        firstCardImage = findViewById(R.id.first_card_image);
        firstCardTitle = findViewById(R.id.first_card_title);
        firstCardSubtitle = findViewById(R.id.first_card_subtitle);
        secondCardImage = findViewById(R.id.second_card_image);
        secondCardTitle = findViewById(R.id.second_card_title);
        secondCardSubtitle = findViewById(R.id.second_card_subtitle);
        thirdCard = findViewById(R.id.third_card);
        fourthCard = findViewById(R.id.fourth_card);
        thirdCardImage = findViewById(R.id.third_card_image);
        thirdCardTitle = findViewById(R.id.third_card_title);
        thirdCardSubtitle = findViewById(R.id.third_card_subtitle);
        fourthCardImage = findViewById(R.id.fourth_card_image);
        fourthCardTitle = findViewById(R.id.fourth_card_title);
        fourthCardSubtitle = findViewById(R.id.fourth_card_subtitle);
        fifthCard = findViewById(R.id.fifth_card);
        sixthCard = findViewById(R.id.sixth_card);
        fifthCardImage = findViewById(R.id.fifth_card_image);
        fifthCardTitle = findViewById(R.id.fifth_card_title);
        fifthCardSubtitle = findViewById(R.id.fifth_card_subtitle);
        sixthCardImage = findViewById(R.id.sixth_card_image);
        sixthCardTitle = findViewById(R.id.sixth_card_title);
        sixthCardSubtitle = findViewById(R.id.sixth_card_subtitle);
        moreScrollView = findViewById(R.id.more_scroll_view);
        feedLayout = findViewById(R.id.feed_layout);
        emptyImage = findViewById(R.id.empty_image);
        emptyTitle = findViewById(R.id.empty_title);
        emptyMessage = findViewById(R.id.empty_message);
        feedList = findViewById(R.id.feed_list);
        loadingProgress = findViewById(R.id.loading_progress);
        profileLayout = findViewById(R.id.profile_layout);
        profileHeader = findViewById(R.id.profile_header);
        profileInfoLayout = findViewById(R.id.profile_info_layout);
        profileMenuLayout = findViewById(R.id.profile_menu_layout);
        firstStatLayout = findViewById(R.id.first_stat_layout);
        secondStatLayout = findViewById(R.id.second_stat_layout);
        thirdStatLayout = findViewById(R.id.third_stat_layout);
        fourthStatLayout = findViewById(R.id.fourth_stat_layout);
        profileImage = findViewById(R.id.profile_image);
        profileName = findViewById(R.id.profile_name);
        profileSubtitle = findViewById(R.id.profile_subtitle);
        firstStatLabel = findViewById(R.id.first_stat_label);
        firstStatValue = findViewById(R.id.first_stat_value);
        secondStatLabel = findViewById(R.id.second_stat_label);
        secondStatValue = findViewById(R.id.second_stat_value);
        thirdStatLabel = findViewById(R.id.third_stat_label);
        thirdStatValue = findViewById(R.id.third_stat_value);
        fourthStatLabel = findViewById(R.id.fourth_stat_label);
        firstMenuRow = findViewById(R.id.first_menu_row);
        secondMenuRow = findViewById(R.id.second_menu_row);
        thirdMenuRow = findViewById(R.id.third_menu_row);
        fourthMenuRow = findViewById(R.id.fourth_menu_row);
        fifthMenuRow = findViewById(R.id.fifth_menu_row);
        sixthMenuRow = findViewById(R.id.sixth_menu_row);
        seventhMenuRow = findViewById(R.id.seventh_menu_row);
        firstMenuIcon = findViewById(R.id.first_menu_icon);
        firstMenuText = findViewById(R.id.first_menu_text);
        firstMenuArrow = findViewById(R.id.first_menu_arrow);
        secondMenuIcon = findViewById(R.id.second_menu_icon);
        secondMenuText = findViewById(R.id.second_menu_text);
        secondMenuArrow = findViewById(R.id.second_menu_arrow);
        thirdMenuIcon = findViewById(R.id.third_menu_icon);
        thirdMenuText = findViewById(R.id.third_menu_text);
        thirdMenuArrow = findViewById(R.id.third_menu_arrow);
        fourthMenuIcon = findViewById(R.id.fourth_menu_icon);
        fourthMenuText = findViewById(R.id.fourth_menu_text);
        fourthMenuArrow = findViewById(R.id.fourth_menu_arrow);
        fifthMenuIcon = findViewById(R.id.fifth_menu_icon);
        fifthMenuText = findViewById(R.id.fifth_menu_text);
        fifthMenuArrow = findViewById(R.id.fifth_menu_arrow);
        sixthMenuIcon = findViewById(R.id.sixth_menu_icon);
        sixthMenuText = findViewById(R.id.sixth_menu_text);
        sixthMenuArrow = findViewById(R.id.sixth_menu_arrow);
        seventhMenuIcon = findViewById(R.id.seventh_menu_icon);
        seventhMenuText = findViewById(R.id.seventh_menu_text);
        seventhMenuArrow = findViewById(R.id.seventh_menu_arrow);
        versionText = findViewById(R.id.version_text);

        // Two preference files opened in private mode. defaultPrefs supplies the request
        // parameters and URL prefixes used in onStart, refreshFeed and loadMoreFeed.
        settings = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
        profileClient = new RequestClient(this);
        defaultPrefs = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
        statsClient = new RequestClient(this);
        noticeClient = new RequestClient(this);
        feedClient = new RequestClient(this);

        // Each listener is given this activity so that it can reach the activity's public methods
        // and package-visible fields.
        bottomNavigation.setOnNavigationItemSelectedListener(new NavigationListener(this));
        searchIcon.setOnClickListener(new SearchClickListener(this));
        homeRefreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        feedRefreshLayout.setOnRefreshListener(new ActivityRefreshListener(this));
        linkIcon.setOnClickListener(new LinkClickListener(this));
        firstCard.setOnClickListener(new FreefireOpenListener(this));
        secondCard.setOnClickListener(new FreefireSecondCardListener(this));
        thirdCard.setOnClickListener(new FreefireLaunchListener(this));
        fourthCard.setOnClickListener(new FreefireFourthCardListener(this));
        fifthCard.setOnClickListener(new FifthCardClickListener(this));
        sixthCard.setOnClickListener(new SixthCardClickListener(this));
        firstMenuRow.setOnClickListener(new FirstMenuClickListener(this));
        secondMenuRow.setOnClickListener(new SecondMenuClickListener(this));
        thirdMenuRow.setOnClickListener(new ThirdMenuClickListener(this));
        fourthMenuRow.setOnClickListener(new FourthMenuClickListener(this));
        fifthMenuRow.setOnClickListener(new FifthMenuClickListener(this));
        sixthMenuRow.setOnClickListener(new SixthMenuClickListener(this));
        seventhMenuRow.setOnClickListener(new SeventhMenuClickListener(this));
        fab.setOnClickListener(new FabClickListener(this));

        // The callbacks are created here, in onCreate, and onStart passes them to startRequest.
        // Because onStart follows onCreate, they already exist when the requests are sent.
        profileCallback = new ProfileResponse(this);
        sliderChildListener = new SliderChildListener(this);
        // The exact listener instances are stored in fields, because onDestroy removes them by
        // reference and a different instance would leave this one attached.
        sliderRef.addChildEventListener(sliderChildListener);
        eventsChildListener = new EventsChildListener(this);
        eventsRef.addChildEventListener(eventsChildListener);
        updatesChildListener = new UpdateChildListener(this);
        updatesRef.addChildEventListener(updatesChildListener);
        statsCallback = new HomeCountsCallback(this);
        noticeCallback = new HomeListCallback(this);
        tokenListener = new TokenCompleteListener(this);
        feedCallback = new HomeDataCallback(this);
    }

    /**
     * Runs after views, clients and Firebase are ready. It starts the slider read, applies
     * styling, checks one runtime permission and sets up the feed list.
     */
    private void initialize() {
        loadHomeData();
        setupStyles();
        // Requests the permission only when it is not already granted. The request code 1 is the
        // value handed back in the permission result callback.
        if(ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) ActivityCompat.requestPermissions(this, new String[]{StringDecoder.decode("")}, 1);
        // With 100 items per page, a response shorter than this tells showFeedItems that no
        // further page exists.
        pageSize = 100;
        // The same layout manager is given to both the RecyclerView and the scroll listener, so
        // the listener works with the list's actual layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        feedList.setLayoutManager(layoutManager);
        feedList.addOnScrollListener(new HomeScrollListener(this, layoutManager));
    }

    /**
     * The pivot sits at half the width and 70 percent of the height, so the view grows from 90
     * percent back to full size around a point slightly below its centre.
     */
    public void _clickAnimation(final View _view) {
        // Setting Scale Animation (from 90% to 100%)
        ScaleAnimation scale = new ScaleAnimation((float)0.9, (float)1, (float)0.9, (float)1, Animation.RELATIVE_TO_SELF, (float)0.5, Animation.RELATIVE_TO_SELF, (float)0.7);
        scale.setDuration(300);
        // Keeps the final, full-size transform applied after the 300 ms animation ends, instead of
        // letting the view snap back to its pre-animation state.
        scale.setFillAfter(true);

        // Start animation
        _view.startAnimation(scale);
    }

    /**
     * Builds the navigation menu in code, marks the second item as checked and hides the feed
     * sections, so the home section is what appears first. It then styles cards, panels and fonts.
     */
    public void setupStyles() {
        bottomNavigation.setElevation(0);
        // The menu ids 0 to 3 follow insertion order, so getItem(1) below refers to the item added
        // with id 1.
        bottomNavigation.getMenu().add(0, 0, 0, StringDecoder.decode("")).setIcon(R.drawable.ic_nav_profile);
        bottomNavigation.getMenu().add(0, 1, 0, StringDecoder.decode("")).setIcon(R.drawable.ic_nav_home);
        bottomNavigation.getMenu().add(0, 2, 0, StringDecoder.decode("")).setIcon(R.drawable.ic_nav_feed);
        bottomNavigation.getMenu().add(0, 3, 0, StringDecoder.decode("")).setIcon(R.drawable.ic_nav_menu);
        bottomNavigation.getMenu().getItem(1).setChecked(true);

        // 0xFF2196F3 is an ARGB value with full alpha, so the button tint is opaque.
        fab.setBackgroundTintList(ColorStateList.valueOf(0xFF2196F3));
        // Hiding all three feed views here gives the same layout state that onBackPressed restores
        // when it returns to home.
        feedTopLayout.setVisibility(View.GONE);
        feedRefreshLayout.setVisibility(View.GONE);
        feedBottomLayout.setVisibility(View.GONE);

        // An ARGB value of 0x00000000 has zero alpha, so the cards draw no background colour of
        // their own and the child backgrounds show through.
        sliderCard.setCardBackgroundColor(0x00000000);
        sectionCard.setCardBackgroundColor(0x00000000);

        // One Shimmer instance with a 2000 ms cycle is started on sectionTitle here and again on
        // secondSectionTitle further down.
        Shimmer shimmer = new Shimmer();
        shimmer.setDuration(2000);
        shimmer.start(sectionTitle);

        // The 11 dp corner radius is converted to pixels for the current screen density. A stroke
        // width of 0 means no visible outline is drawn around the card.
        applyCardStyle(firstCard, StringDecoder.decode(""), StringDecoder.decode(""), AppUtils.dpToPx(getApplicationContext(), 11), 0, StringDecoder.decode(""));
        applyCardStyle(secondCard, StringDecoder.decode(""), StringDecoder.decode(""), AppUtils.dpToPx(getApplicationContext(), 11), 0, StringDecoder.decode(""));
        applyCardStyle(thirdCard, StringDecoder.decode(""), StringDecoder.decode(""), AppUtils.dpToPx(getApplicationContext(), 11), 0, StringDecoder.decode(""));
        applyCardStyle(fourthCard, StringDecoder.decode(""), StringDecoder.decode(""), AppUtils.dpToPx(getApplicationContext(), 11), 0, StringDecoder.decode(""));

        shimmer.start(secondSectionTitle);

        applyCardStyle(fifthCard, StringDecoder.decode(""), StringDecoder.decode(""), AppUtils.dpToPx(getApplicationContext(), 11), 0, StringDecoder.decode(""));
        applyCardStyle(sixthCard, StringDecoder.decode(""), StringDecoder.decode(""), AppUtils.dpToPx(getApplicationContext(), 11), 0, StringDecoder.decode(""));

        emptyTitle.setTextSize(23);
        emptyMessage.setTextSize(17);

        profileHeader.setElevation(5);
        // The three profile panels share the opaque colour 0xFF1B1C1E and an elevation of 5, and
        // differ only in the first value passed: 15, 10 and 5.
        profileHeader.setBackground(new ProfileHeaderDrawable(this).setCornerAndColor(15, 0xFF1B1C1E));
        profileInfoLayout.setElevation(5);
        profileInfoLayout.setBackground(new ProfileInfoDrawable(this).setCornerAndColor(10, 0xFF1B1C1E));
        profileMenuLayout.setElevation(5);
        profileMenuLayout.setBackground(new ProfileMenuDrawable(this).setCornerAndColor(5, 0xFF1B1C1E));

        homeScrollView.setVerticalScrollBarEnabled(false);
        moreScrollView.setVerticalScrollBarEnabled(false);

        // Display app version
        try {
            // Reads this app's own package info. If the lookup throws, the stack trace is printed,
            // versionName stays empty and versionText keeps whatever text the layout gave it.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionText.setText(StringDecoder.decode("").concat(versionName));
        } catch (PackageManager.NameNotFoundException e) { e.printStackTrace(); }

        // The second argument is a Typeface style: 1 is BOLD, used for the card titles, and 0 is
        // NORMAL, used for the subtitles. Each call loads the font asset again.
        firstCardTitle.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 1);
        secondCardTitle.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 1);
        fifthCardTitle.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 1);
        sixthCardTitle.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 1);
        thirdCardTitle.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 1);
        fourthCardTitle.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 1);
        firstCardSubtitle.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);
        secondCardSubtitle.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);
        fifthCardSubtitle.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);
        sixthCardSubtitle.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);
        thirdCardSubtitle.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);
        fourthCardSubtitle.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);

        // A separate Shimmer with the same 2000 ms duration animates the title.
        Shimmer titleShimmer = new Shimmer();
        titleShimmer.setDuration(2000);
        titleShimmer.start(titleText);

        titleText.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);
        profileName.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);
        profileSubtitle.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);
        firstStatValue.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);
        secondStatValue.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);
        thirdStatValue.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);
        sectionTitle.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);
        secondSectionTitle.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), 0);
    }

    /**
     * Builds a rounded, filled GradientDrawable and wraps it in a RippleDrawable, so the view
     * shows a ripple of ripple_color when touched. Color.parseColor throws
     * IllegalArgumentException for an unparseable string, which this method does not catch.
     */
    public void applyCardStyle(View _view, String bg_color, String ripple_color, double radius, double stroke, String color_stroke) {
        android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
        gd.setColor(Color.parseColor(bg_color));
        // The radius is narrowed to float, and the stroke width is truncated to int on the next
        // line, so a width of 1.8 becomes 1.
        gd.setCornerRadius((float)radius);
        gd.setStroke((int)stroke, Color.parseColor(StringDecoder.decode("") + color_stroke.replace(StringDecoder.decode(""), "")));
        // A single empty state array matches every view state, so the ripple colour applies
        // whether the view is pressed, focused or idle. The null mask bounds the ripple by the
        // content drawable.
        android.content.res.ColorStateList rip = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{ Color.parseColor(ripple_color)});
        android.graphics.drawable.RippleDrawable rd = new android.graphics.drawable.RippleDrawable(rip,gd,null);
        _view.setBackground(rd);
    }


    /**
     * Clears any earlier filter, then tints the image with the parsed colour. setColorFilter with
     * an int uses the SRC_ATOP blending mode.
     */
    public void tintIcon(ImageView imageview, String color) {
        imageview.clearColorFilter();
        imageview.setColorFilter(Color.parseColor(color.toString()));
    }

    /**
     * Scans every entry and sets isSelected to true when one entry matches on three fields: the
     * first equals a fixed value, the second equals a stored preference and the third equals
     * _name. The loop does not stop early. Example: with three entries and a match at index 2,
     * selectionFound becomes 1 and isSelected stays true.
     */
    public void updateSelection(String _name) {
        selectionIndex = 0;
        selectionFound = 0;
        // With an empty list the loop body never runs, selectionFound stays 0 and the method ends
        // with isSelected set to false.
        for(int i = 0; i < (int)(entries.size()); i++) {
            // An entry without the looked-up key returns null from get, and toString on that
            // throws a NullPointerException, which this method does not catch.
            if (entries.get((int)selectionIndex).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
                if (entries.get((int)selectionIndex).get(StringDecoder.decode("")).toString().equals(defaultPrefs.getString(StringDecoder.decode(""), ""))) {
                    if (entries.get((int)selectionIndex).get(StringDecoder.decode("")).toString().equals(_name)) {
                        selectionFound = 1;
                        isSelected = true;
                    }
                }
            }
            selectionIndex++;
        }
        // isSelected is cleared only when no entry matched. A match found earlier in the scan is
        // not undone by the entries that follow it.
        if (selectionFound == 0) isSelected = false;
    }

    /**
     * Replaces entries with the objects in the JSON array stored under key in the top-level
     * object. Each element contributes three string fields.
     */
    public void parseEntries(String json, String key) {
        entryMap.clear();
        entries.clear();
        try {
            // Invalid JSON, a missing key or a missing field throws and ends the loop silently.
            // Example: in a five-element array where the fourth element lacks a field, entries
            // ends up holding only the first three.
            JSONArray array = new JSONObject(json).getJSONArray(key);
            for(int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                // A new map per element is required, because entries keeps references. Reusing one
                // map would make every list slot show the last element's values.
                entryMap = new HashMap<>();
                entryMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                entryMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                entryMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                entries.add(entryMap);
            }
        }
        catch (Exception ignored) {

        }
    }


    /**
     * Clears the three slider lists before starting a one-time read of sliderRef, so a repeated
     * call begins with empty lists rather than the results of an earlier load.
     */
    public void loadHomeData() {
        sliderTitles.clear();
        sliderLinks.clear();
        sliderImages.clear();
        sliderRef.addListenerForSingleValueEvent(new SliderDataListener(this));
    }

    /**
     * Same steps as applyCardStyle: a filled, rounded, stroked GradientDrawable wrapped in a
     * RippleDrawable with one colour for all states and no mask.
     */
    public void applyOutlineCardStyle(View _view, String bg_color, String ripple_color, double radius, double stroke, String color_stroke) {
        android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
        gd.setColor(Color.parseColor(bg_color));
        gd.setCornerRadius((float)radius);
        gd.setStroke((int)stroke, Color.parseColor(StringDecoder.decode("") + color_stroke.replace(StringDecoder.decode(""), "")));
        android.content.res.ColorStateList rip = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{ Color.parseColor(ripple_color)});
        android.graphics.drawable.RippleDrawable rd = new android.graphics.drawable.RippleDrawable(rip,gd,null);
        _view.setBackground(rd);
    }


    /**
     * Parses one feed page from the JSON array stored under the key status in message. It updates
     * paging, appends the items and then switches between the list and the empty-state views.
     */
    public void showFeedItems(String message, String status) {
        try {
            // During a refresh the old items are dropped before parsing. If parsing then fails,
            // the list is left empty and the empty-state branch below runs.
            if (isFirstLoad) feedItems.clear();
            JSONArray array = new JSONObject(message).getJSONArray(status);
            // Example with pageSize 100: a response of 100 items moves currentPage from 1 to 2 for
            // the next loadMoreFeed, while 37 items mark the last page and leave currentPage
            // unchanged.
            if (array.length() < pageSize) isLastPage = true; else currentPage++;
            for(int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                loadingProgress.setVisibility(View.GONE);
                // Each item gets its own map holding eleven string fields, because feedItems
                // stores references to the maps rather than their values.
                dataMap = new HashMap<>();
                dataMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                dataMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                dataMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                dataMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                dataMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                dataMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                dataMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                dataMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                dataMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                dataMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                dataMap.put(StringDecoder.decode(""), obj.getString(StringDecoder.decode("")));
                feedItems.add(dataMap);
                // The adapter is created when the first item is added. After that, each added item
                // triggers a full notifyDataSetChanged.
                if (feedList.getAdapter() == null) {
                    feedList.setAdapter(new GameListAdapter(ShakibHomeActivity.this, feedItems));
                } else feedList.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception ignored) {}
        // This block sits outside the try, so it runs even when parsing fails. Any items added
        // before the failure still count toward the list being shown.
        if (feedItems.size() > 0) {
            emptyImage.setVisibility(View.GONE);
            emptyTitle.setVisibility(View.GONE);
            emptyMessage.setVisibility(View.GONE);
            feedList.setVisibility(View.VISIBLE);
        } else {
            // An empty result ends paging. The empty-state views appear only during a refresh, so
            // a later empty page keeps the items already loaded on screen.
            isLastPage = true;
            if (isFirstLoad) {
                emptyImage.setVisibility(View.VISIBLE);
                emptyTitle.setVisibility(View.VISIBLE);
                emptyMessage.setVisibility(View.VISIBLE);
                feedList.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.GONE);
            }
        }
        // isLoading is reset and the refresh spinner is stopped at the end of every call, whether
        // or not parsing succeeded.
        isLoading = false;
        feedRefreshLayout.setRefreshing(false);
    }

    public void fetchInstanceId() {
        // The instance id is fetched asynchronously, and the result is handled by the listener's
        // completion callback.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new InstanceIdListener(this));
    }

    /**
     * Resets paging to page 1 as a first load, then requests the page. When the device is offline
     * it instead calls finishAffinity, which finishes this activity and the ones below it in the
     * same task that share its affinity.
     */
    public void refreshFeed() {
        loadingProgress.setVisibility(View.GONE);
        currentPage = 1;
        isFirstLoad = true;
        isLoading = false;
        isLastPage = false;
        if (NetworkUtils.isOffline(getApplicationContext())) {
            finishAffinity();
        } else {
            dataMap = new HashMap<>();
            dataMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            dataMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            dataMap.put(StringDecoder.decode(""), defaultPrefs.getString(StringDecoder.decode(""), ""));
            dataMap.put(StringDecoder.decode(""), defaultPrefs.getString(StringDecoder.decode(""), ""));
            // Casting to long sends the page as "1" rather than the "1.0" that String.valueOf
            // would give for the double.
            dataMap.put(StringDecoder.decode(""), String.valueOf((long)(currentPage)));
            feedClient.setParams(dataMap, 0);
            // The request URL is a stored prefix joined to the toString of a LabelDecoderFive
            // object. The response goes to feedCallback, the same callback used by loadMoreFeed.
            feedClient.startRequest(StringDecoder.decode(""), defaultPrefs.getString(StringDecoder.decode(""), "").concat(new LabelDecoderFive(this).toString()), "", feedCallback);
            dataMap.clear();
        }
    }

    /**
     * Requests the page held in currentPage as an append, since isFirstLoad is false, and shows
     * the progress bar. showFeedItems hides the bar again once an item arrives and sets isLoading
     * back to false.
     */
    public void loadMoreFeed() {
        loadingProgress.setVisibility(View.VISIBLE);
        isLoading = true;
        isFirstLoad = false;
        if (NetworkUtils.isOffline(getApplicationContext())) {
            finishAffinity();
        } else {
            dataMap = new HashMap<>();
            dataMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            dataMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            dataMap.put(StringDecoder.decode(""), defaultPrefs.getString(StringDecoder.decode(""), ""));
            dataMap.put(StringDecoder.decode(""), defaultPrefs.getString(StringDecoder.decode(""), ""));
            dataMap.put(StringDecoder.decode(""), String.valueOf((long)(currentPage)));
            feedClient.setParams(dataMap, 0);
            feedClient.startRequest(StringDecoder.decode(""), defaultPrefs.getString(StringDecoder.decode(""), "").concat(new LabelDecoderSix(this).toString()), "", feedCallback);
            dataMap.clear();
        }
    }

    @Override
    public void onBackPressed() {
        // A hidden home refresh layout means another section is showing. In that case the first
        // back press restores the home section and checks its navigation item, then returns
        // without touching the exit state.
        if (homeRefreshLayout.getVisibility() == View.GONE) {
            homeLayout.setVisibility(View.VISIBLE);
            feedTopLayout.setVisibility(View.GONE);
            homeRefreshLayout.setVisibility(View.VISIBLE);
            feedRefreshLayout.setVisibility(View.GONE);
            feedBottomLayout.setVisibility(View.GONE);

            bottomNavigation.getMenu().getItem(1).setChecked(true);
            return;
        }
        // Two presses are needed to exit: the first shows a message and sets backPressed to 1, and
        // a press that finds 1 closes the task with finishAffinity.
        if (backPressed == 1) finishAffinity();
        else {
            AppUtils.showMessage(getApplicationContext(), StringDecoder.decode(""));
            backPressed = 1;
        }
        // A new task is scheduled 1000 ms later on the shared timer at every press that reaches
        // this point. TimerTask runs on the timer's own background thread, not the UI thread.
        exitTask = new SliderResetTask(this);
        timer.schedule(exitTask, 1000);
    }

    /**
     * The order matters: the layout is inflated before views are looked up, and initialize runs
     * last because it uses those views, the clients and sliderRef.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen);
        setupViews(savedInstanceState);
        FirebaseApp.initializeApp(this);
        initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sliderRef.removeEventListener(sliderChildListener);
        eventsRef.removeEventListener(eventsChildListener);
        updatesRef.removeEventListener(updatesChildListener);
    }

    /**
     * Runs each time the activity becomes visible, so the three requests are sent again on every
     * return to this screen. When offline, it closes the task and returns before sending any
     * request.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (NetworkUtils.isOffline(getApplicationContext())) {
            finishAffinity();
            return;
        }
        // Each of the three requests gets a fresh map with three entries: a fixed value and two
        // stored preference values.
        dataMap = new HashMap<>();
        dataMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        dataMap.put(StringDecoder.decode(""), defaultPrefs.getString(StringDecoder.decode(""), ""));
        dataMap.put(StringDecoder.decode(""), defaultPrefs.getString(StringDecoder.decode(""), ""));
        profileClient.setParams(dataMap, 0);
        // The URL is a stored prefix joined to the toString of a LabelDecoderTwo object, and the
        // response goes to profileCallback. The two requests below follow the same pattern, each
        // with its own client and callback.
        profileClient.startRequest(StringDecoder.decode(""), defaultPrefs.getString(StringDecoder.decode(""), "").concat(new LabelDecoderTwo(this).toString()), "", profileCallback);
        dataMap.clear();
        dataMap = new HashMap<>();
        dataMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        dataMap.put(StringDecoder.decode(""), defaultPrefs.getString(StringDecoder.decode(""), ""));
        dataMap.put(StringDecoder.decode(""), defaultPrefs.getString(StringDecoder.decode(""), ""));
        statsClient.setParams(dataMap, 0);
        statsClient.startRequest(StringDecoder.decode(""), defaultPrefs.getString(StringDecoder.decode(""), "").concat(new LabelDecoderThree(this).toString()), "", statsCallback);
        dataMap.clear();
        dataMap = new HashMap<>();
        dataMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        dataMap.put(StringDecoder.decode(""), defaultPrefs.getString(StringDecoder.decode(""), ""));
        dataMap.put(StringDecoder.decode(""), defaultPrefs.getString(StringDecoder.decode(""), ""));
        noticeClient.setParams(dataMap, 0);
        noticeClient.startRequest(StringDecoder.decode(""), defaultPrefs.getString(StringDecoder.decode(""), "").concat(new LabelDecoderFour(this).toString()), "", noticeCallback);
        dataMap.clear();
    }

}
