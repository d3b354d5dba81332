/*
 * A task that works out which mail provider serves an email address and reports the outcome
 * through a GimapIdentifierViewModel's live data. It reads the resolver, context and error
 * reporter through the view model's fields. It posts with postValue, so it can run off the main
 * thread.
 */
package com.yandex.strannik.internal.ui.social.gimap;

import com.yandex.strannik.internal.ui.EventError;

import java.io.IOException;

public final class IdentifyEmailRunnable implements Runnable {
    public final String email;
    public final GimapIdentifierViewModel viewModel;

    public IdentifyEmailRunnable(GimapIdentifierViewModel gimapIdentifierViewModel, String str) {
        this.viewModel = gimapIdentifierViewModel;
        this.email = str;
    }

    @Override
    public final void run() {
        GimapIdentifierViewModel gimapIdentifierViewModel = this.viewModel;
        String str = this.email;
        try {
            // Known providers come from the hint, the rest are resolved remotely
            MailProvider mailProvider = MailProvider.fromHint(GimapHint.fromEmail(str));
            // A null result means the hint did not recognise the address, so the resolver is asked
            // with the holder's context.
            if (mailProvider == null) {
                mailProvider = gimapIdentifierViewModel.resolver.resolve(gimapIdentifierViewModel.identifierHolder.context, str);
            }
            // OTHER sends the flow to the LOGIN step, while any other provider is stored against
            // the email in the identifier holder.
            if (mailProvider != MailProvider.OTHER) {
                gimapIdentifierViewModel.identifierHolder.setMailProvider(str, mailProvider);
            } else {
                gimapIdentifierViewModel.stepLiveData.postValue(GimapRouter.Step.LOGIN);
            }
        } catch (IOException th) {
            gimapIdentifierViewModel.errorReporter.report(th);
            gimapIdentifierViewModel.resultLiveData.postValue(new EventError("network error", th));
        } catch (Throwable th2) {
            gimapIdentifierViewModel.errorReporter.report(th2);
            gimapIdentifierViewModel.resultLiveData.postValue(new EventError(GimapError.UNKNOWN_ERROR.code, th2));
        }
        // Neither catch block returns, so progress is cleared after success and after either
        // caught failure.
        gimapIdentifierViewModel.progressLiveData.postValue(Boolean.valueOf(false));
    }
}
