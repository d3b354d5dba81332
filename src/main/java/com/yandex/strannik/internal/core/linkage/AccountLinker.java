/*
 * Performs and undoes the server-side linkage between two master accounts, each looked up by uid
 * in the current account list. link needs both accounts to be AccountImpl forming a pair from
 * findMatchingPair. It calls the environment's link API with the pair's master tokens, then resets
 * the modern account's linkage and persists it through LinkageStorage. unlink calls refresh on
 * each account's getOptionalString(), chooses the legacy side by flags and calls the unlink API.
 * API-layer exceptions are translated into Passport exceptions, and some failures first invalidate
 * or mark accounts in AccountRepository.
 */
package com.yandex.strannik.internal.core.linkage;

import com.yandex.strannik.api.exception.PassportAccountNotAuthorizedException;
import com.yandex.strannik.api.exception.PassportAccountNotFoundException;
import com.yandex.strannik.api.exception.PassportFailedResponseException;
import com.yandex.strannik.api.exception.PassportIOException;
import com.yandex.strannik.api.exception.PassportLinkageNotPossibleException;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountImpl;
import com.yandex.strannik.internal.AccountList;
import com.yandex.strannik.internal.AccessRules;
import com.yandex.strannik.internal.TokenTriple;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.accounts.AccountsRetriever;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;

import java.io.IOException;

import org.json.JSONException;

public final class AccountLinker {
    public final AccountsRetriever accountContext;
    public final AccountRepository accountRepository;
    /**
     * Yields a per-environment client through get(environment); both link and unlink reach the
     * server only through it.
     */
    public final EnvironmentRegistry linkageApi;
    public final LinkageStorage linkageStorage;

    public AccountLinker(AccountsRetriever accountsRetriever, AccountRepository accountRepository,
                         EnvironmentRegistry environmentRegistry, LinkageStorage linkageStorage) {
        this.accountContext = accountsRetriever;
        this.accountRepository = accountRepository;
        this.linkageApi = environmentRegistry;
        this.linkageStorage = linkageStorage;
    }

    public final void link(Uid origin,
                           Uid target)
            throws PassportAccountNotFoundException,
                   PassportAccountNotAuthorizedException,
                   PassportLinkageNotPossibleException,
                   PassportIOException
    {
        AccountList accountList = accountContext.getAccountList();

        // Only the uid argument is supplied to findMasterAccount; when either lookup returns null,
        // the exception carries the uid that was not found.
        AccountInfo originAccount = AccountList.findMasterAccount(accountList.accounts, null, origin, null);
        if (originAccount == null) {
            throw new PassportAccountNotFoundException(origin);
        }

        AccountInfo targetAccount = AccountList.findMasterAccount(accountList.accounts, null, target, null);
        if (targetAccount == null) {
            throw new PassportAccountNotFoundException(target);
        }

        // Both sides must be AccountImpl, because findMatchingPair takes that type and the master
        // tokens and linkage used below are read from it.
        if (!(originAccount instanceof AccountImpl)) {
            throw new PassportLinkageNotPossibleException();
        }
        if (!(targetAccount instanceof AccountImpl)) {
            throw new PassportLinkageNotPossibleException();
        }
        // A null triple means these two accounts cannot be linked. Roles come from the triple
        // rather than from the argument order: secondary is used as the modern account and
        // tertiary as the legacy one.
        TokenTriple tokenTriple = accountList.findMatchingPair((AccountImpl) originAccount, (AccountImpl) targetAccount);
        if (tokenTriple == null) {
            throw new PassportLinkageNotPossibleException();
        }
        AccountImpl modernAccount = tokenTriple.secondary;
        AccountImpl legacyAccount = tokenTriple.tertiary;
        try {
            linkageApi.get(modernAccount.uid.environment)
                    .link(modernAccount.masterToken, legacyAccount.masterToken);
        } catch (ApiNetworkException e) {
            accountRepository.markLinkageBroken(modernAccount);
            throw new PassportAccountNotAuthorizedException();
        } catch (IOException | JSONException | ApiException e) {
            throw new PassportIOException(e);
        }
        // This runs only after a successful link call. The modern account's own AccessRules object
        // is reset in place, then saved through LinkageStorage.
        AccessRules linkage = modernAccount.linkage;
        linkage.reset();
        linkageStorage.updateLinkage(modernAccount, linkage);
    }

    /**
     * Unlike link, this neither requires AccountImpl nor a matching pair: any two found master
     * accounts are accepted, and roles come from the flags check below.
     */
    public final void unlink(Uid origin,
                             Uid target)
            throws PassportAccountNotFoundException,
                   PassportAccountNotAuthorizedException,
                   PassportFailedResponseException,
                   PassportIOException
    {
        AccountList accountList = accountContext.getAccountList();

        AccountInfo originAccount = AccountList.findMasterAccount(accountList.accounts, null, origin, null);
        if (originAccount == null) {
            throw new PassportAccountNotFoundException(origin);
        }

        AccountInfo targetAccount = AccountList.findMasterAccount(accountList.accounts, null, target, null);
        if (targetAccount == null) {
            throw new PassportAccountNotFoundException(target);
        }

        final AccountInfo modernAccount;
        final AccountInfo legacyAccount;

        // check if tokens are valid
        try {
            // Origin is refreshed before target. A network error invalidates that account and
            // throws with its uid, so the target is not refreshed when the origin fails.
            originAccount.getOptionalString().refresh();
        } catch (ApiNetworkException e) {
            accountRepository.invalidate(originAccount.getAccount());
            throw new PassportAccountNotAuthorizedException(originAccount.getUid());
        }
        try {
            targetAccount.getOptionalString().refresh();
        } catch (ApiNetworkException e) {
            accountRepository.invalidate(targetAccount.getAccount());
            throw new PassportAccountNotAuthorizedException(targetAccount.getUid());
        }

        // Flags equal to 10 on the origin make it the legacy side; any other value makes it the
        // modern side. For example, with origin flags 10 the legacy side is the origin and the
        // modern side is the target.
        if (originAccount.getFlags() == 10) {
            legacyAccount = originAccount;
            modernAccount = targetAccount;
        } else {
            modernAccount = originAccount;
            legacyAccount = targetAccount;
        }

        try {
            // The environment always comes from the origin's uid, whichever role the origin was
            // given.
            linkageApi.get(originAccount.getUid().environment)
                    .unlink(modernAccount.getOptionalString(), legacyAccount.getOptionalString());
        } catch (ApiNetworkException e) {
            // Unlike the refresh step above, a network error here invalidates no account.
            throw new PassportAccountNotAuthorizedException();
        } catch (ApiException e) {
            // The server message picks which side to invalidate: yandex_token.invalid blames the
            // modern account and provider_token.invalid the legacy one. Any other message becomes
            // a PassportFailedResponseException that carries it.
            if ("yandex_token.invalid".equals(e.getMessage())) {
                accountRepository.invalidate(modernAccount.getAccount());
                throw new PassportAccountNotAuthorizedException(modernAccount.getUid());
            }
            if ("provider_token.invalid".equals(e.getMessage())) {
                accountRepository.invalidate(legacyAccount.getAccount());
                throw new PassportAccountNotAuthorizedException(legacyAccount.getUid());
            }
            throw new PassportFailedResponseException(e.getMessage());
        } catch (IOException | JSONException e) {
            throw new PassportIOException(e);
        }
    }
}
