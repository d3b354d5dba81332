/*
 * Plain holder exposing an AccountsRetriever and a LinkageStorage as public final fields; it
 * defines no behaviour of its own.
 */
package com.yandex.strannik.internal.core.linkage;

import com.yandex.strannik.internal.core.accounts.AccountsRetriever;

@SuppressWarnings("unused")
public final class LinkageHolder {

    public final AccountsRetriever accountContext;

    public final LinkageStorage linkageStorage;

    public LinkageHolder(
        AccountsRetriever accountContext,
        LinkageStorage linkageStorage
    ) {
        this.accountContext = accountContext;
        this.linkageStorage = linkageStorage;
    }

}
