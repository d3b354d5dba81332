/*
 * Wraps a list of account records and answers lookups over it: by Android account, uid, raw uid
 * value or login, plus pairing of accounts by alias type. Each lookup that returns an AccountInfo
 * skips records whose getAccountInfo is null, yet such records still appear in getAndroidAccounts.
 * Both public fields hold the same list reference passed to the constructor, so a change made
 * through one is seen through the other.
 */
package com.yandex.strannik.internal;

import android.accounts.Account;
import android.text.TextUtils;
import android.util.SparseArray;

import com.yandex.strannik.internal.core.accounts.AccountsRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccountList {
    public final List<AccountRecord> accounts;
    // The same rows under the name the account operations read.
    public final List<AccountRecord> accountRows;

    public AccountList(List<AccountRecord> list) {
        this.accountRows = list;
        this.accounts = list;
    }

    /**
     * Scans in list order. A record whose name equals account.name, or whose uid equals uid, is
     * returned at once. A login match is only remembered, and a later login match replaces an
     * earlier one. So with record A matching by login and then B matching by uid, B is returned;
     * with only login matches, the last one wins.
     */
    public static AccountInfo findMasterAccount(List<AccountRecord> list, Account account, Uid uid, String login) {
        if (login != null) {
            // The login is normalized once here and each record name is normalized in the loop, so
            // both sides of the comparison go through the same step.
            login = AccountsRepository.normalize(login);
        }
        AccountInfo accountInfo = null;
        for (AccountRecord accountRecord : list) {
            AccountInfo info = accountRecord.getAccountInfo();
            if (info != null) {
                if (account != null && account.name.equals(accountRecord.name)) {
                    return info;
                }
                if (uid != null && uid.equals(info.getUid())) {
                    return info;
                }
                if (TextUtils.equals(login, AccountsRepository.normalize(accountRecord.name))) {
                    accountInfo = info;
                }
            }
        }
        // Null when nothing matched or the list is empty.
        return accountInfo;
    }

    /**
     * Same priority as findMasterAccount but returns the record itself. An account-name or login
     * match needs no AccountInfo, so records without info can still be found that way, while a uid
     * match requires non-null info.
     */
    public static AccountRecord findAccountEntry(List<AccountRecord> list, Account account, Uid uid, String login) {
        if (login != null) {
            login = AccountsRepository.normalize(login);
        }
        AccountRecord accountRecord = null;
        for (AccountRecord candidate : list) {
            if (account == null || !account.name.equals(candidate.name)) {
                if (TextUtils.equals(login, AccountsRepository.normalize(candidate.name))) {
                    accountRecord = candidate;
                }
                AccountInfo info = candidate.getAccountInfo();
                // Returns only when info and uid are both present and the uids are equal.
                if (!(info == null || uid == null || !uid.equals(info.getUid()))) {
                    return candidate;
                }
            } else {
                return candidate;
            }
        }
        return accountRecord;
    }

    /**
     * Compares only the value field of each record's uid, unlike findByUid, which goes through
     * Uid.equals.
     */
    public final AccountInfo findByUidValue(long uidValue) {
        for (AccountRecord accountRecord : this.accounts) {
            AccountInfo info = accountRecord.getAccountInfo();
            if (info != null && info.getUid().value == uidValue) {
                return info;
            }
        }
        return null;
    }

    public final AccountInfo findByUid(Uid uid) {
        return findMasterAccount(this.accounts, null, uid, null);
    }

    public final AccountInfo findByLogin(String login) {
        return findMasterAccount(this.accounts, null, null, login);
    }

    /**
     * Builds every pair for the first account and returns the first whose primary equals the
     * second account, or null when none does.
     */
    public final TokenTriple findMatchingPair(AccountImpl accountImpl, AccountImpl accountImpl2) {
        List<TokenTriple> listPairsFor = listPairsFor(accountImpl);
        if (listPairsFor.size() == 0) {
            return null;
        }
        for (TokenTriple tokenTriple : listPairsFor) {
            if (tokenTriple.primary.equals(accountImpl2)) {
                return tokenTriple;
            }
        }
        return null;
    }

    public final List<AccountInfo> getAccounts() {
        List<AccountInfo> arrayList = new ArrayList<>(this.accounts.size());
        for (AccountRecord accountRecord : this.accounts) {
            AccountInfo info = accountRecord.getAccountInfo();
            if (info != null) {
                arrayList.add(info);
            }
        }
        return arrayList;
    }

    /**
     * Returns an empty list unless the account's primaryAliasType is 1, 5, 6, 7 or 10; otherwise
     * pairs it with each account of the opposite group in its environment. Example: a type 1
     * account with two type 10 accounts beside it yields two triples, each with the type 1 account
     * in the third slot and one type 10 account in the fourth. For a type 10 account the slots
     * swap, so the third argument is always from the regular group.
     */
    public final List<TokenTriple> listPairsFor(AccountImpl accountImpl) {
        int type = accountImpl.userInfo.primaryAliasType;
        if (type == 1 || type == 5 || type == 6 || type == 7 || type == 10) {
            List<AccountImpl> ownGroup;
            List<AccountImpl> otherGroup;
            // Accounts of the same environment, grouped by their type
            SparseArray<List<AccountImpl>> accountsByType = new SparseArray<>();
            for (AccountRecord accountRecord : this.accounts) {
                AccountInfo info = accountRecord.getAccountInfo();
                if (info instanceof AccountImpl) {
                    AccountImpl candidate = (AccountImpl) info;
                    // Accounts from another environment are left out of both groups.
                    if (accountImpl.uid.environment.equals(candidate.uid.environment)) {
                        int candidateType = candidate.userInfo.primaryAliasType;
                        if (accountsByType.indexOfKey(candidateType) >= 0) {
                            accountsByType.get(candidateType).add(candidate);
                        } else {
                            List<AccountImpl> group = new ArrayList<>();
                            group.add(candidate);
                            accountsByType.put(candidateType, group);
                        }
                    }
                }
            }
            List<AccountImpl> regularAccounts = new ArrayList<>(this.accounts.size());
            List<AccountImpl> type10Accounts = new ArrayList<>(this.accounts.size());
            // The regular group is ordered by type 1, 6, 7, then 5, and by list order within a
            // type; the pairs follow this order. A type with no accounts adds an empty default
            // list.
            regularAccounts.addAll(accountsByType.get(1, new ArrayList<AccountImpl>()));
            regularAccounts.addAll(accountsByType.get(6, new ArrayList<AccountImpl>()));
            regularAccounts.addAll(accountsByType.get(7, new ArrayList<AccountImpl>()));
            regularAccounts.addAll(accountsByType.get(5, new ArrayList<AccountImpl>()));
            type10Accounts.addAll(accountsByType.get(10, new ArrayList<AccountImpl>()));
            // Accounts of types 1, 5, 6 and 7 pair with accounts of type 10 and vice versa
            boolean regular = type != 10;
            ownGroup = regular ? regularAccounts : type10Accounts;
            if (regular) {
                otherGroup = type10Accounts;
            } else {
                otherGroup = regularAccounts;
            }
            // The account must itself be among this list's accounts of its environment; otherwise
            // no pairs are made.
            if (!ownGroup.contains(accountImpl)) {
                return Collections.emptyList();
            }
            List<TokenTriple> pairs = new ArrayList<>();
            for (AccountImpl other : otherGroup) {
                TokenTriple tokenTriple = new TokenTriple(accountImpl, other, regular ? accountImpl : other, regular ? other : accountImpl);
                pairs.add(tokenTriple);
            }
            return pairs;
        }
        return Collections.emptyList();
    }

    /**
     * One entry per record, including records without AccountInfo, in list order.
     */
    public final List<Account> getAndroidAccounts() {
        List<Account> arrayList = new ArrayList<>(this.accounts.size());
        for (AccountRecord accountRecord : this.accounts) {
            arrayList.add(accountRecord.getAccount());
        }
        return arrayList;
    }

    // findMasterAccount and the account under the names the operations and helpers call them by.
    public static AccountInfo findAccount(List<AccountRecord> list, Account account, Uid uid, String login) {
        return findMasterAccount(list, account, uid, login);
    }

    public final AccountInfo getAccount(Uid uid) {
        return findByUid(uid);
    }
}
