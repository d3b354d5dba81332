// Stand-in for the sign-in SDK's request (and track) to finish registering a social account, missing from this
// checkout.
package com.yandex.passport.internal.ui.domik.social;

import com.yandex.passport.internal.account.MasterAccount;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.domik.AuthTrackState;

public final class SocialRequest implements AuthTrackState {
    public final AuthTrackState track;
    public final MasterAccount account;
    /** The server's registration state, e.g. "complete_social". */
    public final String state;
    /** The social account's names, as the social network gave them (null when it gave none). */
    public final String firstName;
    public final String lastName;

    public SocialRequest(AuthTrackState track, MasterAccount account, String state) {
        this.track = track;
        this.account = account;
        this.state = state;
        this.firstName = account.getFirstName();
        this.lastName = account.getLastName();
    }

    @Override
    public LoginProperties getProperties() {
        return track.getProperties();
    }

    @Override
    public int getTrackType() {
        return track.getTrackType();
    }

    public static SocialRequest create(AuthTrackState track, MasterAccount account) {
        return new SocialRequest(track, account, "complete_social");
    }
}
