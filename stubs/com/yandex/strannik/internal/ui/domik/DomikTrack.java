package com.yandex.strannik.internal.ui.domik;

import android.os.Bundle;
import android.os.Parcelable;

import com.yandex.strannik.internal.LoginProperties;

// Stand-in for the sign-in SDK class DomikTrack (the maker's, missing from the checkout; never taken from a registry).
// The track of a sign-in screen flow; what it carries stands in BaseTrack.
public class DomikTrack extends BaseTrack {
    public DomikTrack(LoginProperties properties, String trackId, String login, String password, String phoneNumber) {
        super(properties, trackId, login, password, phoneNumber);
    }

    /** The arguments a sign-in screen reads its track from ("track"); the tracks the screens carry are parcelable. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("track", (Parcelable) this);
        return bundle;
    }
}
