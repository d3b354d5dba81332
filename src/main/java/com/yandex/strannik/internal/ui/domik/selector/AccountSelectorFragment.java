/*
 * Shows the saved accounts as a sorted list and lets the user log in with one, remove one after
 * confirming, or ask for another account. Accounts first come from the fragment arguments when the
 * view is created, then from the view model's accounts live data, which onStart observes; each
 * update is written back to the arguments, sorted and copied into the adapter. Row taps and the
 * single-account next button call loginWithAccount, which starts a background LoginRunnable whose
 * results return as login-result, remove-account and error events. Outcomes that need navigation
 * go to the host activity, which is cast to AccountSelectorCallbacks.
 */
package com.yandex.strannik.internal.ui.domik.selector;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.strannik.R;
import com.yandex.strannik.api.exception.PassportCredentialsNotFoundException;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.ClientCredentials2;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.async.BackgroundTask;
import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.k.cache.BitmapLoader;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.base.ViewHelper;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountSelectorFragment extends BaseDomikFragment<AccountSelectorViewModel, AuthTrack> {

    public static final String TAG = AccountSelectorFragment.class.getSimpleName();

    public static final String CANONICAL_NAME = AccountSelectorFragment.class.getCanonicalName();

    /**
     * Maps the part of an email after the last '@' to a built-in avatar; getAvatarRes consults it
     * only for accounts with flags 12.
     */
    public static final Map<String, Integer> AVATAR_BY_DOMAIN = new HashMap<>();
    /**
     * Provider keys map to the small icon shown over the avatar; a value of 0 means no icon, and
     * onBindViewHolder then clears the icon view.
     */
    public static final Map<String, Integer> MINI_ICON_BY_PROVIDER = new HashMap<>();
    /**
     * Provider keys map to the secondary-line title used when a row's login is null; entries of 0
     * leave that line hidden.
     */
    public static final Map<String, Integer> SOCIAL_TITLE_BY_PROVIDER = new HashMap<>();

    static {
        AVATAR_BY_DOMAIN.put("rambler.ru", R.drawable.passport_avatar_rambler);
        AVATAR_BY_DOMAIN.put("mail.ru", R.drawable.passport_avatar_mailru);
        AVATAR_BY_DOMAIN.put("outlook.com", R.drawable.passport_avatar_outlook);
        AVATAR_BY_DOMAIN.put("gmail.com", R.drawable.passport_avatar_google);

        // mini ico
        MINI_ICON_BY_PROVIDER.put("fb", R.drawable.passport_mini_fb);
        MINI_ICON_BY_PROVIDER.put("gg", R.drawable.passport_mini_google);
        MINI_ICON_BY_PROVIDER.put("mr", R.drawable.passport_mini_mail);
        MINI_ICON_BY_PROVIDER.put("ms", 0);
        MINI_ICON_BY_PROVIDER.put("ok", R.drawable.passport_mini_ok);
        MINI_ICON_BY_PROVIDER.put("ra", 0);
        MINI_ICON_BY_PROVIDER.put("sberbank", 0);
        MINI_ICON_BY_PROVIDER.put("tw", R.drawable.passport_mini_tw);
        MINI_ICON_BY_PROVIDER.put("vk", R.drawable.passport_mini_vk);
        MINI_ICON_BY_PROVIDER.put("yh", 0);

        // social title
        SOCIAL_TITLE_BY_PROVIDER.put("fb", R.string.passport_am_social_fb);
        SOCIAL_TITLE_BY_PROVIDER.put("gg", R.string.passport_am_social_google);
        SOCIAL_TITLE_BY_PROVIDER.put("mr", R.string.passport_am_social_mailru);
        SOCIAL_TITLE_BY_PROVIDER.put("ms", 0);
        SOCIAL_TITLE_BY_PROVIDER.put("ok", R.string.passport_am_social_ok);
        SOCIAL_TITLE_BY_PROVIDER.put("ra", 0);
        SOCIAL_TITLE_BY_PROVIDER.put("sberbank", R.string.passport_am_social_sberbank);
        SOCIAL_TITLE_BY_PROVIDER.put("tw", R.string.passport_am_social_twitter);
        SOCIAL_TITLE_BY_PROVIDER.put("vk", R.string.passport_am_social_vk);
        SOCIAL_TITLE_BY_PROVIDER.put("yh", 0);
    }

    /**
     * Read from the is_in_dialog argument in onCreateView; it selects the bottom-dialog layout and
     * skips the add-account icon.
     */
    public boolean isInDialog;

    /**
     * Created once with the fragment, so it outlives view recreation; updateUi refills its list.
     */
    public final AccountsAdapter adapter = new AccountsAdapter();

    /**
     * The list on screen; updateUi sorts it in place, so index 0 and the list passed to callbacks
     * follow the sorted order.
     */
    public List<AccountInfo> accounts;

    /**
     * Set in createViewModel and read by onBindViewHolder for cached and remote avatars, so rows
     * can't bind before that call has run.
     */
    public BitmapLoader avatarLoader;

    public RecyclerView recyclerView;

    public View messageView;

    /**
     * Packs the accounts and the dialog flag into the arguments, where onCreateView reads them
     * back, so they survive the system recreating the fragment.
     */
    public static AccountSelectorFragment newInstance(LoginProperties loginProperties,
            List<AccountInfo> accounts, boolean isInDialog) {
        AccountSelectorFragment result =
                BaseDomikFragment.createFragment(AuthTrack.create(loginProperties), AccountSelectorFragment::new);
        result.getArguments().putAll(com.yandex.strannik.internal.util.BundleUtil.toBundle(accounts));
        result.getArguments().putBoolean("is_in_dialog", isInDialog);
        return result;
    }

    @Override
    public final DomikTracker.Screen getAuthStatus() {
        return DomikTracker.Screen.CAROUSEL;
    }

    @NonNull
    @Override
    public final AccountSelectorViewModel createViewModel(@NonNull Component component) {
        // The cast assumes the component is the generated app component; any other type fails here
        // with a ClassCastException.
        DaggerAppComponent appComponent = (DaggerAppComponent) component;
        // Fills avatarLoader and eventReporter as a side effect; row binding and event reporting
        // later rely on both.
        avatarLoader = appComponent.getAnnouncer();
        eventReporter = appComponent.getAuthHelper();
        appComponent.getExperimentsFlags();
        return new AccountSelectorViewModel(appComponent
                .appComponentFactory, currentTrack.properties,
                appComponent.getAccountsSaver(), appComponent.getUiHelper(),
                appComponent.tokenProviderProvider.get(), appComponent.getPassportDependencies(),
                appComponent.getExperimentsFlags());
    }

    @Override
    public final boolean isStandardAction(@NonNull String errorCode) {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        //noinspection ConstantConditions
        Bundle arguments = getArguments();
        kotlin.jvm.internal.Intrinsics.checkNotNull(arguments);
        // Rebuilt from the arguments on each view creation, so it reflects the latest list the
        // accounts observer stored there.
        accounts = com.yandex.strannik.internal.util.BundleUtil.accountsFromBundle(arguments);
        isInDialog = getArguments().getBoolean("is_in_dialog");
        int layout = isInDialog ? R.layout.passport_bottom_dialog_account_selector : R.layout.passport_fragment_domik_selector;
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(layout, container, false);
        messageView = view.findViewById(R.id.text_message);
        recyclerView = view.findViewById(R.id.recycler);
        final Button button = view.findViewById(R.id.button_other_account);
        // Only the full-screen layout gets the add-account icon; on API 17 and up it goes on the
        // start edge, which follows right-to-left layouts, and older releases fall back to the
        // left edge.
        if (!isInDialog) {
            androidx.vectordrawable.graphics.drawable.VectorDrawableCompat drawable = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getResources(), R.drawable.passport_add_account, requireContext().getTheme());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            } else {
                button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }
        button.setOnClickListener(new AddAccountClickListener(this));
        ViewHelper.setupView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each non-null list is stored in the arguments as well as the field, so a recreated view
        // starts from it rather than from the list given to newInstance; null values are ignored.
        viewModel.accountsLiveData.observe(this, accounts -> {
            if (accounts != null) {
                getArguments().putAll(com.yandex.strannik.internal.util.BundleUtil.toBundle(accounts));
                this.accounts = accounts;
                updateUi();
            }
        });
        // Forwards the login result to the host activity; the cast fails if the activity doesn't
        // implement AccountSelectorCallbacks.
        viewModel.loginResultEvent.observeOnce(this, (DomikResult result) -> ((AccountSelectorCallbacks) getActivity()).onLoginResult(result));
        viewModel.progressLiveData.observeNonNull(this, this::onProgressChanged);
        // Fires when LoginRunnable hits a network error, and passes the failed account together
        // with the current list.
        viewModel.removeAccountEvent.observeOnce(this, (AccountInfo account) -> ((AccountSelectorCallbacks) getActivity()).onAccountSelected(accounts, account));

        // Starts a reload on every start; the fresh list comes back through the accountsLiveData
        // observer above.
        viewModel.loadAccounts();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Removes the accounts, login-result and remove-account observers added in onStart, so the
        // next onStart doesn't register them twice.
        viewModel.accountsLiveData.removeObservers(this);
        viewModel.loginResultEvent.removeObservers(this);
        viewModel.removeAccountEvent.removeObservers(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // nextButton can be null, hence the check here and in updateUi.
        if (nextButton != null) {
            nextButton.setOnClickListener(new FirstAccountClickListener(this));
        }
        // Draws the list from the arguments before any reload arrives.
        updateUi();
    }

    @Override
    public final void onResult(EventError result) {
        String errorCode = result.errorCode;
        // Maps the error code to a string resource through the view model's error table, shows it
        // as a long toast and reports the error.
        int messageId = viewModel.errors.getMessageId(errorCode);
        Context context = getContext();
        Toast.makeText(context, messageId, Toast.LENGTH_LONG).show();
        eventReporter.reportError(result);
    }

    public final void loginWithAccount(AccountInfo accountInfo) {
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        // hasValidToken is "true" when the account's optional string value is non-null and "false"
        // otherwise.
        params.put("hasValidToken", String.valueOf(accountInfo.getOptionalString().value != null));
        eventReporter.sendEvent(DomikTracker.Screen.CAROUSEL, DomikTracker.Event.ACCOUNT_SELECTED, params);

        // Progress turns on before the work starts; LoginRunnable turns it off when it ends.
        viewModel.progressLiveData.postValue(Boolean.TRUE);
        // Credentials are looked up for the account's own environment; if there are none, a
        // RuntimeException wrapping PassportCredentialsNotFoundException is thrown on the calling
        // thread and no login task starts.
        ClientCredentials2 credentials = viewModel.environment.getClientCredentials(accountInfo.getUid().environment);
        if (credentials == null) {
            throw new RuntimeException(new PassportCredentialsNotFoundException(accountInfo.getUid().environment));
        }
        // The cancel handle returned by executeAsync is handed to the view model through
        // addCanceller.
        viewModel.addCanceller(Task.executeAsync(new LoginRunnable(viewModel, accountInfo, credentials)));
    }

    @Override
    public final void reportAuthStatus() {
        // Reports the screen with the account count as a string, e.g. "3" for three accounts.
        eventReporter.showScreen(DomikTracker.Screen.CAROUSEL, Collections.singletonMap("count", String.valueOf(accounts.size())));
    }

    public final void updateUi() {
        // With no accounts the host activity decides what to show, and the list views keep their
        // current visibility.
        if (accounts.isEmpty()) {
            ((AccountSelectorCallbacks) getActivity()).showEmpty();
        } else {
            messageView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);

            // sort
            Collections.sort(accounts, new AccountComparator());

            // accounts was just sorted in place with AccountComparator, and Collections.sort is
            // stable, so equal accounts keep their loaded order; the adapter keeps its own copy,
            // cleared and refilled here, so rows change only on the next updateUi.
            adapter.accountList.clear();
            adapter.accountList.addAll(accounts);
            adapter.notifyDataSetChanged();
        }
        if (nextButton != null) {
            // Visible only for exactly one account: a size of 1 gives VISIBLE, and 0 or 2 gives
            // GONE.
            nextButton.setVisibility(accounts.size() != 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Removes the account through the view model; it is the confirm action of the delete dialog.
     */
    public static void selectAccount(AccountSelectorFragment fragment, AccountInfo accountInfo) {
        fragment.viewModel.removeAccount(accountInfo);
    }

    public static void onAddAccountClicked(AccountSelectorFragment fragment) {
        fragment.eventReporter.reportEvent(DomikTracker.Screen.CAROUSEL, DomikTracker.Event.ADD_ACCOUNT);
        ((AccountSelectorCallbacks) fragment.getActivity()).onAccountsUpdated(fragment.accounts);
    }

    public static void confirmDeleteAccount(AccountSelectorFragment fragment, final AccountInfo accountInfo) {
        fragment.eventReporter.reportEvent(DomikTracker.Screen.CAROUSEL, DomikTracker.Event.REMOVE_ACCOUNT);
        String template = fragment.currentTrack.properties.uiProperties.customTemplate;
        String text = template == null
                ? fragment.getString(R.string.passport_delete_account_dialog_text, accountInfo.getEmail())
                : String.format(template, accountInfo.getEmail());
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext());
        builder.setTitle(R.string.passport_delete_account_dialog_title);
        builder.setMessage(text);
        // Only the positive button removes the account; the null negative listener just lets the
        // dialog close.
        builder.setPositiveButton(R.string.passport_delete_account_dialog_delete_button, new DeleteAccountClickListener(fragment, accountInfo));
        builder.setNegativeButton(R.string.passport_delete_account_dialog_cancel_button, null);
        Dialog dialog = builder.create();
        dialog.show();
        // Added to the fragment's dialogs list as a WeakReference, so that list doesn't keep the
        // dialog reachable on its own.
        fragment.dialogs.add(new WeakReference(dialog));
    }

    public static void onAccountClicked(AccountSelectorFragment fragment, AccountInfo account) {
        fragment.loginWithAccount(account);
    }

    /**
     * Flags 10 get the phonish drawable; flags 12 get a domain avatar when the email's domain is
     * in AVATAR_BY_DOMAIN; everything else falls back to the light placeholder.
     */
    public static int getAvatarRes(AccountInfo info) {
        final Integer resId;
        switch (info.getFlags()) {
            case 10:
                return R.drawable.passport_avatar_phonish;
            case 12:
                final String email = info.getEmail();
                int atIndex = email.lastIndexOf('@');
                if (atIndex >= 0) {
                    String domain = email.substring(atIndex + 1);
                    resId = AVATAR_BY_DOMAIN.get(domain);
                    if (resId != null) {
                        return resId;
                    }
                }
                break;
            default:
                break;
        }

        return R.drawable.passport_next_avatar_placeholder_light;
    }

    public final class AccountsAdapter extends RecyclerView.Adapter<AccountViewHolder> {

        public final List<AccountInfo> accountList = new ArrayList<>();

        @Override
        public int getItemCount() {
            return accountList.size();
        }

        @NonNull
        @Override
        public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.passport_item_account, parent, false);
            return new AccountViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AccountViewHolder holder, int position) {
            final AccountInfo account = accountList.get(position);
            holder.account = account;

            // Holders are reused across positions, so a pending avatar load for an earlier account
            // is cancelled before it can overwrite this row's image.
            if (holder.avatarLoadTask != null) {
                holder.avatarLoadTask.cancel();
            }
            final int flags = account.getFlags();
            final int avatarRes = getAvatarRes(account);
            // The built-in avatar goes in first, so a recycled row drops the previous account's
            // bitmap; a remote image may replace it below.
            holder.avatarView.setImageResource(avatarRes);
            if (account.isSocial()) {
                holder.avatarBackgroundView.setBackgroundResource(R.drawable.passport_plus_circle_background);
            } else {
                holder.avatarBackgroundView.setBackgroundDrawable(null);
            }
            // Remote avatars are skipped for flags 10 and 12, which keep the drawable from
            // getAvatarRes, and for phone-verified accounts or empty URLs.
            if (flags != 10 && flags != 12) {
                final String avatarUrl = account.getAvatarUrl();
                if (!account.isPhoneVerified() && !TextUtils.isEmpty(avatarUrl)) {
                    // A cached bitmap is shown at once; otherwise a background load sets the image
                    // on success and only logs on failure, leaving the built-in avatar.
                    final Bitmap cached = avatarLoader.bitmapCache.get(avatarUrl);
                    if (cached != null) {
                        holder.avatarView.setImageBitmap(cached);
                    } else {
                        holder.avatarLoadTask = new BackgroundTask<>(avatarLoader.loadBitmapWithCache(avatarUrl))
                                .subscribe(holder.avatarView::setImageBitmap, AccountViewHolder::onAvatarLoadFailed);
                    }
                }
            }
            holder.primaryNameView.setText(account.getEmail());
            // The secondary line prefers the login; without a login it shows a provider title with
            // a positive id, otherwise it is hidden, e.g. a null login with provider "ms" maps to
            // 0 and hides the line.
            final Integer socialTitle = SOCIAL_TITLE_BY_PROVIDER.get(account.getCookie());
            if (account.getLogin() != null) {
                holder.secondaryNameView.setText(account.getLogin());
                holder.secondaryNameView.setVisibility(View.VISIBLE);
            } else if (socialTitle != null && socialTitle > 0) {
                holder.secondaryNameView.setText(socialTitle);
                holder.secondaryNameView.setVisibility(View.VISIBLE);
            } else {
                holder.secondaryNameView.setVisibility(View.GONE);
            }

            int miniIcoId = 0;

            // The small icon applies only to accounts with flags 6 whose provider maps to a
            // positive drawable id.
            if (account.getFlags() == 6) {
                final String provider = account.getCookie();
                if (provider != null) {
                    Integer resId = MINI_ICON_BY_PROVIDER.get(provider);
                    if (resId != null) {
                        miniIcoId = resId;
                    }
                }
            }

            if (miniIcoId > 0) {
                holder.socialIconView.setImageResource(miniIcoId);
            } else {
                // Clears any icon left from an earlier binding of this recycled holder.
                holder.socialIconView.setImageBitmap(null);
            }
        }
    }

    /**
     * Holds one row's views, its bound account and the avatar load in flight.
     */
    public final class AccountViewHolder extends RecyclerView.ViewHolder {

        // owning fragment, used by the item click listeners
        public final AccountSelectorFragment fragment = AccountSelectorFragment.this;

        public final CircleImageView avatarView;
        public final View avatarBackgroundView;
        public final ImageView socialIconView;
        public final TextView primaryNameView;
        public final TextView secondaryNameView;

        @Nullable
        public Cancelable avatarLoadTask;

        public AccountInfo account;

        public AccountViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.image_avatar);
            avatarBackgroundView= itemView.findViewById(R.id.image_avatar_background);
            socialIconView = itemView.findViewById(R.id.image_social);
            primaryNameView = itemView.findViewById(R.id.text_primary_display_name);
            secondaryNameView = itemView.findViewById(R.id.text_secondary_display_name);

            // Listeners are set once per holder and read the holder's account when they fire, so
            // they stay correct after rebinding.
            itemView.setOnClickListener(new AccountClickListener(this));
            itemView.setOnLongClickListener(new AccountLongClickListener(this));
        }

        /**
         * Avatar load errors are only logged; the row keeps its built-in avatar.
         */
        public static void onAvatarLoadFailed(Throwable e) {
            Logger.error(TAG, "Load avatar failed", e);
        }
    }
}
