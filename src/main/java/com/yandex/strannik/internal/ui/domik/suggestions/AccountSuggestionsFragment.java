package com.yandex.strannik.internal.ui.domik.suggestions;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.analytics.DomikTracker.Event;
import com.yandex.strannik.internal.analytics.DomikTracker.Screen;
import com.yandex.strannik.internal.async.BackgroundTask;
import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.k.cache.BitmapLoader;
import com.yandex.strannik.internal.network.response.RestoreLoginResult;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.RegTrack;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the accounts passed in. Picking one switches to password entry for that login; skipping
 * continues registration with the current RegTrack.
 */
public class AccountSuggestionsFragment extends BaseDomikFragment {
    public static final String CANONICAL_NAME = AccountSuggestionsFragment.class.getCanonicalName();
    public static final String TAG = AccountSuggestionsFragment.class.getSimpleName();

    /**
     * Loads avatars through its cache. It is assigned in onCreate, so it is usable only after that
     * point.
     */
    @NonNull
    public BitmapLoader accountsHelper;

    @NonNull
    public List<RestoreLoginResult> suggestedAccounts;

    /**
     * Cancelled and cleared in onDestroyView.
     */
    @Nullable
    public Cancelable avatarLoadTask;

    public static void logAvatarError(Throwable throwable) {
        Logger.error(TAG, "Load avatar failed", throwable);
    }

    // Shown only when there are suggested accounts
    public RecyclerView recyclerView;

    @NonNull
    public static AccountSuggestionsFragment newInstance(@NonNull RegTrack regTrack,
                                                         @NonNull List<RestoreLoginResult> suggestedAccounts) {
        AccountSuggestionsFragment fragment = createFragment(regTrack, AccountSuggestionsFragment::new);
        Bundle arguments = fragment.getArguments();
        kotlin.jvm.internal.Intrinsics.checkNotNull(arguments);
        // Copied into an ArrayList because the bundle stores only that type. Later changes to the
        // caller's list are therefore not seen by the fragment.
        arguments.putParcelableArrayList("suggested_accounts", new ArrayList<>(suggestedAccounts));
        return fragment;
    }

    @Override
    @NonNull
    public final Screen getAuthStatus() { return Screen.SUGGEST_ACCOUNT; }

    @Override
    @NonNull
    public final BaseViewModel createViewModel(@NonNull Component component) {
        setHasOptionsMenu(true);
        DaggerAppComponent appComponent = (DaggerAppComponent) component;
        return new AccountSuggestionsViewModel(
                appComponent.getPassportDependencies(),
                appComponent.getExperimentsFlags()
        );
    }

    @Override
    public final boolean isStandardAction(String action) {
        return false;
    }

    @Override
    public final void reportAuthStatus() {
            // The count is the number of suggestions, so it is "0" for an empty list.
            eventReporter.showScreen(Screen.SUGGEST_ACCOUNT,
                    Collections.singletonMap("count", String.valueOf(suggestedAccounts.size())));
        }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        kotlin.jvm.internal.Intrinsics.checkNotNull(arguments);
        // Read back from the arguments on every creation. The options menu and onViewCreated both
        // use it, so it must be set before either runs.
        suggestedAccounts = arguments.getParcelableArrayList("suggested_accounts");
        accountsHelper = ((DaggerAppComponent) ComponentHolder.getComponent()).getAnnouncer();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The toolbar skip action exists only when there are suggestions. With an empty list, the
        // next button continues registration instead.
        if (!suggestedAccounts.isEmpty()) {
            menu
                .add(0, R.id.action_skip, 0, R.string.passport_account_suggest_multiple_reg_button)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passport_fragment_domik_registration_suggestions, container, false);
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending avatar load so its callback does not run against a destroyed view.
        if (avatarLoadTask != null) {
            avatarLoadTask.cancel();
            avatarLoadTask = null;
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_skip) {
            eventReporter.reportRegistration();
            commonViewModel.showFragmentEvent.postValue(
                    ((AccountSuggestionsViewModel) viewModel).createRegistrationRoute((RegTrack) currentTrack));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler);
        TextView textMessage = view.findViewById(R.id.text_message);
        Space topSpace = view.findViewById(R.id.space_top);

