/*
 * Lists the operations a client can ask the provider to run; ProviderAccountClient uses
 * GetCodeByUid, GetAccountByUid, GetToken, Logout and RemoveAccount.
 */
package com.yandex.strannik.internal.provider;

public interface ProviderContract {
    /**
     * ProviderAccountClient sends a constant's name() as the provider method string, so renaming a
     * constant changes the request the provider receives. The order of the constants plays no part
     * in that.
     */
    public enum Method {
        Echo,
        GetAccountsList,
        GetAccountByUid,
        GetAccountByName,
        GetCurrentAccount,
        SetCurrentAccount,
        GetToken,
        DropAllTokensByUid,
        DropToken,
        StashValue,
        StashValueBatch,
        GetAuthorizationUrl,
        GetCodeByCookie,
        AuthorizeByCode,
        AuthorizeByCookie,
        GetCodeByUid,
        TryAutoLogin,
        Logout,
        IsAutoLoginDisabled,
        SetAutoLoginDisabled,
        GetLinkageCandidate,
        RefuseLinkage,
        PerformLinkage,
        PerformLinkageForce,
        CorruptMasterToken,
        DowngradeAccount,
        RemoveLegacyExtraDataUid,
        RemoveAccount,
        DropLinkage,
        OnPushMessageReceived,
        OnInstanceIdTokenRefresh,
        GetDebugJSon,
        AuthorizeByUserCredentials,
        IsAutoLoginFromSmartlockDisabled,
        SetAutoLoginFromSmartlockDisabled,
        UpdatePersonProfile,
        GetPersonProfile,
        UpdateAvatar,
        GetLinkageState,
        AddAccount,
        GetDeviceCode,
        AcceptDeviceAuthorization,
        AuthorizeByDeviceCode,
        PerformSync,
        SendAuthToTrack
    }
}
