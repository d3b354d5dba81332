/*
 * A step of the auth-sdk flow that works out which account to authorize. It yields a SubmitStep
 * when an account is found; otherwise it restarts login and yields an AuthFinishAction. The step
 * is parcelable so the presenter's current step can be saved, and only the uid is written and read
 * back.
 */
package com.yandex.strannik.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AccountList;
import com.yandex.strannik.internal.Uid;

import java.util.List;

public final class AccountStep extends AuthSdkStep implements Parcelable {
    public static final Creator<AccountStep> CREATOR = new Creator<AccountStep>() {
        @Override
        public final AccountStep createFromParcel(Parcel parcel) {
            return new AccountStep(parcel, (byte) 0);
        }

        @Override
        public final AccountStep[] newArray(int i) {
            return new AccountStep[i];
        }
    };

    public final Uid account;

    public AccountStep(Uid uid) {
        this.account = uid;
    }

    /**
     * Reads back the single uid written by writeToParcel; the byte argument only keeps this
     * constructor apart from the uid one.
     */
    public AccountStep(Parcel parcel, byte b) {
        super((byte) 0);
        this.account = (Uid) parcel.readParcelable(Uid.class.getClassLoader());
    }

    @Override
    public final AuthSdkStep nextStep(AuthSdkPresenter presenter) {
        // With no uid, the account filter is applied to every retrieved account. Exactly one match
        // is submitted directly, so a filter that leaves one production account skips the chooser;
        // zero or several matches restart login instead.
        if (this.account == null) {
            List<AccountInfo> accounts = presenter.loginProperties.accountFilter
                    .filter(presenter.accountsRetriever.retrieve().getAccounts());
            if (accounts.size() == 1) {
                return new SubmitStep(accounts.get(0));
            } else {
                Uid uid = this.account;
                presenter.restartLogin(false);
                return new AuthFinishAction(uid, false);
            }
        } else {
            // Posts the presenter's initial state to the view before the uid is looked up among
            // the stored account rows.
            presenter.stateHolder.postValue(presenter.initialState);
            AccountInfo accountByName = AccountList.findMasterAccount(
                    presenter.accountsRetriever.retrieve().accountRows,
                    null,
                    this.account,
                    null
            );
            // A uid that no longer matches any stored account restarts login, and the step
            // finishes with no uid.
            if (accountByName != null) {
                return new SubmitStep(accountByName);
            } else {
                presenter.restartLogin(false);
                return new AuthFinishAction(null, false);
            }
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.account, i);
    }
}