        // Empty list: a message and the next button are shown and the list is hidden. Otherwise
        // the list is shown and skipping moves to the menu.
        if (suggestedAccounts.isEmpty()) {
            textMessage.setText(R.string.passport_account_suggest_empty_text);
            recyclerView.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
            topSpace.setVisibility(View.VISIBLE);
            nextButton.setOnClickListener(new SkipSuggestionsClickListener(this));
        } else {
            textMessage.setText(R.string.passport_account_suggest_multiple_text);
            nextButton.setVisibility(View.GONE);
            textMessage.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            topSpace.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(new SuggestedAccountsAdapter(suggestedAccounts));
        }

        // Copies the track's origin onto the reporter so later registration events carry it.
        eventReporter.regOrigin = ((RegTrack) currentTrack).origin;
        com.yandex.strannik.internal.ui.base.UiUtil.hideKeyboard(view);
    }

    /**
     * Same effect as the skip menu item: report registration, then post the registration route for
     * the current RegTrack.
     */
    public static void skipSuggestions(AccountSuggestionsFragment fragment) {
        fragment.eventReporter.reportRegistration();
        fragment.commonViewModel.showFragmentEvent.postValue(((AccountSuggestionsViewModel) fragment.viewModel).createRegistrationRoute((RegTrack) fragment.currentTrack));
    }

    public static DomikTracker getReporter(AccountSuggestionsFragment fragment) {
        return fragment.eventReporter;
    }

    /**
     * Binds one suggested account per row. It keeps the given list itself, not a copy.
     */
    public final class SuggestedAccountsAdapter extends RecyclerView.Adapter {

        @NonNull
        public final List<RestoreLoginResult> accounts;

        public SuggestedAccountsAdapter(@NonNull List<RestoreLoginResult> accounts) {
            this.accounts = accounts;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SuggestedAccountViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.passport_item_suggested_account, parent, false));
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SuggestedAccountViewHolder viewHolder = (SuggestedAccountViewHolder) holder;
            RestoreLoginResult account = accounts.get(position);

            viewHolder.account = account;
            viewHolder.loginView.setText(account.login);
            // A recycled holder may still be loading the avatar of its previous account.
            // Cancelling keeps that bitmap off this row.
            if (viewHolder.avatarTask != null) {
                viewHolder.avatarTask.cancel();
            }

            final int imageResId = R.drawable.passport_next_avatar_placeholder_light;
            Drawable placeholder = androidx.core.content.res.ResourcesCompat.getDrawable(AccountSuggestionsFragment.this.getResources(), imageResId,
                    AccountSuggestionsFragment.this.requireContext().getTheme());
            // The placeholder goes in first, so a reused row never shows the previous account's
            // avatar while the new one loads.
            viewHolder.avatarView.setImageDrawable(placeholder);
            Task<Bitmap> avatarLoadTask = accountsHelper.loadBitmapWithCache(account.avatarUrl);
            // The handle is stored on the holder so the next bind can cancel it. On failure the
            // error is only logged and the placeholder stays.
            viewHolder.avatarTask = new BackgroundTask<>(avatarLoadTask).subscribe(bitmap -> {
                viewHolder.avatarView.setImageBitmap(bitmap);
            }, AccountSuggestionsFragment::logAvatarError);
        }

        @Override
        public final int getItemCount() {
            return accounts.size();
        }
    }

    /**
     * Holds the currently bound account. The click handler reads it at click time, so after a
     * rebind it refers to the new row.
     */
    public final class SuggestedAccountViewHolder extends RecyclerView.ViewHolder {

        public final CircleImageView avatarView;

        public final TextView loginView;

        public RestoreLoginResult account;

        public Cancelable avatarTask;

        public SuggestedAccountViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.image_avatar);
            loginView = itemView.findViewById(R.id.text_login);
            itemView.setOnClickListener(clickedView -> {
                getReporter(AccountSuggestionsFragment.this).reportEvent(Screen.SUGGEST_ACCOUNT, Event.EXISTING_SUGGESTION_SELECTED);

                AccountSuggestionsFragment fragment = AccountSuggestionsFragment.this;
                AccountSuggestionsViewModel suggestionsViewModel = (AccountSuggestionsViewModel) fragment.viewModel;
                RegTrack track = (RegTrack) fragment.currentTrack;
                RestoreLoginResult selectedAccount = account;
                // The new AuthTrack carries only the registration track's properties and the
                // chosen login. Other registration data is dropped.
                AuthTrack authTrack = AuthTrack.create(track.properties).withLogin(selectedAccount.login);

                // Uses this screen's own navigationLiveData, while skipping goes through
                // commonViewModel.registrationNavigation.
                suggestionsViewModel.navigationLiveData.setValue(BaseDomikViewModel.createPasswordRoute(authTrack));
            });
        }
    }

}
