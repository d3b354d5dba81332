// Stand-in for the sign-in SDK's stored account row (uid and environment), missing from this checkout.
package com.yandex.passport.internal;

public final class AccountRecord {
    public final long uid;
    public final Environment environment;
    public final String name;

    public AccountRecord(long uid, Environment environment, String name) {
        this.uid = uid;
        this.environment = environment;
        this.name = name;
    }

    @Override
    public String toString() {
        return "AccountRecord{uid=" + uid + ", environment=" + environment + ", name=" + name + "}";
    }
}
