package com.yandex.strannik.internal.ui.domik;

import com.yandex.strannik.internal.LoginProperties;

// Stand-in for the sign-in SDK class RegTrack (the maker's, missing from the checkout; never taken from a registry).
// The track of a registration: besides what every track carries, the new account's first and last name.
public class RegTrack extends DomikTrack {
    public final LoginProperties properties;
    public final String firstName;
    public final String lastName;

    public RegTrack(LoginProperties properties, String trackId, String login, String password, String phoneNumber, String firstName, String lastName) {
        super(properties, trackId, login, password, phoneNumber);
        this.properties = properties;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getLogin() {
        return baseLogin;
    }

    public String getPassword() {
        return basePassword;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
