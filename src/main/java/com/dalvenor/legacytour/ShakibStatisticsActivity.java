/*
 * Statistics screen. On creation it hides both the list area and the empty view. If online, it
 * sends one request built from a fixed value and two stored preference strings; if offline, it
 * finishes the whole task instead. The reply goes to StatisticsResponseCallback, which is built
 * with this activity and can reach its package-visible views and statisticsList.
 */
package com.dalvenor.legacytour;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

public class ShakibStatisticsActivity extends AppCompatActivity {

    View progressView;
    ArrayList<HashMap<String, Object>> statisticsList = new ArrayList<>();
    ListView statisticsListView;
    View listContainer;
    View emptyView;
    /**
     * Replaced by a fresh map before the request and emptied right after it is started.
     */
    private HashMap<String, Object> requestMap = new HashMap<>();
    private RequestClient statisticsRequest;
    private ResponseCallback statisticsListener;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statistics_screen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new StatisticsBackListener(this));
        progressView = findViewById(R.id.progressbar);
        statisticsListView = findViewById(R.id.statistics_list);
        listContainer = findViewById(R.id.list_container);
        emptyView = findViewById(R.id.linear_empty);

        prefs = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
        statisticsRequest = new RequestClient(this);
        statisticsListener = new StatisticsResponseCallback(this);
        // Both start hidden while the request is pending; progressView is left as the layout sets
        // it.
        listContainer.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // Offline means no request at all: finishAffinity closes this and every activity below it
        // in the task.
        if (NetworkUtils.isOffline(getApplicationContext())) {
            finishAffinity();
        } else {
            requestMap = new HashMap<>();
            requestMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            // Both values come from the same preferences file with empty defaults, so a missing
            // key sends an empty string rather than leaving the parameter out.
            requestMap.put(StringDecoder.decode(""), prefs.getString(StringDecoder.decode(""), ""));
            requestMap.put(StringDecoder.decode(""), prefs.getString(StringDecoder.decode(""), ""));
            statisticsRequest.setParams(requestMap, 0);
            // The second argument is a stored preference string followed by a fixed string, and
            // the reply goes to statisticsListener.
            statisticsRequest.startRequest(StringDecoder.decode(""), prefs.getString(StringDecoder.decode(""), "").concat(StringDecoder.decode("")), "", statisticsListener);
            requestMap.clear();
        }
    }
}
