/*
 * Keeps the given AccountsRetriever in a public final field; the TimeUtils passed to the
 * constructor is accepted but not stored.
 */
package com.yandex.strannik.internal.core.linkage;

import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;

public final class AccountContextHolder {

    public final AccountsRetriever accountContext;

    public AccountContextHolder(
        AccountsRetriever accountContext,
        TimeUtils timeUtils
    ) {
        this.accountContext = accountContext;
    }

}
