package com.yandex.strannik.internal.login;

import com.yandex.strannik.internal.k.request.EnvironmentRegistry;

// Stand-in for the sign-in SDK class LoginController (the maker's, missing from the checkout; never taken from a registry).
// What a one-time-password sign-in asks for the backend of an environment.
public class LoginController {
    public final EnvironmentRegistry clientChooser;

    public LoginController(EnvironmentRegistry clientChooser) {
        this.clientChooser = clientChooser;
    }
}
