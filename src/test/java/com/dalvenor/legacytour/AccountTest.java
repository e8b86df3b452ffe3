/*
 * Robolectric tests of the sign-up screen and of the crash handler. Each sign-up test builds a
 * fresh ShakibSignupActivity and drives its package-visible fields and views directly. Results are
 * judged by toast count, the progress bar's visibility and whether submit is enabled. The last
 * test calls the default uncaught-exception handler by hand and follows the started intent into
 * DebugActivity.
 */
package com.dalvenor.legacytour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Fixes the first name, last name and email, and takes the three values under test as
     * arguments; the extra-info field is never touched.
     */
    private static void fill(ShakibSignupActivity screen, String user, String phone, String password) {
        screen.firstNameInput.setText("Ana");
        screen.lastNameInput.setText("Rahman");
        screen.userNameInput.setText(user);
        screen.emailInput.setText("ana@example.com");
        screen.phoneInput.setText(phone);
        screen.passwordInput.setText(password);
    }

    /**
     * Loading is read from the progress bar's visibility, the same view setLoading switches.
     */
    private static boolean loading(ShakibSignupActivity screen) {
        return screen.findViewById(R.id.progressbar).getVisibility() == View.VISIBLE;
    }

    @Test
    public void signupRejectsEachIncompleteFieldWithAMessageAndSendsNothing() {
        ShakibSignupActivity screen = Robolectric.buildActivity(ShakibSignupActivity.class).setup().get();
        View submit = screen.findViewById(R.id.submit_button);
        String[][] rejected = {
                {"", "01712345678", "secret1"},      // an empty field
                {"ana", "01712345678", "secret1"},   // a user name of three letters
                {"ana_r", "0171234567", "secret1"},  // a phone of ten digits
                {"ana_r", "01712345678", " abcde "}, // a password of five letters, spaces aside
        };
        for (String[] form : rejected) {
            // Counting before each attempt isolates the toast of this form from the toasts already
            // shown by earlier forms.
            int toasts = ShadowToast.shownToastCount();
            // The same screen is reused, so each form overwrites the fields of the one before.
            fill(screen, form[0], form[1], form[2]);
            submit.performClick();
            // Exactly one new toast per rejected form, and the bar still hidden, show that no
            // request was started.
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertFalse(loading(screen));
        }
    }

    @Test
    public void aCompleteFormGoesOnToItsRequest() {
        ShakibSignupActivity screen = Robolectric.buildActivity(ShakibSignupActivity.class).setup().get();
        // A five-character user name, an eleven-digit phone and a seven-character password avoid
        // every rejection the first test triggers.
        fill(screen, "ana_r", "01712345678", "secret1");

        screen.findViewById(R.id.submit_button).performClick();

        // A valid submit switches to loading: the bar shows and the button is disabled.
        assertTrue(loading(screen));
        assertFalse(screen.findViewById(R.id.submit_button).isEnabled());
    }

    @Test
    public void theChosenAccountFillsTheEmailField() {
        ShakibSignupActivity screen = Robolectric.buildActivity(ShakibSignupActivity.class).setup().get();

        // Focus alone must start the chooser; no click is performed.
        screen.emailInput.requestFocus();
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(94, chooser.requestCode);
        // receiveResult delivers this result to onActivityResult with the chooser's request code,
        // 94.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ana@example.com"));

        assertEquals("ana@example.com", screen.emailInput.getText().toString());
    }

    @Test
    public void aCrashOpensTheCrashScreenWithTheErrorAndItsButtonClosesTheApp() {
        // Calling the installed default handler directly simulates a crash without ending the test
        // thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("broken list"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), started.getComponent().getClassName());

        // Reusing the captured intent gives the screen the same extras the handler put in.
        DebugActivity screen = Robolectric.buildActivity(DebugActivity.class, started).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.error_text)).getText().toString().contains("broken list"));
        screen.findViewById(R.id.exit_button).performClick();
        // isFinishing confirms that the exit button finished the screen.
        assertTrue(screen.isFinishing());
    }
}
