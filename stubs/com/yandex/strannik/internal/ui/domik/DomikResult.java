package com.yandex.strannik.internal.ui.domik;

import android.os.Bundle;
import android.os.Parcelable;

import com.yandex.strannik.api.PassportLoginAction;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.AuthorizationResult;

// Stand-in for the sign-in SDK's DomikResult (the maker's interface, missing from the checkout): the
// outcome of the sign-in screens, an account and how it was signed in, handed back in a bundle.
public interface DomikResult extends Parcelable {
    String KEY = "domik-result";

    DomikResultFactory Companion = new DomikResultFactory();

    PassportLoginAction getLoginAction();

    AuthorizationResult getUid();

    AccountInfo getMasterAccount();

    Bundle toBundle();

    boolean isPasswordResult();

    boolean isMasterAccountResult();

    // Whether the user left the flow through a skip step. Results of finished steps are not skips; the result that
    // social registration's skip items hand back (SocialRegistrationTrack.getLoginAction, a MasterAccountDomikResult)
    // answers true to isSocialRegistrationSkipped. The screens of this checkout have no phone-binding skip item.
    default boolean isSocialRegistrationSkipped() {
        return false;
    }

    default boolean isPhoneBindingSkipped() {
        return false;
    }

    final class DomikResultFactory {
        public static DomikResult create(AccountInfo masterAccount, AuthorizationResult clientToken, PassportLoginAction loginAction) {
            return new MasterAccountDomikResult(masterAccount, loginAction);
        }

        public static DomikResult createFromAccount(AccountInfo masterAccount, AuthorizationResult clientToken, PassportLoginAction loginAction) {
            return create(masterAccount, clientToken, loginAction);
        }

        public static DomikResult fromBundle(Bundle bundle) {
            bundle.setClassLoader(DomikResult.class.getClassLoader());
            return bundle.getParcelable(KEY);
        }
    }
}
