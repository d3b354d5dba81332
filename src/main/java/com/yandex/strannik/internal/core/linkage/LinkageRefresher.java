/*
 * Brings one account's stored linkage state in line with the server. refreshLinkage skips accounts
 * that are already LINKED, that have no pairs, or that are the tertiary side of the first pair.
 * Otherwise it queries the server about each pair's primary account and merges the answers into
 * the account's AccessRules. It saves the result through LinkageStorage once, at the end. API,
 * network and JSON exceptions propagate out of the loop, and then updateLinkage is never called.
 */
package com.yandex.strannik.internal.core.linkage;

import com.yandex.strannik.internal.AccessRules;
import com.yandex.strannik.internal.AccountImpl;
import com.yandex.strannik.internal.AccountList;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.TokenTriple;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.network.response.AccessStatus;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class LinkageRefresher {

    public final EnvironmentRegistry linkageApi;
    public final LinkageStorage linkageStorage;

    public LinkageRefresher(EnvironmentRegistry linkageApi,
                            LinkageStorage linkageStorage) {
        this.linkageApi = linkageApi;
        this.linkageStorage = linkageStorage;
    }

    public final void refreshLinkage(final AccountList accountList, final AccountImpl account) throws JSONException, IOException, ApiNetworkException, ApiException {
        Logger.log("d", "refreshLinkage: " + account);
        if (account.linkage.status.equals(AccessStatus.LINKED)) {
            return;
        }
        List<TokenTriple> possibleLinkagePairs = accountList.listPairsFor(account);
        if (possibleLinkagePairs.size() == 0) {
            // No linkage is possible
            return;
        }

        // Only the first pair is inspected to decide which side this account is on.
        if (possibleLinkagePairs.get(0).tertiary.equals(account)) {
            // Account is the target side of the linkage
            return;
        }

        Logger.log("d", "refreshLinkage: target="+account+", possibleLinkagePairs="+possibleLinkagePairs);

        AccessRules linkage = account.linkage;
        // Each pair's primary is queried against this account's master token. A LINKED answer
        // resets the linkage and stops the loop, so later pairs are not queried, but the reset is
        // still saved.
        for (TokenTriple triple : possibleLinkagePairs) {
            AccountImpl originAccount = triple.primary;
            AccessRules linkageResponse = linkageApi.get(account.uid.environment)
                    .getLinkage(account.masterToken, originAccount.masterToken);
            Logger.log("d", "refreshLinkage: linkage="+linkageResponse);
            if (linkageResponse.status.equals(AccessStatus.LINKED)) {
                linkage.reset();
                break;
            }
            if (linkageResponse.status.equals(AccessStatus.ALLOWED)) {
                // ALLOWED replaces firstIds with those from the latest response and adds the
                // origin's uid. DENIED removes that uid and switches status to DENIED only once no
                // uids remain. For example, with uids {A, B} and A denied, the result is uids {B}
                // with the status unchanged.
                linkage.firstIds = linkageResponse.firstIds;
                linkage.uids.add(originAccount.uid);
                linkage.status = AccessStatus.ALLOWED;
            } else if (linkageResponse.status.equals(AccessStatus.DENIED)) {
                linkage.uids.remove(originAccount.uid);
                if (linkage.uids.size() == 0) {
                    linkage.status = AccessStatus.DENIED;
                }
            }
        }
        linkageStorage.updateLinkage(account, linkage);
    }
}
