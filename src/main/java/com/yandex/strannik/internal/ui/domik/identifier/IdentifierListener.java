/*
 * Declares the two callbacks an identifier screen's host receives: one starting registration with
 * social and permission details plus account info, one authorizing a given uid.
 */
package com.yandex.strannik.internal.ui.domik.identifier;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.SocialProvider;
import com.yandex.strannik.internal.Uid;

public interface IdentifierListener {
    void onRegisterRequested(boolean isRegistrationAllowed,
                             SocialProvider lastUsedProvider,
                             boolean isSocialFirst,
                             AccountInfo accountInfo);
    void onAuthorizeRequested(Uid uid);
}
