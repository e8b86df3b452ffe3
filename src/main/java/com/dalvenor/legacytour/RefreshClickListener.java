/*
 * Resets the history screen and asks the server again. It restyles both header buttons, shows
 * imageview2 and hides imageview4, hides both lists and the empty layout, and sets header texts.
 * When offline it finishes the task's affinity activities and stops. Otherwise it sends a request
 * through the activity's request helper, whose result goes to activity.responseCallback, and shows
 * a non-cancelable progress dialog with a tinted spinner.
 */
package com.dalvenor.legacytour;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import java.util.HashMap;

import unnamed.StringDecoder;

class RefreshClickListener implements View.OnClickListener {
    final ShakibHistoryActivity activity;

    RefreshClickListener(ShakibHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View e) {
        // Both buttons get the ripple with radius-like 10 and 0 arguments. Only the visible icon
        // and the key suffix differ from RetryClickListener.
        activity.applyRippleBackground(activity.clearLayout, StringDecoder.decode(""), StringDecoder.decode(""), 10, 0, StringDecoder.decode(""));
        activity.imageview2.setVisibility(View.VISIBLE);
        activity.applyRippleBackground(activity.retryLayout, StringDecoder.decode(""), StringDecoder.decode(""), 10, 0, StringDecoder.decode(""));
        activity.imageview4.setVisibility(View.INVISIBLE);
        activity.titleText.setText(StringDecoder.decode(""));
        activity.headerSubtitle.setText(StringDecoder.decode(""));
        activity.emptyLayout.setVisibility(View.GONE);
        activity.firstList.setVisibility(View.GONE);
        activity.secondList.setVisibility(View.GONE);
        // Returning here skips both the request and the dialog, so no dialog is left open while
        // offline.
        if (NetworkUtils.isOffline(activity.getApplicationContext())) {
            activity.finishAffinity();
            return;
        } else {
            // A fresh map is built on every tap and passed to setParams with mode 0. It is cleared
            // once startRequest returns.
            activity.paramsMap = new HashMap<>();
            activity.paramsMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            activity.paramsMap.put(StringDecoder.decode(""), activity.prefs.getString(StringDecoder.decode(""), ""));
            activity.paramsMap.put(StringDecoder.decode(""), activity.prefs.getString(StringDecoder.decode(""), ""));
            activity.requestHelper.setParams(activity.paramsMap, 0);
            // The URL is a stored preference followed by ServerKeyBuilder's string. A missing
            // preference falls back to "", leaving only that suffix.
            activity.requestHelper.startRequest(StringDecoder.decode(""), activity.prefs.getString(StringDecoder.decode(""), "").concat(new ServerKeyBuilder(this).toString()), StringDecoder.decode(""), activity.responseCallback);
            activity.paramsMap.clear();
        }
        // The dialog is created after the request is sent, and HistoryLoadCallback dismisses it
        // when a result or failure arrives.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage(StringDecoder.decode(""));
        // mutate gives this drawable its own state, so the colour filter does not tint other
        // progress bars that share it.
        Drawable drawable=new ProgressBar(activity).getIndeterminateDrawable().mutate();
        drawable.setColorFilter(Color.parseColor(StringDecoder.decode("")),PorterDuff.Mode.SRC_IN);
        activity.progressDialog.setIndeterminateDrawable(drawable);
        // Back cannot dismiss it, so only the callback closes it.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }
}
