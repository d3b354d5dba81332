/*
 * Checks the SMS code off the main thread. It gets a requester for the track's environment and
 * calls verifyCode with the account, track id and code. On success it posts the track's phone
 * number to verifiedTrack. An ApiNetworkException removes the stored account whose uid matches the
 * track and becomes ApiException("oauth_token.invalid"). Every failure, including that one, ends
 * as an EventError in resultLiveData, and progress is always set back to false.
 */
package com.yandex.strannik.internal.ui.bind_phone.sms;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.OptionalString;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.ui.bind_phone.BindPhoneInteractor;
import com.yandex.strannik.internal.ui.bind_phone.BindPhoneProperties;

import kotlin.jvm.internal.Intrinsics;

public final class VerifySmsTask implements Runnable {

        public final BindPhoneSmsViewModel viewModel;

        public final BindPhoneProperties properties;

        public final String code;

        public VerifySmsTask(BindPhoneSmsViewModel bindPhoneSmsViewModel, BindPhoneProperties bindPhoneProperties, String code) {
         viewModel   = bindPhoneSmsViewModel;
         properties   = bindPhoneProperties;
         this.code = code;
        }

        @Override
        public final void run() {
         final BindPhoneSmsViewModel viewModel = this.viewModel;
         final BindPhoneProperties properties = this.properties;
         final String code = this.code;
            try {
                BindPhoneInteractor bindPhoneInteractor = viewModel.bindPhoneInteractor;
                try {
                    ApiRequester requester =
                            bindPhoneInteractor.accountProvider.getRequester(properties.getEnvironment());
                    OptionalString account = properties.account;
                    if (account == null) {
                        // always throws
                        Intrinsics.throwNpe();
                    }
                    // Only ApiNetworkException is caught by the inner block. Any other failure
                    // from here goes straight to the outer catch without touching the stored
                    // account.
                    requester.verifyCode(account, properties.getTrackId(), code);
                } catch (ApiNetworkException apiException) {
                    // the token was rejected: drop the local account before reporting
                    AccountInfo accountInfo =
                            bindPhoneInteractor.clientFactory.retrieve().getAccount(properties.getContext().uid);
                    if (accountInfo != null) {
                        bindPhoneInteractor.loginHelper.delete(accountInfo);
                    }
                    throw new ApiException("oauth_token.invalid");
                }
                // This is reached only when verifyCode returned without throwing.
                viewModel.verifiedTrack.postValue(properties.phoneNumber);
            } catch (Throwable throwable) {
                viewModel.resultLiveData.postValue(viewModel.errors.toEventError(throwable));
                Logger.error("BindPhoneSmsViewModel", "Verify sms error:", throwable);
            }
            viewModel.progressLiveData.postValue(Boolean.FALSE);
        }
    }
