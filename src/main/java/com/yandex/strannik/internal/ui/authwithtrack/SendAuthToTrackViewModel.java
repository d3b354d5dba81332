/*
 * Submits an account's authorization for a track and turns the outcome into LiveData events for
 * the activity. sendAuthToTrack runs AccountAuthorizer.submitTrack inside Task.executeAsync. It
 * posts true to authSuccess when the call returns, and posts the mapped EventError to the
 * inherited resultLiveData when the call throws.
 */
package com.yandex.strannik.internal.ui.authwithtrack;

import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.helper.AccountAuthorizer;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.widget.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;

public final class SendAuthToTrackViewModel extends BaseViewModel {
    public final AccountAuthorizer deviceAuthHelper;
    /**
     * The activity also uses this mapper to turn its own failures into EventError values and
     * message ids, so both sides share one mapping.
     */
    public final TrackErrorMapper errorMapper = new TrackErrorMapper();
    public final SingleLiveEvent<Boolean> authSuccess = new SingleLiveEvent<>();

    public SendAuthToTrackViewModel(AccountAuthorizer accountAuthorizer) {
        if (accountAuthorizer != null) {
            this.deviceAuthHelper = accountAuthorizer;
        } else {
            Intrinsics.checkNotNullParameter(null, "deviceAuthorizationHelper");
            throw null;
        }
    }

    /**
     * Both arguments must be non-null, or the call throws before any work starts.
     */
    public final void sendAuthToTrack(final Uid uid, final String trackId) {
        if (uid == null) {
            Intrinsics.checkNotNullParameter(null, "uid");
            throw null;
        } else if (trackId != null) {
            Cancelable cancelable = Task.executeAsync(new Runnable() {
                @Override
                public final void run() {
                    try {
                        SendAuthToTrackViewModel.this.deviceAuthHelper.submitTrack(uid, trackId);
                        SendAuthToTrackViewModel.this.authSuccess.postValue(Boolean.TRUE);
                    } catch (Exception e) {
                        SendAuthToTrackViewModel model = SendAuthToTrackViewModel.this;
                        // Any Exception from submitTrack is caught and mapped here instead of
                        // escaping the runnable.
                        model.resultLiveData.postValue(model.errorMapper.exceptionToErrorCode(e));
                    }
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(cancelable, "Task.executeAsync {\n    …)\n            }\n        }");
            // The returned Cancelable is registered through addCanceller, handing the pending send
            // to the base view model.
            addCanceller(cancelable);
        } else {
            Intrinsics.checkNotNullParameter(null, "trackId");
            throw null;
        }
    }
}
