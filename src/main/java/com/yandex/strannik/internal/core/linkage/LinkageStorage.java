/*
 * Persists an account's AccessRules by serializing them into the passport_linkage property through
 * AccountRepository.
 */
package com.yandex.strannik.internal.core.linkage;

import com.yandex.strannik.internal.AccessRules;
import com.yandex.strannik.internal.AccountImpl;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.core.accounts.AccountRepository;

public class LinkageStorage {
    public final AccountRepository accountRepository;

    public LinkageStorage(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    /**
     * Each call sets the property and then runs applyUpdates on the repository's updater, so a
     * single updateLinkage both records and applies the change. Serialization happens before
     * either step.
     */
    public final void updateLinkage(AccountImpl modernAccount, AccessRules linkage) {
        Logger.log("g", "updateLinkage: linkage=" + linkage + " modernAccount=" + modernAccount);
        String linkageString = linkage.serialize();
        Logger.log("g", "updateLinkage: serializedLinkage="+linkageString);
        accountRepository.setProperty(modernAccount, "passport_linkage", linkageString);
        accountRepository.updater.applyUpdates();
        Logger.log("g", "updateLinkage: refreshed");
    }

}
