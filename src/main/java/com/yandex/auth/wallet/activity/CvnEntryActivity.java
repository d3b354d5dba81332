/*
 * Hosts the CVN entry fragment, created from the options Parcelable in the launching intent. Back
 * presses and up-arrow taps are first reported to CVN analytics and then handled normally. The
 * fragment is added only when no saved state exists, because otherwise the FragmentManager has
 * restored it. createIntent and getOptions wrap the class-prefixed extras keys.
 */
package com.yandex.auth.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.auth.wallet.R;
import com.yandex.auth.wallet.analytics.WalletEvent;
import com.yandex.auth.wallet.api.CvnEntryOptions;
import com.yandex.auth.wallet.api.CvnEntryResult;
import com.yandex.auth.wallet.cardbinding.CvnEntryFragment;
import com.yandex.auth.wallet.di.WalletComponentHolder;

import androidx.fragment.app.FragmentTransaction;

public class CvnEntryActivity extends BaseWalletActivity {
  public static final String PREFIX = CvnEntryActivity.class.getName() + ".";
  public static final String OPTIONS_EXTRA = PREFIX + "EXTRAS_OPTIONS";
  public static final String RESULT_EXTRA = PREFIX + "EXTRAS_RESULT";

  public static Intent createIntent(Context context, CvnEntryResult result) {
    return new Intent(context, CvnEntryActivity.class)
        .putExtra(RESULT_EXTRA, result);
  }

  /**
   * Returns null when the intent carries no options extra, and that null is then passed on to
   * newInstance in onCreate.
   */
  public static CvnEntryOptions getOptions(Intent intent) {
    return intent.getParcelableExtra(OPTIONS_EXTRA);
  }

  @Override
  public void onBackPressed() {
    WalletComponentHolder.getComponent(this)
        .getCvnAnalytics()
        .reportBack();

    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cvn_entry);
    setupActionBar();

    if (savedInstanceState == null) {
      CvnEntryOptions options = getIntent().getParcelableExtra(OPTIONS_EXTRA);
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      CvnEntryFragment cvnEntryFragment = CvnEntryFragment.newInstance(options);
      FragmentTransaction record = transaction;
      record.add(R.id.container, cvnEntryFragment, null);
      record.commit();
    }
  }
}
