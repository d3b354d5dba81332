package com.yandex.strannik.internal.ui.domik;

import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.base.FragmentInfo;
import com.yandex.strannik.internal.ui.domik.identifier.SmartLockFragment;
import com.yandex.strannik.internal.ui.widget.NonNullLiveData;
import com.yandex.strannik.internal.ui.widget.SingleLiveEvent;

// Stand-in for the sign-in SDK's CommonViewModel (the maker's class, missing from the checkout): the state the
// sign-in screens share with the sign-in activity that hosts them. A screen asks here for the next screen (or
// for a step back), ends the flow with its result, shows a message, or hands on an error that belongs to the
// screen before it, which that screen shows when it starts again. It also carries the saved-credentials
// (Smart Lock) exchange between the identifier screen and the fragment that reads and saves them, and the start of
// a registration, which the host opens.
public class CommonViewModel extends BaseViewModel {

    /** An error handed back to the previous screen; it shows it once it starts again. */
    public EventError pendingError;

    /** The next screen to show, or FragmentInfo.popBack() for a step back. */
    public final SingleLiveEvent<FragmentInfo> showFragmentEvent = new SingleLiveEvent<>();

    /** The flow is over with this result. */
    public final SingleLiveEvent<DomikResult> domikResultData = new SingleLiveEvent<>();

    /** A message shown over the screens. */
    public final SingleLiveEvent<String> errorMessageEvent = new SingleLiveEvent<>();

    /** The saved credentials read for the identifier screen (an empty result when there are none). */
    public final SingleLiveEvent<SmartLockFragment.SmartLockResult> smartLockResultLiveData = new SingleLiveEvent<>();

    /** A signed-in account whose credentials are to be saved before the flow ends. */
    public final SingleLiveEvent<PasswordDomikResult> smartLockRequestLiveData = new SingleLiveEvent<>();

    /** The flow is over with this result, after the credentials were saved. */
    public final SingleLiveEvent<DomikResult> finishLiveData = new SingleLiveEvent<>();

    /** A registration to start with this track. */
    public final SingleLiveEvent<RegTrack> registrationLiveData = new SingleLiveEvent<>();

    /** Whether the host shows its progress over the screens. */
    public final NonNullLiveData<Boolean> loadingLiveData = NonNullLiveData.of(Boolean.FALSE);

    /** Starts a registration with the track (the identifier screen's "create account" and "forgot login"). */
    public void navigate(RegTrack track, boolean addToBackStack) {
        registrationLiveData.postValue(track);
    }

    /** The error belongs to the screen before this one: go back there and show it. */
    public void handleError(EventError error) {
        pendingError = error;
        showFragmentEvent.postValue(FragmentInfo.popBack());
    }
}
