/*
 * Reacts to an error posted on the view model's resultLiveData, which carries both account-lookup
 * and authorization failures. It logs the error code. If the push's account is already loaded, it
 * opens the regular login flow with that account preselected and closes this screen. Otherwise
 * nothing else happens here.
 */
package com.yandex.strannik.internal.ui.suspicious;

import com.yandex.strannik.internal.AccountFilter;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.router.RouterActivity;
import com.yandex.strannik.internal.ui.widget.TypedObserver;

public final class AuthErrorObserver implements TypedObserver<EventError> {

    public final SuspiciousEnterFragment fragment;

    public AuthErrorObserver(SuspiciousEnterFragment suspiciousEnterFragment) {
        this.fragment = suspiciousEnterFragment;
    }

    @Override
    public final void onChanged(EventError error) {
        StringBuilder sb = new StringBuilder();
        sb.append("Authorize error: ");
        sb.append(error.errorCode);
        Logger.error(SuspiciousEnterFragment.TAG, sb.toString());
        // This is null while the account lookup is still running or after it found nothing. In
        // that case only the log line is written and the screen stays open.
        AccountInfo value = ((SuspiciousEnterViewModel) this.fragment.viewModel).accountData.getValue();
        if (value != null) {
            // Fall back to the regular login flow for the same account.
            LoginProperties.Builder builder = new LoginProperties.Builder();
            AccountFilter.Builder filterBuilder = new AccountFilter.Builder();
            // The filter limits login to the account's own environment, and the source string tags
            // where the login started.
            filterBuilder.setPrimaryEnvironment(value.getUid().environment);
            builder.setFilter(filterBuilder.build());
            builder.source = "passport/suspicious_enter";
            builder.selectAccount(value.getUid());
            LoginProperties loginProperties = builder.build();
            SuspiciousEnterFragment suspiciousEnterFragment = this.fragment;
            suspiciousEnterFragment.startActivity(RouterActivity.createIntentWithProperties(suspiciousEnterFragment.requireContext(), loginProperties));
            // Closing this activity leaves the router screen in its place.
            this.fragment.requireActivity().finish();
        }
    }
}
