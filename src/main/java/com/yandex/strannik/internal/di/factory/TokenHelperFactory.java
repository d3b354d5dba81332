package com.yandex.strannik.internal.di.factory;

import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.autologin.AutoLoginHelper;
import com.yandex.strannik.internal.core.token.TokenProvider;
import com.yandex.strannik.internal.tokens.AccountPreferences;

/**
 * Produces an AutoLoginHelper, not a TokenHelper, from the token provider, account preferences and
 * account request; one new instance per get() call.
 */
public final class TokenHelperFactory implements i1.c.c {
  public final l1.a.a<TokenProvider> provider;
  public final l1.a.a<AccountPreferences> provider2;
  public final l1.a.a<AccountRequest> provider3;

  public TokenHelperFactory(final EmptyModule emptymodule, final l1.a.a<TokenProvider> provider, final l1.a.a<AccountPreferences> provider2, final l1.a.a<AccountRequest> provider3) {
    this.provider = provider;
    this.provider2 = provider2;
    this.provider3 = provider3;
  }

  @Override
  public final Object get() {
    final TokenProvider tokenProvider = this.provider.get();
    final AccountPreferences accountPreferences = this.provider2.get();
    final AccountRequest accountRequest = this.provider3.get();

    final AutoLoginHelper autoLoginHelper = new AutoLoginHelper(tokenProvider, accountPreferences, accountRequest);
    inject.internal.Preconditions.checkNotNull(autoLoginHelper, "Cannot return null from a non-@Nullable @Provides method");
    return autoLoginHelper;
  }
}
