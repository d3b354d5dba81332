/*
 * Runs as a scheduled job that sends an app-wide connectivity-changed broadcast each time it
 * starts, logging instead of failing when the runtime context cannot be obtained.
 */
package com.yandex.runtime.connectivity.internal;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.yandex.runtime.Runtime;

public class ConnectivityService extends JobService {

    public static final String TAG = ConnectivityService.class.getCanonicalName();

    @Override
    public boolean onStartJob(JobParameters jobParams) {
        try {
            Context context = Runtime.getApplicationContext();
            context.sendBroadcast(new Intent("com.yandex.runtime.internal.CONNECTIVITY_CHANGED"));
        } catch (RuntimeException e) {
            Log.e(TAG, "Cannot get application context: " + e.getMessage());
        }
        // False means the work already finished synchronously, so no later jobFinished call is
        // expected.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParams) {
        return false;
    }
}
