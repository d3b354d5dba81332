/*
 * Records a request to link two master accounts without contacting the server. requestLinkage
 * finds both uids in the account list and requires both to be AccountImpl with a pair from
 * findMatchingPair. It then adds the current time in seconds to secondIds of the pair's secondary
 * account and persists that linkage through LinkageStorage. The TimeUtils given to the constructor
 * is not stored; time is read statically.
 */
package com.yandex.strannik.internal.core.linkage;

import com.yandex.strannik.api.exception.PassportAccountNotFoundException;
import com.yandex.strannik.api.exception.PassportLinkageNotPossibleException;
import com.yandex.strannik.api.exception.PassportRuntimeUnknownException;
import com.yandex.strannik.internal.AccessRules;
import com.yandex.strannik.internal.AccountImpl;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountList;
import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.TokenTriple;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;

public final class LinkRequester {

    public final AccountsRetriever accountContext;

    public final LinkageStorage linkageStorage;

    public LinkRequester(
            AccountsRetriever accountsRetriever,
            TimeUtils timeUtils,
            LinkageStorage linkageStorage) {
        this.accountContext = accountsRetriever;
        this.linkageStorage = linkageStorage;
    }

    public final void requestLinkage(Uid origin,
                                     Uid target)
            throws PassportAccountNotFoundException,
                   PassportLinkageNotPossibleException,
                   PassportRuntimeUnknownException
    {
        AccountList linkable = accountContext.getAccountList();

        AccountInfo originAccount = AccountList.findMasterAccount(linkable.accounts, null, origin, null);
        if (originAccount == null) {
            throw new PassportAccountNotFoundException(origin);
        }

        AccountInfo targetAccount = AccountList.findMasterAccount(linkable.accounts, null, target, null);
        if (targetAccount == null) {
            throw new PassportAccountNotFoundException(target);
        }

        // Any failed check here throws before any linkage state is modified, so nothing is written
        // for an impossible pair.
        if (!(originAccount instanceof AccountImpl) || !(targetAccount instanceof AccountImpl)) {
            throw new PassportLinkageNotPossibleException();
        }
        TokenTriple tokenTriple = linkable.findMatchingPair((AccountImpl) originAccount, (AccountImpl) targetAccount);
        if (tokenTriple == null) {
            throw new PassportLinkageNotPossibleException();
        }
        // The secondary of the triple is the account whose linkage records the request, matching
        // the modern side used by AccountLinker.
        AccountImpl modernAccount = tokenTriple.secondary;
        AccessRules linkage = modernAccount.linkage;
        final int timestamp = TimeUtils.currentTimeSeconds();
        // The account's AccessRules object is mutated in place before saving. Repeated calls add
        // further timestamps, and nothing here removes older ones.
        linkage.secondIds.add(timestamp);
        linkageStorage.updateLinkage(modernAccount, linkage);
    }
}
