/*
 * Robolectric tests for two list screens, each built directly with no network. The statistics
 * screen gets its responses through StatisticsResponseCallback. It must trade its progress view
 * for the server's rows, or show its empty view for an empty array, or close on a body it cannot
 * read. The history adapter gets a recycled row and must rebind it to the new row's status.
 */
package com.dalvenor.legacytour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class HistoryStatisticsTest {

    @Test
    public void statisticsShowTheServersRowsOrTheEmptyView() {
        ShakibStatisticsActivity screen = Robolectric.buildActivity(ShakibStatisticsActivity.class).create().get();
        assertEquals(View.VISIBLE, screen.progressView.getVisibility());

        // The body is a one-element JSON array whose only field, keyed by StringDecoder.decode,
        // holds "12". The tag and headers are left empty because only the screen's reaction is
        // checked.
        new StatisticsResponseCallback(screen).onResponse("", "[{\"" + StringDecoder.decode("") + "\": \"12\"}]", new HashMap<>());

        assertEquals(View.GONE, screen.progressView.getVisibility());
        assertEquals(View.VISIBLE, screen.listContainer.getVisibility());
        ListView list = screen.statisticsListView;
        View row = list.getAdapter().getView(0, null, list);
        // Row 0 must show "1", so the number column counts from one. The year column shows the
        // field's own text.
        assertEquals("1", ((TextView) row.findViewById(R.id.number_textview)).getText().toString());
        assertEquals("12", ((TextView) row.findViewById(R.id.year_textview)).getText().toString());

        // Each case gets a fresh screen, because the first screen's views have already left their
        // loading state.
        ShakibStatisticsActivity empty = Robolectric.buildActivity(ShakibStatisticsActivity.class).create().get();
        new StatisticsResponseCallback(empty).onResponse("", "[]", new HashMap<>());
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        assertEquals(View.GONE, empty.listContainer.getVisibility());

        ShakibStatisticsActivity unreadable = Robolectric.buildActivity(ShakibStatisticsActivity.class).create().get();
        new StatisticsResponseCallback(unreadable).onResponse("", "", new HashMap<>());
        assertTrue("an empty body is a failed load, not an empty list", unreadable.isFinishing());
    }

    @Test
    public void aReusedHistoryRowShowsItsOwnStatus() {
        // Built without create(), so the screen's onCreate never runs. The screen is only handed
        // to the adapter as its first argument.
        ShakibHistoryActivity screen = Robolectric.buildActivity(ShakibHistoryActivity.class).get();
        ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
        for (String status : new String[]{"won", "pending"}) {
            HashMap<String, Object> row = new HashMap<>();
            row.put(StringDecoder.decode(""), status);
            rows.add(row);
        }
        HistoryListAdapter adapter = new HistoryListAdapter(screen, rows);

        View view = adapter.getView(0, null, null);
        // Row 0's view is passed back as convertView for row 1. This drives the recycling path,
        // which must overwrite the earlier "won" status.
        view = adapter.getView(1, view, null);

        // The expected text is the StringDecoder.decode prefix followed by the raw status.
        assertEquals(StringDecoder.decode("") + "pending", ((TextView) view.findViewById(R.id.trip_status_text)).getText().toString());
    }
}
