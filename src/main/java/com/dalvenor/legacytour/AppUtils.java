/*
 * Small static helpers the screens share. They convert dp to pixels for the current display, show
 * a short toast, ask the input method to hide the soft keyboard, and pick a random whole number in
 * a closed range.
 */
package com.dalvenor.legacytour;

import android.content.Context;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.Random;

class AppUtils {

    static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    static void hideKeyboard(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    }

    /**
     * @return a whole number from min to max, both included
     */
    static int randomBetween(int min, int max) {
        // nextInt(max - min + 1) gives 0 to max - min, so min 3 and max 5 yields 3, 4 or 5. If max
        // is below min, the bound is zero or negative and nextInt throws.
        return new Random().nextInt(max - min + 1) + min;
    }
}
