/*
 * At startup, installs a process-wide handler for uncaught exceptions. The handler opens the crash
 * screen with the stack trace, then kills the process.
 */
package com.dalvenor.legacytour;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

/**
 * Opens the crash screen with the error when the app crashes, then ends the process.
 */
public class LegacyTourApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Intent intent = new Intent(getApplicationContext(), DebugActivity.class);
            intent.putExtra(DebugActivity.EXTRA_ERROR, Log.getStackTraceString(error));
            // NEW_TASK is needed to start an activity from the application context. CLEAR_TASK
            // drops the existing back stack so the crash screen stands alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            Process.killProcess(Process.myPid());
        });
    }
}
