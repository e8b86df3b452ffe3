/*
 * Robolectric tests for the list, join, rules, upload and payment screens. The helpers build the
 * intent extra, the server page and the database file these screens read, all keyed by
 * StringDecoder.decode values. serveDatabase points the system property "firebase.database" at a
 * temp file, and forgetDatabase clears it after every test so later tests see an empty tree. The
 * list tests call the response callbacks by hand and then check visibility and the paging flags.
 * The other tests drive the screens with clicks and activity results.
 */
package com.dalvenor.legacytour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import unnamed.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /** Extras put under the code's hidden key, as the list's starters put them. */
    static Intent handed(String value) {
        // Every screen here is started with one extra under the same decoded key. It carries
        // whatever single value that screen takes, such as a mode name, "4" or the rules text.
        return new Intent().putExtra(StringDecoder.decode(""), value);
    }

    /** A page of the server's list: under the hidden array key, one entry whose hidden fields hold value. */
    static String page(String value) throws Exception {
        // The shape is {key: [ {key: value} ]}, one entry only. Both the array key and the entry's
        // field key come from StringDecoder.decode. The tests expect such a short page to end
        // paging.
        JSONObject entry = new JSONObject().put(StringDecoder.decode(""), value);
        return new JSONObject().put(StringDecoder.decode(""), new JSONArray().put(entry)).toString();
    }

    /** Has the database stand-in serve one child under the hidden keys, whose hidden field holds value. */
    static void serveDatabase(String value) throws Exception {
        // Each call makes a new temp file. FirebaseDatabase.getInstance reads the tree again
        // whenever the property names a different path, so each test sees its own data.
        File file = File.createTempFile("database", ".json");
        JSONObject child = new JSONObject().put(StringDecoder.decode(""), value);
        // The file's shape is {key: {key: value}}, one child whose field holds value. A child
        // listener at the top key receives it through onChildAdded.
        Files.write(file.toPath(), new JSONObject().put(StringDecoder.decode(""), child).toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database", file.getPath());
    }

    @After
    public void forgetDatabase() {
        // Without this, the next test's screens would keep reading the previous file. With the
        // property unset, getInstance gives an empty tree.
        System.clearProperty("firebase.database");
    }

    @Test
    public void freefireListShowsItsEmptyStateWhenNoMatchOfItsModeCame() throws Exception {
        ShakibFreefireActivity activity = Robolectric.buildActivity(ShakibFreefireActivity.class, handed("solo")).setup().get();

        // The page's only entry is in mode "duo" while the screen was started for "solo". Nothing
        // matches, so the empty text must show and the list must hide.
        new FreefireResponseCallback(activity).onResponse("", page("duo"), new HashMap<>());

        assertEquals(View.VISIBLE, activity.findViewById(R.id.textview1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerview).getVisibility());
        assertTrue(activity.reachedEnd);
        assertFalse(activity.loading);
        assertEquals("the user's own entries are kept for checkSelected", 1, activity.historyList.size());
    }

    @Test
    public void ludoListKeepsTheUsersEntriesAndShowsItsEmptyState() throws Exception {
        ShakibLudoActivity activity = Robolectric.buildActivity(ShakibLudoActivity.class, handed("classic")).setup().get();

        new ResponseHandler(activity).onResponse("", page("quick"), new HashMap<>());

        // items must still hold the unmatched entry (size 1) while the empty title shows. The
        // stored list and the shown list differ here.
        assertEquals(1, activity.items.size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyTitleView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());
        assertTrue(activity.endReached);
    }

    @Test
    public void freefireKeepsPagingPastAFullPageWithNoMatchOfItsMode() throws Exception {
        ShakibFreefireActivity activity = Robolectric.buildActivity(ShakibFreefireActivity.class, handed("solo")).setup().get();
        JSONArray fullPage = new JSONArray();
        // Exactly pageLimit entries, none of them in the screen's mode, so the page is full but
        // shows nothing.
        for (int i = 0; i < activity.pageLimit; i++) fullPage.put(new JSONObject().put(StringDecoder.decode(""), "duo"));

        // loadMore is called first, as a real page would follow a request. The callback must then
        // clear loading and hide the progress bar.
        activity.loadMore();
        new FreefireResponseCallback(activity).onResponse("", new JSONObject().put(StringDecoder.decode(""), fullPage).toString(), new HashMap<>());

        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
        assertFalse("a full page: more may follow", activity.reachedEnd);
        assertFalse(activity.loading);
    }

    @Test
    public void listsCloseTheAppOnlyWhenTheDeviceIsOffline() {
        ShakibLudoActivity online = Robolectric.buildActivity(ShakibLudoActivity.class, handed("classic")).setup().get();
        // Robolectric reports a connected network by default, so a page request must leave the
        // screen open.
        online.loadNextPage();
        assertFalse(online.isFinishing());

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline, so the next screen must finish itself during
        // setup.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertTrue(Robolectric.buildActivity(ShakibLudoActivity.class, handed("classic")).setup().get().isFinishing());
    }

    @Test
    public void databaseValuesReachTheLudoListAndTheUploadScreen() throws Exception {
        serveDatabase("value-7");

        ShakibLudoActivity ludo = Robolectric.buildActivity(ShakibLudoActivity.class, handed("classic")).setup().get();
        ShakibUploadActivity upload = Robolectric.buildActivity(ShakibUploadActivity.class, handed("room")).setup().get();
        // The database listeners post to the main looper. The looper is run once here, or both
        // fields would still be empty.
        ShadowLooper.idleMainLooper();

        assertEquals("value-7", ludo.searchKey);
        assertEquals("value-7", upload.apiKey);
    }

    @Test
    public void screensStopHearingTheDatabaseOnceDestroyed() throws Exception {
        serveDatabase("value-7");

        // The listeners are posted, but the looper only runs after destroy(). The test expects
        // every field to keep its empty start. For child listeners, DatabaseReference checks
        // before each call that the listener is still registered.
        ShakibLudoActivity ludo = Robolectric.buildActivity(ShakibLudoActivity.class, handed("classic")).create().destroy().get();
        ShakibFreefireActivity freefire = Robolectric.buildActivity(ShakibFreefireActivity.class, handed("solo")).create().destroy().get();
        ShakibUploadActivity upload = Robolectric.buildActivity(ShakibUploadActivity.class, handed("room")).create().destroy().get();
        ShadowLooper.idleMainLooper();

        assertEquals("", ludo.searchKey);
        assertEquals("", freefire.lastValue);
        assertEquals("", upload.apiKey);
    }

    @Test
    public void joinTogglePicksTheNameModeAndMarksAFullRoom() {
        // "4" is the joined count. With four slots the room is full, so the hint must stay hidden.
        ShakibJoinActivity activity = Robolectric.buildActivity(ShakibJoinActivity.class, handed("4")).setup().get();
        // Checked beforehand so the test can see that checking the primary toggle clears it.
        activity.secondaryToggle.setChecked(true);

        ((CheckBox) activity.findViewById(R.id.primary_toggle)).setChecked(true);

        assertFalse(activity.secondaryToggle.isChecked());
        assertEquals(View.GONE, activity.panelOne.getVisibility());
        assertEquals(View.VISIBLE, activity.panelTwo.getVisibility());
        assertEquals(View.GONE, activity.panelThree.getVisibility());
        assertEquals("four joined of four slots: no hint that slots are open", View.GONE, activity.hintView.getVisibility());
    }

    @Test
    public void rulesScreenShowsTheMatchAndItsNumberedRules() {
        // The rules arrive as one string. Each line must become one list row, numbered from 1.
        ShakibRulesActivity activity = Robolectric.buildActivity(ShakibRulesActivity.class, handed("No teaming\nHeadshots only")).setup().get();

        ListView rules = activity.findViewById(R.id.rules_list);
        assertEquals(2, rules.getAdapter().getCount());
        View first = rules.getAdapter().getView(0, null, rules);
        assertEquals("1", ((TextView) first.findViewById(R.id.number_textview)).getText().toString());
        assertEquals("No teaming", ((TextView) first.findViewById(R.id.rule_textview)).getText().toString());
    }

    @Test
    public void uploadReadsThePickedImageAndShowsProgressWhileSending() {
        ShakibUploadActivity activity = Robolectric.buildActivity(ShakibUploadActivity.class, handed("room")).setup().get();
        activity.findViewById(R.id.preview_image).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // A click on the preview must start a picker for a result, with request code 101.
        assertEquals(101, pick.requestCode);

        Uri picked = Uri.parse("content://media/external/images/1");
        // Robolectric's content resolver serves these three bytes for the picked uri.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(picked));
        // The bytes 1, 2, 3 encode in Base64 as "AQID", so imageData holds the picked image as
        // Base64 text.
        assertEquals("AQID", activity.imageData);

        activity.findViewById(R.id.submit_button).performClick();
        // While sending, the button must be disabled and the progress bar shown.
        assertFalse(activity.findViewById(R.id.submit_button).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void paymentScreenGoesBackAndChangesNothing() {
        ShakibPaymentActivity activity = Robolectric.buildActivity(ShakibPaymentActivity.class).setup().get();
        // These are the preferences named by StringDecoder.decode. They must still be empty after
        // the back click.
        android.content.SharedPreferences prefs = activity.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);

        ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getChildAt(0).performClick();

        assertTrue(activity.isFinishing());
        assertTrue(prefs.getAll().isEmpty());
    }
}
