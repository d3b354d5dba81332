/*
 * Provider that always reports itself unavailable and gives a null Intent. Reading its result
 * throws IllegalStateException, so callers must check isAvailable before asking for a result.
 */
package com.yandex.auth.wallet;

import android.content.Intent;

public final class NoopResultProvider implements CardResultProvider {
  @Override
  public boolean isAvailable() {
    return false;
  }

  @Override
  public Intent createIntent() {
    return null;
  }

  @Override
  public ResultData getResult() {
    throw new IllegalStateException("Not implemented");
  }
}
