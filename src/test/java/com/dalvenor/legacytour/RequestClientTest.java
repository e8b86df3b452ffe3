/*
 * Tests RequestClient against a local MockWebServer. Parameters must become a form body for POST
 * and a query for GET, and the body must come back through ResponseCallback with its tag. An
 * unreachable server, a body cut off partway and a request that cannot be built must each end in
 * onFailure. Recorder keeps each callback's arguments and whether it ran on the main looper. await
 * polls while running that looper, because the callbacks arrive there. Each client gets a fully
 * set-up payment screen.
 */
package com.dalvenor.legacytour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class RequestClientTest {

    /**
     * JUnit makes a new test instance for every test, so each test has its own server, and stop
     * shuts it down.
     */
    private final MockWebServer server = new MockWebServer();

    /** What reached a callback, and whether it came on the UI thread. */
    static class Recorder implements ResponseCallback {
        String tag;
        String body;
        String error;
        /**
         * Set by whichever callback came last, so the tests check it together with body or error.
         */
        boolean onMainThread;

        @Override
        public void onResponse(String tag, String response, HashMap<String, Object> headers) {
            this.tag = tag;
            this.body = response;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailure(String tag, String message) {
            this.tag = tag;
            this.error = message;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        /**
         * A callback counts as done once body or error is non-null. An empty body string still
         * counts.
         */
        boolean done() {
            return body != null || error != null;
        }
    }

    /** Runs the UI thread's queue until the callback has come, for at most ten seconds. */
    static void await(Recorder recorder) throws InterruptedException {
        // 200 rounds of 50 ms make the ten seconds. Each round idles the main looper to run any
        // callback posted there meanwhile. If nothing comes, the method returns quietly and the
        // asserts fail instead.
        for (int i = 0; i < 200 && !recorder.done(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private RequestClient client() {
        return new RequestClient(Robolectric.buildActivity(ShakibPaymentActivity.class).setup().get());
    }

    @Test
    public void sendsTheParametersAsAFormAndHandsTheBodyBackOnTheUiThread() throws Exception {
        server.enqueue(new MockResponse().setBody("done"));
        RequestClient client = client();
        HashMap<String, Object> params = new HashMap<>();
        params.put("user", "ana");
        params.put("page", "2");
        Recorder recorder = new Recorder();

        client.setParams(params, 0);
        // Clearing the caller's map after setParams checks that the client kept the pairs it was
        // given. The form must still hold both.
        params.clear();
        client.startRequest("POST", server.url("/list").toString(), "first", recorder);
        await(recorder);

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        String form = request.getBody().readUtf8();
        // HashMap order is not fixed, so the form is checked with contains rather than equality.
        assertTrue(form, form.contains("user=ana") && form.contains("page=2"));
        assertEquals("first", recorder.tag);
        assertEquals("done", recorder.body);
        assertTrue(recorder.onMainThread);
    }

    @Test
    public void sendsTheParametersOfAGetAsItsQuery() throws Exception {
        server.enqueue(new MockResponse().setBody("[]"));
        RequestClient client = client();
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", "3");
        Recorder recorder = new Recorder();

        client.setParams(params, 0);
        client.startRequest("GET", server.url("/list").toString(), "", recorder);
        await(recorder);

        // queryParameter reads the decoded value of page from the URL the server received.
        assertEquals("3", server.takeRequest().getRequestUrl().queryParameter("page"));
        assertEquals("[]", recorder.body);
    }

    @Test
    public void aServerThatCannotBeReachedEndsInTheFailureCallback() throws Exception {
        // Starting and then shutting down the server leaves a local address with nothing
        // listening, so the connection is refused.
        server.start();
        String url = server.url("/").toString();
        server.shutdown();
        Recorder recorder = new Recorder();

        client().startRequest("POST", url, "retry", recorder);
        await(recorder);

        assertEquals("retry", recorder.tag);
        assertNull(recorder.body);
        assertTrue(recorder.error != null && recorder.onMainThread);
    }

    @Test
    public void aBodyCutOffMidwayEndsInTheFailureCallback() throws Exception {
        // A 1000-character body is cut off partway. The headers have already arrived, so only
        // reading the body can fail. That must still reach onFailure, never onResponse with part
        // of the text.
        server.enqueue(new MockResponse().setBody("0123456789".repeat(100))
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        Recorder recorder = new Recorder();

        client().startRequest("POST", server.url("/list").toString(), "cut", recorder);
        await(recorder);

        assertEquals("cut", recorder.tag);
        assertNull(recorder.body);
        assertTrue(recorder.error != null && recorder.onMainThread);
    }

    @Test
    public void aRequestThatCannotBeMadeFailsLaterInsteadOfThrowing() throws Exception {
        Recorder recorder = new Recorder();

        // An empty method and URL cannot form a request. The client must not throw or call back
        // during the call itself, but report the failure later on the main looper.
        client().startRequest("", "", "tag", recorder);
        assertTrue("not called back inside the call", !recorder.done());
        // The failure only arrives once the main looper runs.
        ShadowLooper.idleMainLooper();

        assertEquals("tag", recorder.tag);
        assertTrue(recorder.error != null && recorder.onMainThread);
    }
}
