/*
 * Hosts the card-management fragment, built from the options Parcelable in the launching intent.
 * Every back press is reported to cards-list analytics before normal back handling. The fragment
 * is added only on first creation; on recreation the FragmentManager restores it. The extras keys
 * are prefixed with this class's name, which keeps them apart from other activities' keys.
 */
package com.yandex.auth.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.auth.wallet.R;
import com.yandex.auth.wallet.analytics.WalletEvent;
import com.yandex.auth.wallet.api.CardManagementOptions;
import com.yandex.auth.wallet.api.CardManagementResult;
import com.yandex.auth.wallet.cardbinding.CardManagementFragment;
import com.yandex.auth.wallet.di.WalletComponentHolder;

import androidx.fragment.app.FragmentTransaction;

public class CardManagementActivity extends BaseWalletActivity {
  public static final String PREFIX = CardManagementActivity.class.getName() + ".";
  public static final String OPTIONS_EXTRA = PREFIX + "EXTRAS_OPTIONS";
  public static final String RESULT_EXTRA = PREFIX + "EXTRAS_RESULT";

  public static Intent createIntent(Context context, CardManagementResult result) {
    return new Intent(context, CardManagementActivity.class)
        .putExtra(RESULT_EXTRA, result);
  }

  public static CardManagementOptions getOptions(Intent intent) {
    return intent.getParcelableExtra(OPTIONS_EXTRA);
  }

  @Override
  public void onBackPressed() {
    // Nothing blocks back on this screen, so each press, including the up arrow routed here by the
    // base class, is reported.
    WalletComponentHolder.getComponent(this)
        .getCardsListAnalytics()
        .reportBack();

    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_card_management);
    setupActionBar();

    // A saved state means the fragment already exists in the container, so it is created only when
    // there is none.
    if (savedInstanceState == null) {
      CardManagementOptions options = getIntent().getParcelableExtra(OPTIONS_EXTRA);
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      CardManagementFragment managementFragment = CardManagementFragment.newInstance(options);
      FragmentTransaction record = transaction;
      record.add(R.id.container, managementFragment, null);
      record.commit();
    }
  }
}
