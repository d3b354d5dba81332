/*
 * Receives the uri the browser sends back and forwards it to SocialBrowserActivity as the "uri"
 * extra. FLAG_ACTIVITY_CLEAR_TOP clears activities above a running SocialBrowserActivity so it can
 * get the extra. This activity then finishes at once.
 */
package com.yandex.strannik.internal.ui.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SocialBrowserDataActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = new Intent(this, SocialBrowserActivity.class);
        intent.putExtra("uri", getIntent().getData());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
