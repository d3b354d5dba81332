/*
 * Orders accounts for the selector list: social accounts come before non-social ones, and within
 * each group accounts with flags 1 come first, accounts with flags 10 come last, and every other
 * value sits in between.
 */
package com.yandex.strannik.internal.ui.domik.selector;

import com.yandex.strannik.internal.AccountInfo;

import java.util.Comparator;

public final class AccountComparator implements Comparator<AccountInfo> {

    @Override
    public final int compare(AccountInfo first, AccountInfo second) {
        if (first.isSocial() == second.isSocial()) {
            boolean isFirstPhonish = first.getFlags() == 10;
            boolean isSecondPhonish = second.getFlags() == 10;
            boolean isFirstPdd = first.getFlags() == 1;
            boolean isSecondPdd = second.getFlags() == 1;

            if (isFirstPhonish && isSecondPhonish) {
                return 0;
            }
            if (isFirstPdd && isSecondPdd) {
                return 0;
            }
            if (isFirstPdd) {
                return -1;
            }
            if (isSecondPdd || isFirstPhonish) {
                return 1;
            }
            // Example: first has flags 4, second has flags 10, both non-social, gives -1, so the
            // flags-10 account goes after; two accounts with neither value compare equal.
            return isSecondPhonish ? -1 : 0;
        } else if (first.isSocial()) {
            return -1;
        }
        return 1;
    }
}
