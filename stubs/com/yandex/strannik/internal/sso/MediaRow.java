package com.yandex.strannik.internal.sso;

import java.util.List;

// Stand-in for the sign-in SDK's group of SSO apps signed with one certificate (the maker's class,
// missing from the checkout), largest version first.
public final class MediaRow {
    public final List<SsoAppInfo> apps;

    public MediaRow(List<SsoAppInfo> apps) {
        this.apps = apps;
    }

    public List<SsoAppInfo> getApps() {
        return apps;
    }
}
