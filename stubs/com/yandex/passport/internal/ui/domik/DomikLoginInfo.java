// Stand-in for the sign-in SDK's facts about the sign-in so far that decide the next screen, missing from
// this checkout.
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.properties.LoginProperties;

public class DomikLoginInfo {
    public final LoginProperties loginProperties;
    public final boolean fromSocial;
    public final boolean skipped;
    public final boolean forceSuggestions;

    public DomikLoginInfo(LoginProperties loginProperties, boolean fromSocial, boolean skipped, boolean forceSuggestions) {
        this.loginProperties = loginProperties;
        this.fromSocial = fromSocial;
        this.skipped = skipped;
        this.forceSuggestions = forceSuggestions;
    }
}
