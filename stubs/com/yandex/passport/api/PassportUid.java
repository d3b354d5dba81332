// Stand-in for the sign-in SDK's public account id (environment and number), missing from this checkout.
package com.yandex.passport.api;

public interface PassportUid {
    PassportEnvironment getEnvironment();

    long getValue();
}
