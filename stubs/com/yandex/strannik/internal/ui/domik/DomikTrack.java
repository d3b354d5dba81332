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

    public String getLogin() {
        return baseLogin;
    }

    /** The new account's names, for the tracks of a registration; none here. */
    public String getFirstName() {
        return null;
    }

    public String getLastName() {
        return null;
    }

    /** The account the flow signs in again; null for a new account (only a sign-in track carries one). */
    public com.yandex.strannik.internal.AccountInfo getAccount() {
        return null;
    }

    /** The arguments a sign-in screen reads its track from ("track"); the tracks the screens carry are parcelable. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("track", (Parcelable) this);
        return bundle;
    }
}
