package com.yandex.strannik.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.SocialProvider;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.ui.base.IntentCreator;

// Stand-in for the sign-in SDK's native social binding view model (the maker's, missing from the checkout; never taken from a registry).
// It opens the provider's own screen (the intent it was made with); an OK answer binds the provider to the account,
// as the browser binding does, any other answer cancels.
public class NativeBindingSocialViewModel extends BindingSocialViewModel {
    private static final int REQUEST_CODE = 105;

    public Object bindingResult;

    public NativeBindingSocialViewModel(Intent bindingResult, LoginProperties loginProperties, SocialProvider configuration,
                                        EventReporter eventReporter, AccountInfo accountInfo, Bundle savedState) {
        super(loginProperties, configuration, eventReporter, accountInfo, savedState);
        this.bindingResult = bindingResult;
    }

    @Override
    public void start() {
        super.start();
        showActivity(new IntentCreator(new NativeBindingPropertyFunction(this), REQUEST_CODE));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            onBindingSuccess();
        } else {
            onCancel();
        }
    }
}
