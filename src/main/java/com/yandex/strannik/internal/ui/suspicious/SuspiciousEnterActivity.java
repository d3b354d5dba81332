/*
 * Hosts the suspicious sign-in screen opened from a security push. createIntent stores the push
 * payload under "push_payload". onCreate stretches the window to full size and, on first creation
 * only, adds a SuspiciousEnterFragment that takes the whole extras bundle as its arguments. The
 * fragment reads the payload back with the same key.
 */
package com.yandex.strannik.internal.ui.suspicious;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.push.PushMessage;
import com.yandex.strannik.internal.ui.SignatureCheckActivity;

import androidx.fragment.app.FragmentTransaction;

/**
 * Activity showed to user in case of suspicious activity.
 */
public class SuspiciousEnterActivity extends SignatureCheckActivity {

    public static Intent createIntent(final Context context, final PushMessage pushPayload) {
        final Intent intent = new Intent(context, SuspiciousEnterActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of this screen
        // in the task, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("push_payload", pushPayload);
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate on every API level except 26.
        if (android.os.Build.VERSION_CODES.O != android.os.Build.VERSION.SDK_INT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passport_suspicious_enter_activity);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A restored state already contains the fragment, so adding it again would create a
        // duplicate.
        if (savedInstanceState == null) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            final Bundle extras = getIntent().getExtras();
            // Starting without extras fails here, so every launch must go through createIntent or
            // carry the same extras.
            kotlin.jvm.internal.Intrinsics.checkNotNull(extras);
            final SuspiciousEnterFragment fragment = new SuspiciousEnterFragment();
            fragment.setArguments(extras);
            transaction.add(R.id.container, fragment, null);
            transaction.commit();
        }
    }
}
