/*
 * Works as a pair with SocialBrowserDataActivity. onCreate sends the VIEW intent to a browser. The
 * data activity later re-enters this one with the result in a "uri" extra, and onNewIntent turns
 * that into the activity result. The handler and cancelRunnable implement the cancel rule: each
 * onResume posts cancelRunnable and each onPause removes it. Launching the browser pauses the
 * activity before the posted runnable runs. Coming back without a delivered uri leaves it posted,
 * and the activity then finishes as cancelled.
 */
package com.yandex.strannik.internal.ui.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import java.util.List;


/**
 * Opens the given uri in a browser, preferring one of {@link BrowserApp},
 * and returns the uri delivered back through {@link #onNewIntent(Intent)}.
 * If the activity is resumed without such a uri, {@link #cancelRunnable}
 * finishes it with a cancelled result.
 */
public class SocialBrowserActivity extends Activity {

    /**
     * Created in the constructor on the thread that builds the activity, so posted runnables run
     * on that thread's looper.
     */
    public final Handler handler = new Handler();

    public final Runnable cancelRunnable;

    public static Intent createIntent(Context context, Uri uri) {
        final Intent intent = new Intent(context, SocialBrowserActivity.class);
        intent.setData(uri);
        return intent;
    }

    public SocialBrowserActivity() {
        cancelRunnable = () -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only happens on a fresh start. After recreation from saved state the browser isn't
        // opened a second time.
        if (savedInstanceState == null) {
            if (getIntent().getData() == null) {
                finish();
                return;
            }
            final Uri uri = getIntent().getData();

            kotlin.jvm.internal.Intrinsics.checkNotNull(uri);

            final Intent intent = new Intent(Intent.ACTION_VIEW);
            Bundle extras = new Bundle();
            int sdkInt = Build.VERSION.SDK_INT;
            // The null session binder and the instant-apps flag are Custom Tabs protocol extras.
            // Browsers that support Custom Tabs read them from this plain VIEW intent.
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            // A bare http uri is resolved only to find which apps handle web links. It is never
            // launched.
            final Uri exampleUri = Uri.parse("http://");
            final Intent exampleIntent = new Intent(Intent.ACTION_VIEW, exampleUri);
            int flags;
            // From API 23 MATCH_ALL is added so queryIntentActivities lists every matching
            // browser, not only the default-filtered ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags = PackageManager.MATCH_ALL | PackageManager.MATCH_DEFAULT_ONLY;
            } else {
                flags = PackageManager.MATCH_DEFAULT_ONLY;
            }
            final ResolveInfo resolveInfo = getPackageManager().resolveActivity(exampleIntent, flags);
            String packageName = null;
            if (resolveInfo != null) {
                final String defaultPackageName = resolveInfo.activityInfo.packageName;
                // The system default browser is used only if its package is one of the BrowserApp
                // entries.
                for (BrowserApp browserApp : BrowserApp.values()) {
                    if (TextUtils.equals(defaultPackageName, browserApp.packageName)) {
                        packageName = defaultPackageName;
                        break;
                    }
                }
            }
            if (packageName == null) {
                // the default browser is not a known one: take the known browser listed first
                BrowserApp browserApp = null;
                List<ResolveInfo> resolveInfoList =
                        getPackageManager().queryIntentActivities(exampleIntent, flags);
                // Among the installed known browsers, the one with the lowest ordinal wins. For
                // example, with entries 1 and 3 installed, 1 is chosen whatever order the package
                // manager returns them in.
                for (ResolveInfo ri : resolveInfoList) {
                    for (BrowserApp app : BrowserApp.values()) {
                        if (ri.activityInfo.packageName.equals(app.packageName)
                                && (browserApp == null || browserApp.ordinal() > app.ordinal())) {
                            browserApp = app;
                        }
                    }
                }
                if (browserApp != null) {
                    packageName = browserApp.packageName;
                }
            }
            // When no known browser is found the package is null, so the system picks any app that
            // handles the uri.
            intent.setPackage(packageName);
            intent.setData(uri);

            androidx.core.content.ContextCompat.startActivity(this, intent, null);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // SocialBrowserDataActivity puts the uri into this extra. Without it the result is
        // cancelled, and either way the activity finishes.
        final Uri uri = intent.getParcelableExtra("uri");
        if (uri == null) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            final Intent data = new Intent();
            data.setData(uri);
            setResult(Activity.RESULT_OK, data);
        }
        finish();
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(cancelRunnable);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.post(cancelRunnable);
    }

    public enum BrowserApp {
        YA_BRO("com.yandex.browser"),
        YA_BRO_BETA("com.yandex.browser.beta"),
        YA_BRO_ALPHA("com.yandex.browser.alpha"),
        CHROME("com.android.chrome"),
        CHROME_BETA("com.android.chrome.beta"),
        CHROME_DEV("com.android.chrome.dev");

        public final String packageName;

        BrowserApp(String packageName) {
            this.packageName = packageName;
        }
    }

}
