/*
 * On click, builds an intent that targets the external image store, with its action and MIME type
 * both taken from StringDecoder. It starts that intent for a result under request code 101, which
 * the upload activity receives.
 */
package com.dalvenor.legacytour;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import unnamed.StringDecoder;

class ImagePickClickListener implements View.OnClickListener {

    final ShakibUploadActivity activity;

    ImagePickClickListener(ShakibUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(StringDecoder.decode(""), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType(StringDecoder.decode(""));
        activity.startActivityForResult(intent, 101);
    }
}
