/*
 * Drives the SMS confirmation step of social registration. The data helper reports a phone check
 * result, which either moves the user on, posts an error, or publishes the expected code length to
 * the input screen. A result from the registration helper and a confirmed phone both go to
 * proceedWithAccount. That method sends the user to name entry when the first or last name is
 * empty, and otherwise to the inherited next social transition. Errors and transitions use
 * inherited LiveData fields, and the code length uses smsCodeLiveData.
 */
package com.yandex.passport.internal.ui.domik.social.sms;

import android.text.TextUtils;

import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.interaction.SocialRegDataHelper;
import com.yandex.passport.internal.interaction.SocialRegHelper;
import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.network.response.PhoneAuthResult;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.base.FragmentInfo;
import com.yandex.passport.internal.ui.domik.AuthTrackState;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.background.BackgroundsChooser;
import com.yandex.passport.internal.ui.domik.social.SocialRequest;
import com.yandex.passport.internal.ui.domik.social.username.SocialUsernameFragment;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

public class SocialRegSmsViewModel extends BaseDomikViewModel implements BackgroundsChooser.BackgroundsChooserListener {

    /**
     * Carries the SMS code length posted by handleSmsResult; the screen reads it through
     * getCodeLiveData.
     */
    public final SingleLiveEvent<Long> smsCodeLiveData = new SingleLiveEvent<>();

    public final SocialRegDataHelper<SocialRequest> socialRegDataHelper;
    public final SocialRegHelper<SocialRequest> socialRegHelper;

    public SocialRegSmsViewModel(
            AuthEventReporter eventReporter, BrowserTokenProvider browserTokenProvider, Experiments experiments) {
        super(eventReporter, experiments);
        // Each helper is registered through addInteraction, which returns the helper that is then
        // stored in the field; each listener routes its result back into this class.
        socialRegHelper = addInteraction(new SocialRegHelper(browserTokenProvider, router, new SocialRegHelper.Listener() {
            @Override
            public void onResult(final AuthTrackState authTrackState) {
                proceedWithAccount((SocialRequest) authTrackState);
            }
        }));
        socialRegDataHelper = addInteraction(new SocialRegDataHelper(browserTokenProvider, new SocialRegDataHelper.Listener<SocialRequest>() {
            public void onResult(SocialRequest SocialRequest, final PhoneAuthResult result) {
                handleSmsResult(SocialRequest, result);
            }
        }));
    }
    /**
     * The checks run in a fixed order: confirmation first, then the limit flag, then a server
     * error code. The code length is posted only when none of them apply, so a confirmed result
     * never reaches code input. Example: confirmed=false, limitExceeded=false, errorCode=null,
     * codeLength=6 posts 6 to smsCodeLiveData.
     */
    private void handleSmsResult(final SocialRequest SocialRequest, final PhoneAuthResult result) {
        if (result.confirmed) {
            proceedWithAccount(SocialRequest);
        } else if (result.limitExceeded) {
            errors.postValue(new EventError("confirmation_code.limit_exceeded"));
        } else if (result.errorCode != null) {
            errors.postValue(new EventError(result.errorCode));
        } else {
            smsCodeLiveData.postValue(result.codeLength);
        }
    }
    @Override
    public final androidx.lifecycle.MutableLiveData getCodeLiveData() {
        return smsCodeLiveData;
    }
    /**
     * Posts exactly one transition, and both branches set the default animation on it first. The
     * username fragment is built lazily through the supplier, with the current state passed in.
     */
    public final void proceedWithAccount(final SocialRequest state) {
        // Without both names the user has to enter them first
        if (TextUtils.isEmpty(state.firstName) || TextUtils.isEmpty(state.lastName)) {
            final FragmentInfo fragmentInfo = new FragmentInfo(
                    () -> SocialUsernameFragment.newInstance(state),
                    SocialUsernameFragment.FRAGMENT_TAG,
                    true
            );
            fragmentInfo.setAnimation(FragmentInfo.defaultAnimation());
            transitions.postValue(fragmentInfo);
        } else {
            // With both names present, the inherited getSocialNextTransition picks the next screen
            // for this state.
            FragmentInfo fragmentInfo = getSocialNextTransition(state);
            fragmentInfo.setAnimation(FragmentInfo.defaultAnimation());
            transitions.postValue(fragmentInfo);
        }
    }
}
