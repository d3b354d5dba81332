package com.yandex.strannik.api;

// Stand-in for the sign-in SDK's public PassportProperties (the maker's interface, missing from the
// checkout): the app's sign-in settings; built by Passport.createPassportPropertiesBuilder.
public interface PassportProperties {

    interface Builder {
        Builder setCredentials(PassportEnvironment environment, PassportCredentials credentials);

        PassportProperties build();
    }
}
