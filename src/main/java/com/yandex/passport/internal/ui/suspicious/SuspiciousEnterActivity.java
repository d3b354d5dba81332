/*
 * Full-screen activity for a suspicious sign-in push. createIntent puts the PushPayload into the
 * extras, and onCreate hosts a SuspiciousEnterFragment that receives those extras as its
 * arguments. The fragment is added only on first creation; when the activity is recreated, the
 * fragment the fragment manager restores is used instead.
 */
package com.yandex.passport.internal.ui.suspicious;

import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import com.yandex.passport.R;
import com.yandex.passport.internal.push.PushPayload;
import com.yandex.passport.internal.ui.BaseActivity;

public class SuspiciousEnterActivity extends BaseActivity
{

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if this activity is already in the task, the activities above
     * it are closed instead of another copy being stacked on top.
     */
    public static Intent createIntent(Context context, PushPayload pushPayload)
    {
        Intent intent = new Intent(context, SuspiciousEnterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("push_payload", pushPayload);
        return intent;
    }

    /**
     * Orientation is locked to portrait before super.onCreate on every SDK level except exactly
     * API 26 (Build.VERSION_CODES.O).
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        //noinspection ResourceType
        if (Build.VERSION_CODES.O != Build.VERSION.SDK_INT)
        {
            //noinspection ResourceType
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passport_suspicious_enter_activity);
        // The window is stretched to match its parent in both directions after the content view is
        // set.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        // A null state means first creation. On recreation the fragment manager restores the
        // fragment, and adding it again would duplicate it.
        if (savedInstanceState == null)
        {
            Bundle bundle = getIntent().getExtras();
            // Throws NullPointerException at once if the activity was started without extras.
            java.util.Objects.requireNonNull(bundle);
            SuspiciousEnterFragment fragment = new SuspiciousEnterFragment();
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, fragment, null);
            transaction.commit();
        }
    }

}
