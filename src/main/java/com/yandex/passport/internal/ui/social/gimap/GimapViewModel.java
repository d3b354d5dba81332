/*
 * Holds state shared by the gimap screens: the current GimapTrack, the environment, the
 * AccountsUpdater, and two one-shot events for a detected login and an authorized account. Reads
 * and updates of the track go through synchronized methods, so the read-modify-write in
 * updateTrack cannot interleave with getCurrentTrack. The track is saved to and restored from a
 * Bundle under the key GIMAP_TRACK_EXTRAS.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.os.Bundle;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

import a.b.i.i.Pair;
import i.e.a.Function1;

public final class GimapViewModel extends BaseViewModel
{
    /**
     * Posted by the base gimap task listener after the account's settings have been saved.
     */
    public final SingleLiveEvent<AuthAccount> masterAccountData = new SingleLiveEvent<>();
    public final SingleLiveEvent<Pair<String, GimapProvider>> loginData = new SingleLiveEvent<>();

    public final Environment environment;
    public final AccountsUpdater accountsUpdater;

    public GimapTrack currentTrack;

    public final synchronized GimapTrack getCurrentTrack()
    {
        return currentTrack;
    }

    /**
     * The function receives the current track, which may be null, and whatever it returns becomes
     * the new track and is returned.
     */
    public final synchronized GimapTrack updateTrack(Function1<? super GimapTrack, GimapTrack> update)
    {
        currentTrack = update.invoke(currentTrack);
        return currentTrack;
    }

    public GimapViewModel(GimapTrack currentTrack,
                          Environment environment,
                          AccountsUpdater accountsUpdater)
    {
        super();
        this.environment = environment;
        this.accountsUpdater = accountsUpdater;
        this.currentTrack = currentTrack;
    }

    @Override
    public final void saveState(Bundle outState)
    {
        super.saveState(outState);
        // The key must match the one read in restoreState.
        outState.putParcelable("GIMAP_TRACK_EXTRAS", currentTrack);
    }

    @Override
    public final void restoreState(Bundle savedInstanceState)
    {
        // A null bundle keeps the constructor's track, while a bundle without the key replaces the
        // track with null.
        if (savedInstanceState != null)
        {
            currentTrack = savedInstanceState.getParcelable("GIMAP_TRACK_EXTRAS");
        }
    }

    /**
     * Packs the login and provider into one Pair so observers get both in a single loginData
     * event.
     */
    public final void postLogin(String login, GimapProvider gimapProvider)
    {
        loginData.postValue(new Pair<>(login, gimapProvider));
    }
}
