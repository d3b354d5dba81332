/*
 * Holds the activity-wide state of the mail sign-in flow: the current GimapTrack, the environment,
 * the account repository and two single-fire events. loginEvent carries an email and provider to
 * sign in with, and accountEvent carries the account once it is signed in. The track is read and
 * replaced under the object's lock. It survives recreation through saveState and restoreState
 * under the key "GIMAP_TRACK_EXTRAS".
 */
package com.yandex.strannik.internal.ui.social.gimap;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.widget.SingleLiveEvent;

import kotlin.jvm.functions.Function1;

public final class GimapViewModel extends BaseViewModel {

    @NonNull
    public GimapTrack track;

    @NonNull
    public final SingleLiveEvent<AccountInfo> accountEvent;

    @NonNull
    public final SingleLiveEvent<Pair<String, MailProvider>> loginEvent;

    @NonNull
    public final Environment environment;

    @NonNull
    public final AccountRepository accountRepository;

    public GimapViewModel(@NonNull GimapTrack gimapTrack, @NonNull Environment environment, @NonNull AccountRepository accountRepository) {
        this.accountEvent = new SingleLiveEvent<>();
        this.loginEvent = new SingleLiveEvent<>();
        this.track = gimapTrack;
        this.environment = environment;
        this.accountRepository = accountRepository;
    }

    @NonNull
    public final synchronized GimapTrack getTrack() {
        return this.track;
    }

    /**
     * Applies the function to the current track and stores the result in one synchronized step, so
     * updates from fragments and from the auth callbacks don't overwrite each other's changes.
     */
    public final synchronized GimapTrack updateTrack(@NonNull Function1<? super GimapTrack, GimapTrack> function1) {
        GimapTrack gimapTrack = function1.invoke(this.track);
        this.track = gimapTrack;
        return gimapTrack;
    }

    @Override
    public final void restoreState(Bundle bundle) {
        // A null bundle leaves the track passed to the constructor in place.
        if (bundle != null) {
            this.track = (GimapTrack) bundle.getParcelable("GIMAP_TRACK_EXTRAS");
        }
    }

    @Override
    public final void saveState(@NonNull Bundle bundle) {
        super.saveState(bundle);
        bundle.putParcelable("GIMAP_TRACK_EXTRAS", this.track);
    }

    public final void postLogin(@NonNull String email, @NonNull MailProvider provider) {
        // postValue lets this be called from a worker thread, and observers receive the pair later
        // on the main thread.
        this.loginEvent.postValue(new Pair<>(email, provider));
    }
}
