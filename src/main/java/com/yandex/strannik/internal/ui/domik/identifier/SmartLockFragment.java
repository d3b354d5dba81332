/*
 * Connects the Smart Lock credential store, reached through SocialBackend, with the domik view
 * models. Read results arrive through the listener callbacks and are posted as SmartLockResult to
 * smartLockResultLiveData, which IdentifierFragment consumes. A save request arrives on
 * smartLockRequestLiveData. The fragment keeps it as pendingCredentials and saves the credentials;
 * once the save is reported, it posts the kept result to finishLiveData. The helper is attached in
 * onCreate and detached in onDestroy.
 */
package com.yandex.strannik.internal.ui.domik.identifier;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.social.SocialBackend;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.DomikActivity;
import com.yandex.strannik.internal.ui.domik.PasswordDomikResult;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;

import java.util.Map;

import kotlin.text.StringsKt;

public class SmartLockFragment extends BaseDomikFragment implements SocialBackend.Listener {
    public static final String ACTIVITY_TAG = DomikActivity.class.getSimpleName();
    public static final String CANONICAL_NAME = SmartLockFragment.class.getCanonicalName();

    public boolean requestSent;
    /**
     * The result waiting for the save to finish. It is also kept in the arguments, so it survives
     * recreation.
     */
    public PasswordDomikResult pendingCredentials;
    public SocialBackend smartLockHelper;

    public static SmartLockFragment newInstance(AuthTrack authTrack) {
        return BaseDomikFragment.createFragment(authTrack, SmartLockFragment::new);
    }

    @Override
    public final DomikTracker.Screen getAuthStatus() {
        return DomikTracker.Screen.NONE;
    }

    @Override
    public final BaseViewModel createViewModel(Component component) {
        DaggerAppComponent appComponent = (DaggerAppComponent) component;
        return new IdentifierSmartLockViewModel(
                appComponent.getPassportDependencies(),
                appComponent.getExperimentsFlags());
    }

    @Override
    public final boolean isStandardAction(String errorCode) {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            this.requestSent = bundle.getBoolean("smartlock-requested", false);
        }
        // Reads back a result stored by an earlier instance, so onCredentialsSaved can still
        // finish after recreation. It is null when no save was requested.
        this.pendingCredentials = (PasswordDomikResult) getArgumentsNonNull().getParcelable("smartlock-requested");
        this.smartLockHelper = ((DaggerAppComponent) ComponentHolder.getComponent()).socialBackendProvider
                .get();
        // Attaching here pairs with detach in onDestroy, binding the helper to the activity for
        // the fragment's whole life.
        this.smartLockHelper.attach(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.commonViewModel.loadingLiveData.observeNonNull(this, new IdentifierChangedObserver(this));
        this.commonViewModel.smartLockRequestLiveData.observeOnce(this, result -> {
            // The result is written to the arguments before anything else, so it outlives
            // recreation while the save is in progress.
            getArgumentsNonNull().putParcelable("smartlock-requested", result);
            this.pendingCredentials = result;
            // When the uid's environment reports enabled, the result is finished directly and
            // nothing is saved.
            if (result.domikResult.getMasterAccount().getUid().environment.isEnabled()) {
                this.commonViewModel.finishLiveData.postValue(result.domikResult);
                return;
            }
            String accountName = result.domikResult.getMasterAccount().getName();
            // Example: account "john-doe" gives "john.doe". Because the two differ, the dotted
            // entry is deleted before "john-doe" is saved. Names without hyphens skip the delete.
            String dottedName = accountName.replaceAll("-", "\\.");
            if (!TextUtils.equals(accountName, dottedName)) {
                this.smartLockHelper.deleteCredentials(dottedName);
            }
            SocialBackend.Credentials credentials = new SocialBackend.Credentials(
                    result.getMasterAccount().getName(), result.password, result.getMasterAccount().getAvatarUrl());
            this.smartLockHelper.saveCredentials(requireActivity(), this, credentials);
        });
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroy() {
        this.smartLockHelper.detach(requireActivity());
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        this.commonViewModel.smartLockRequestLiveData.removeObservers(this);
        this.commonViewModel.loadingLiveData.removeObservers(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Forwards the results of activities the helper started; the helper reports back through
        // this fragment's listener methods.
        this.smartLockHelper.handleActivityResult(this, requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("smartlock-requested", this.requestSent);
    }

    /**
     * Builds a track from the current properties plus the stored login and password. autoLogin
     * tells IdentifierFragment whether to authorize at once.
     */
    public final void onCredentialsReceived(SocialBackend.Credentials credentials, boolean autoLogin) {
        AuthTrack authTrack = AuthTrack.create(((AuthTrack) this.currentTrack).properties)
                .withLogin(credentials.login)
                .withPassword(credentials.password);
        this.commonViewModel.smartLockResultLiveData.postValue(new SmartLockResult(authTrack, autoLogin));
    }

    public final void onCredentialsReadError(String message) {
        Log.d(ACTIVITY_TAG, "Failed to read credentials from Smart Lock: " + message);
        // An empty result, with no track and autoLogin false, still lets IdentifierFragment reveal
        // its form.
        this.commonViewModel.smartLockResultLiveData.postValue(new SmartLockResult());
    }

    @Override
    public final void onCredentialsSaved(boolean success) {
        Log.d(ACTIVITY_TAG, success ? "Credentials have been saved to Smart Lock" : "Failed to save credentials to Smart Lock");
        if (this.pendingCredentials != null) {
            this.commonViewModel.finishLiveData.postValue(this.pendingCredentials);
        } else {
            Map map = d.b.a.a.a.c(
                    "message",
                    StringsKt.trimIndent("\n        isAdded = " + isAdded() + ",\n        isDetached = " + isDetached() + ",\n        isHidden = " + isHidden() + ",\n        isInLayout = " + isInLayout() + ",\n        isRemoving = " + isRemoving() + ",\n        isResumed = " + isResumed() + ",\n        isStateSaved = " + isStateSaved() + ",\n        isVisible = " + isVisible() + ",\n    "));
            map.put("success", Boolean.toString(success));
            this.properties.reporter.report(AnalyticsEvents.Diagnostic.SMARTLOCK_RESULT_NULL, map);
        }
    }

    /**
     * Payload of smartLockResultLiveData; a null authTrack means no credentials were read.
     */
    public static final class SmartLockResult {
        public final AuthTrack authTrack;
        public final boolean autoLogin;

        public SmartLockResult() {
            authTrack = null;
            autoLogin = false;
        }

        public SmartLockResult(AuthTrack authTrack, boolean autoLogin) {
            this.authTrack = authTrack;
            this.autoLogin = autoLogin;
        }
    }
}
