/*
 * Holds state shared across the domik screens as live events: fragment transitions, a loading
 * flag, identifier states, steps, results and messages. It also keeps a last error and an accounts
 * retriever as plain fields. showPhoneNumber queues a lazily built phone number screen. setError
 * records an error and then posts a back transition.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.network.AccountsRetriever;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.base.FragmentInfo;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierState;
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberFragment;
import com.yandex.passport.internal.ui.EventError;

public class CommonViewModel extends BaseViewModel {

    public final SingleLiveEvent<FragmentInfo> transitions = new SingleLiveEvent<>();

    public final SingleLiveEvent<Boolean> isLoading2 = new SingleLiveEvent<>();

    public final SingleLiveEvent<IdentifierState.Listener> identifierStates = new SingleLiveEvent<>();

    public final SingleLiveEvent<DomikStep> steps = new SingleLiveEvent<>();

    public final SingleLiveEvent<DomikResult> states = new SingleLiveEvent<>();

    public final androidx.lifecycle.MutableLiveData<String> messages = new androidx.lifecycle.MutableLiveData<>();

    public EventError error;

    public AccountsRetriever accountsRetriever;

    /**
     * requiresPassword is passed unchanged as the third FragmentInfo argument. The fragment itself
     * is created only when the supplier runs.
     */
    public final void showPhoneNumber(DomikLoginInfo info, boolean requiresPassword) {
        transitions.postValue(new FragmentInfo(
                () -> PhoneNumberFragment.newInstance(info),
                PhoneNumberFragment.FRAGMENT_TAG,
                requiresPassword));
    }

    public final void setError(EventError error) {
        // The error is assigned before the back transition is posted, so the field is already set
        // when that event goes out.
        this.error = error;
        this.transitions.postValue(FragmentInfo.back());
    }
}
