/*
 * Base for the wallet screens. On creation it installs a vector back arrow as the up indicator,
 * and it turns the up (home) menu item into a back press. Subclasses call setupActionBar after
 * setContentView to show the up button. Both the support action bar and the framework action bar
 * are configured, whichever of them is present.
 */
package com.yandex.auth.wallet.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.yandex.auth.wallet.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public class BaseWalletActivity extends AppCompatActivity {
  private void setupHomeIndicator() {
    // VectorDrawableCompat inflates the vector resource against the current theme, so theme
    // attributes inside the drawable resolve for this activity.
    VectorDrawableCompat backButton = VectorDrawableCompat.create(
        getResources(),
        R.drawable.wallet_ic_back_arrow,
        getTheme()
    );
    if (getSupportActionBar() != null) {
      getSupportActionBar().setHomeAsUpIndicator(backButton);
    }
    if (getActionBar() != null) {
      getActionBar()
          .setHomeAsUpIndicator(backButton);
    }
  }

  public final void setupActionBar() {
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    if (getActionBar() != null) {
      getActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupHomeIndicator();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Routing up through onBackPressed makes a subclass's back handling, such as analytics or
    // blocking, apply to the toolbar arrow as well.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
