package com.dalvenor.legacytour;

import java.util.HashMap;

/**
 * What a RequestClient hands its result to, on the UI thread.
 */
interface ResponseCallback {

    /**
     * @param tag      the tag the request was sent with
     * @param response the response body
     * @param headers  the response headers
     */
    void onResponse(String tag, String response, HashMap<String, Object> headers);

    /**
     * @param tag     the tag the request was sent with
     * @param message why the request could not be made
     */
    void onFailure(String tag, String message);
}
