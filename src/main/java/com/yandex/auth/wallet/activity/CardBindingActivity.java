/*
 * Hosts the card-binding fragment, built from the options Parcelable in the launching intent. It
 * ignores back presses while that fragment reports it is loading. The fragment is added on first
 * creation; after recreation the restored one is looked up in the container. Either way, a new
 * CardBindingCallback tied to this instance is attached. A back press that is not blocked is
 * reported to add-card analytics before normal handling.
 */
package com.yandex.auth.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.auth.wallet.R;
import com.yandex.auth.wallet.analytics.WalletEvent;
import com.yandex.auth.wallet.api.CardBindingOptions;
import com.yandex.auth.wallet.api.CardBindingResult;
import com.yandex.auth.wallet.cardbinding.CardBindingFragment;
import com.yandex.auth.wallet.di.WalletComponentHolder;

import androidx.fragment.app.FragmentTransaction;

public class CardBindingActivity extends BaseWalletActivity {
  public static final String PREFIX = CardBindingActivity.class.getName() + ".";
  public static final String OPTIONS_EXTRA = PREFIX + "EXTRAS_OPTIONS";
  public static final String RESULT_EXTRA = PREFIX + "EXTRAS_RESULT";

  public static final int REQUEST_CODE = 1;

  /**
   * Kept in step with the fragment's loading state through CardBindingCallback; while true, both
   * the back key and the up arrow do nothing.
   */
  public boolean backPressBlocked = false;

  /**
   * Builds an intent targeting this activity that carries the given result Parcelable under
   * RESULT_EXTRA.
   */
  public static Intent createIntent(Context context, CardBindingResult result) {
    return new Intent(context, CardBindingActivity.class)
        .putExtra(RESULT_EXTRA, result);
  }

  /**
   * Reads the options Parcelable stored under OPTIONS_EXTRA; gives null when the intent has no
   * such extra.
   */
  public static CardBindingOptions getOptions(Intent intent) {
    return intent.getParcelableExtra(OPTIONS_EXTRA);
  }

  @Override
  public void onBackPressed() {
    // Returns before the analytics call, so a blocked press is neither reported nor handled.
    if (backPressBlocked) {
      return;
    }

    WalletComponentHolder.getComponent(this)
        .getAddCardAnalytics()
        .reportBack();

    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_card_binding);
    setupActionBar();
    CardBindingFragment bindingFragment;

    // Adds a fragment only on first creation; after recreation the FragmentManager has already
    // restored it, and adding another would stack a duplicate in the container.
    if (savedInstanceState == null) {
      CardBindingOptions options = getIntent().getParcelableExtra(OPTIONS_EXTRA);
      bindingFragment = CardBindingFragment.newInstance(options);
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      FragmentTransaction record = transaction;
      record.add(R.id.container, bindingFragment, null);
      record.commit();
    } else {
      bindingFragment =
          (CardBindingFragment) getSupportFragmentManager().findFragmentById(R.id.container);
    }

    // Assigned on every creation so the listener points at this activity instance, not at one
    // destroyed by a configuration change.
    bindingFragment.loadingListener = new CardBindingCallback(this);
  }

  public static void setBackPressBlocked(
      CardBindingActivity activity,
      boolean backPressBlocked
  ) {
    activity.backPressBlocked = backPressBlocked;
  }
}
