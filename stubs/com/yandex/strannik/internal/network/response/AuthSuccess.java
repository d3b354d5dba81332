package com.yandex.strannik.internal.network.response;

import com.yandex.strannik.internal.AuthorizationResult;
import com.yandex.strannik.internal.OptionalString;
import com.yandex.strannik.internal.UserInfo2;

// Stand-in for the sign-in SDK's AuthSuccess (the maker's class, missing from the checkout): a
// successful sign-in answer, the master token, the user info and the client token when issued.
public final class AuthSuccess {
    public final OptionalString token;
    public final UserInfo2 userInfo;
    public final AuthorizationResult result;

    public AuthSuccess(OptionalString token, UserInfo2 userInfo, AuthorizationResult result) {
        this.token = token;
        this.userInfo = userInfo;
        this.result = result;
    }
}
