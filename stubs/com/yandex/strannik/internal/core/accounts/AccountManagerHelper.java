package com.yandex.strannik.internal.core.accounts;

// Stand-in for the sign-in SDK class AccountManagerHelper (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class AccountManagerHelper {
    public Object accountManager;
    public Object masterTokenEncrypter;
    public Object checkAuthenticator() { throw new UnsupportedOperationException("checkAuthenticator"); }
    public Object setLegacyExtraData(android.accounts.Account p0, String p1) { throw new UnsupportedOperationException("setLegacyExtraData"); }
    public boolean updateMasterToken(android.accounts.Account p0, String p1) { throw new UnsupportedOperationException("updateMasterToken"); }
}
