/*
 * Starts a phone-number login for a track: startPhonishLogin raises the loading flag, wraps a
 * PhonishLoginTask as a Cancelable and adds it to the inherited taskRunner. The task reads the
 * helper, the error mapper and the listener directly from this controller's public fields. It
 * reports success through the listener and failure through errorMessage, then clears loading.
 */
package com.yandex.strannik.internal.auth;

import androidx.annotation.NonNull;

import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.ui.ErrorMapper;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.RegTrack;

/**
 * Controller for handling log in with a phone number in track.
 */
public class PhonishLoginController extends BaseAuthViewModel {

    @NonNull
    public final MailishLoginHelper authHelper;

    @NonNull
    public final ErrorMapper errorMapper;

    @NonNull
    public final PhonishLoginListener listener;

    public PhonishLoginController(@NonNull MailishLoginHelper authHelper,
                                  @NonNull ErrorMapper errorMapper,
                                  @NonNull PhonishLoginListener listener) {
        this.authHelper = authHelper;
        this.errorMapper = errorMapper;
        this.listener = listener;
    }

    public void startPhonishLogin(@NonNull RegTrack track) {
        PhonishLoginTask task = new PhonishLoginTask(this, track);
        loading.postValue(true);
        Cancelable cancelable = Task.fromRunnable(task);
        taskRunner.add(cancelable);
    }

    /**
     * Receives the DomikResult of a finished phonish login, called from PhonishLoginTask.run once
     * completeLogin has returned.
     */
    public interface PhonishLoginListener {
        void onResult(@NonNull DomikResult domikResult);
    }
}
