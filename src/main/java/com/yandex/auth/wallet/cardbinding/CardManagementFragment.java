/*
 * Screen that lists the user's bound payment cards and lets them pick one, add one or remove one,
 * then returns a result to the hosting activity. Options arrive in the fragment arguments.
 * onCreate injects dependencies and builds the view model, onCreateView wires the buttons, the
 * adapter and two dialog controllers, and onViewCreated subscribes to four view model streams and
 * starts loading. Small listener and observer classes hold the fragment and call its static on*
 * handlers, which turn view model updates into visibility changes, dialogs and activity results.
 * The shown cards are kept in the cards field and saved across recreation.
 */
package com.yandex.auth.wallet.cardbinding;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.auth.wallet.R;
import com.yandex.auth.wallet.activity.CardManagementActivity;
import com.yandex.auth.wallet.adapter.CardAdapter;
import com.yandex.auth.wallet.analytics.CardsListAnalytics;
import com.yandex.auth.wallet.analytics.WalletEvent;
import com.yandex.auth.wallet.api.Card;
import com.yandex.auth.wallet.api.CardManagementOptions;
import com.yandex.auth.wallet.api.CardManagementResult;
import com.yandex.auth.wallet.api.Wallet;
import com.yandex.auth.wallet.api.WalletErrors;
import com.yandex.auth.wallet.util.Card2;
import com.yandex.auth.wallet.di.WalletComponentHolder;
import com.yandex.auth.wallet.network.ImageLoader;
import com.yandex.auth.wallet.requests.ParamsRequest;
import com.yandex.auth.wallet.requests.PaymentMethodsRequest;
import com.yandex.auth.wallet.requests.UnbindCardRequest;
import com.yandex.auth.wallet.viewmodels.CardManagementViewModel;
import com.yandex.auth.wallet.viewmodels.CardViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public final class CardManagementFragment extends androidx.fragment.app.Fragment {

    /**
     * Sent with the card binding intent in startCardBinding and matched in onActivityResult to
     * decide whether to reload.
     */
    public static final int REQUEST_CODE_BIND_CARD = 1;

    /**
     * Argument key for the options written by newInstance and read in onCreate.
     */
    public static final String OPTIONS_KEY = "options";
    /**
     * Saved-state key for the last shown card list.
     */
    public static final String CARDS_KEY = "cards";

    /**
     * Set by the component's inject call in onCreate, which runs before this factory is handed to
     * ViewModelProvider.
     */
    public CardViewModelFactory viewModelFactory;

    public CardsListAnalytics analytics;

    public ImageLoader cardImageProvider;

    public CardManagementOptions options;
    public CardManagementViewModel viewModel;
    public RecyclerView recyclerView;
    public View addCardButton;
    public View progressView;
    public View emptyView;
    public View contentView;
    /**
     * Shows list loading errors; loadCards dismisses it before each load.
     */
    public ProgressController errorDialog;
    /**
     * Shows progress and errors for card removal.
     */
    public ProgressController progressDialog;

    public CardAdapter cardsAdapter;

    /**
     * Last list passed to showCards or restored from saved state; null until one arrives.
     */
    public List<Card2> cards;

    /**
     * Use this to create the fragment: onCreate reads the options from the arguments and has no
     * fallback when they are absent.
     */
    public static CardManagementFragment newInstance(
            final CardManagementOptions options) {
        final CardManagementFragment fragment = new CardManagementFragment();
        final Bundle args = new Bundle();
        args.putParcelable(OPTIONS_KEY, options);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = getArguments().getParcelable(OPTIONS_KEY);
        WalletComponentHolder.getComponent(requireContext()).inject(this);
        viewModel = new androidx.lifecycle.ViewModelProvider(this, viewModelFactory)
                .get(CardManagementViewModel.class);

        // Only a fresh open is reported; recreation after a configuration change passes a saved
        // state and is not counted again.
        if (savedInstanceState == null) {
            analytics.reporter.report(WalletEvent.CardsListEvent.OPEN);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_card_management, container, false);
        recyclerView = view.findViewById(R.id.recycler);
        addCardButton = view.findViewById(R.id.button_add_card);
        progressView = view.findViewById(R.id.progress);
        emptyView = view.findViewById(R.id.layout_empty);
        contentView = view.findViewById(R.id.layout_content);

        // Both add buttons end in startCardBinding, so either one opens the same binding screen.
        addCardButton.setOnClickListener(CardBindingClickListener.create(this));
        view.findViewById(R.id.button_add_card2).setOnClickListener(AddCardClickListener.create(this));

        // Long clicks on an item go through CardSelectListener to onCardSelected, which finishes
        // with that card.
        cardsAdapter = new CardAdapter(
                cardImageProvider,
                new CardSelectionBinder(this),
                new CardSelectListener(this)
        );
        recyclerView.setAdapter(cardsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The value 1 is the vertical orientation, matching the linear layout manager's default.
        recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(requireContext(), 1));

        errorDialog = new ProgressController(
                requireFragmentManager(),
                new ReturnToFlowAction(this),
                new CompleteFlowAction(this),
                new ProgressCustomization(
                        R.string.wallet_card_management_title, 0,
                        R.string.wallet_card_management_error_title, 0
                )
        );

        progressDialog = new ProgressController(
                requireFragmentManager(),
                NoOpCallback.getInstance(),
                new ProgressCustomization(
                        R.string.wallet_card_remove_progress_title, 0,
                        R.string.wallet_card_remove_error_title, 0
                )
        );

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onViewCreated runs before this and has already shown progress and started a load, so
        // restored cards replace the spinner until fresh data arrives.
        if (savedInstanceState != null) {
            final List<Card2> cards = savedInstanceState.getParcelableArrayList(CARDS_KEY);
            this.cards = cards;
            if (cards != null) {
                showCards(cards);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        if (cards != null) {
            // Copied into an ArrayList because the bundle method takes that type.
            outState.putParcelableArrayList(CARDS_KEY, new ArrayList<>(cards));
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {

        // These observers use the fragment, not its view, as lifecycle owner, so they outlive a
        // destroyed view; removing them here stops onViewCreated from adding a second set when the
        // view is rebuilt.
        viewModel.cardsLiveData.removeObservers(this);
        viewModel.cardsError.removeObservers(this);
        viewModel.isLoading.removeObservers(this);
        viewModel.unbindError.removeObservers(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers must be registered after onCreateView, since their handlers touch the views
        // and dialog controllers created there.
        viewModel.cardsLiveData.observe(this, PaymentDataObserver.create(this));
        viewModel.cardsError.observeEvent(this, WalletErrorObserver.create(this));
        viewModel.isLoading.observe(this, ProgressObserver.create(this));
        viewModel.unbindError.observeEvent(this, ErrorObserver.create(this));

        // Each new view triggers a fresh load, even if saved cards are restored afterwards.
        loadCards();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed binding leaves the current list as it is.
        if (requestCode == REQUEST_CODE_BIND_CARD && resultCode == Activity.RESULT_OK) {
            loadCards();
        }
    }

    private void showCards(final List<Card2> cards) {
        this.cards = cards;
        hideProgress();
        // An empty list only swaps views; the adapter keeps whatever items it held before.
        if (cards.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        } else {

            cardsAdapter.items.clear();
            cardsAdapter.items.addAll(cards);
            cardsAdapter.notifyDataSetChanged();

            emptyView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    private void showProgress() {
        progressView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
    }

    private void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    /**
     * Static entry used by CardSelectListener; the fragment is passed in so listeners need not
     * reach its private members.
     */
    public static void onCardSelected(final CardManagementFragment fragment, final Card card) {
        fragment.finishWithCard(card);
    }

    /**
     * Reports the selection, then returns RESULT_OK with an intent carrying a success result that
     * holds only the card id.
     */
    private void finishWithCard(final Card card) {
        analytics.reporter.report(WalletEvent.CardsListEvent.SELECT);
        final CardManagementResult result = CardManagementResult.createSuccessResult(card.getId());
        requireActivity().setResult(Activity.RESULT_OK, CardManagementActivity
                .createIntent(requireContext(), result));
        requireActivity().finish();
    }

    public static void onUnbindRequested(final CardManagementFragment cardsFragment,
                                         final Card card) {
        cardsFragment.showUnbindDialog(card);
    }

    private void loadCards() {
        // Dismissing first clears a shown error when the user retries. showProgress hides both the
        // empty and content layouts until onCardsChanged or onLoadError answers.
        errorDialog.dismiss();
        showProgress();
        final int billingEnvironment = options.getBillingEnvironment();
        final String oauthToken = options.getOauthToken();
        viewModel.loadPaymentMethods(billingEnvironment, oauthToken);
    }

    public static void onCardBindingClick(final CardManagementFragment fragment,
                                          final View view) {
        fragment.startCardBinding(view);
    }

    public static void onAddCardClick(final CardManagementFragment fragment,
                                      final View view) {
        fragment.startCardBinding(view);
    }

    public static void onRetry(final CardManagementFragment cardsFragment) {
        cardsFragment.loadCards();
    }

    /**
     * RESULT_CANCELED is set without a data intent.
     */
    public static void finishCanceled(final CardManagementFragment cardsFragment) {
        cardsFragment.requireActivity().setResult(Activity.RESULT_CANCELED);
        cardsFragment.requireActivity().finish();
    }

    /**
     * The binding activity's answer comes back to onActivityResult under REQUEST_CODE_BIND_CARD.
     */
    private void startCardBinding(final View view) {
        analytics.reporter.report(WalletEvent.CardsListEvent.ADD_CARD);
        startActivityForResult(Wallet.createApi(view.getContext()).createCardBindingIntent(
                options.getCardBindingOptions()
        ), REQUEST_CODE_BIND_CARD);
    }

    public static void onCardsChanged(final CardManagementFragment cardsFragment,
                                      final List<Card2> cards) {
        // A null list means no data yet, so the spinner stays; a list, empty or not, is shown.
        if (cards == null) {
            cardsFragment.showProgress();
        } else {
            cardsFragment.showCards(cards);
            cardsFragment.hideProgress();
        }
    }

    public static void onProgressChanged(
            final CardManagementFragment cardsFragment,
            final Boolean isLoading) {
        // The value is unboxed, so it must not be null. When removal finishes, the flag goes to
        // false, which dismisses the dialog and fetches the list again.
        if (isLoading) {
            cardsFragment.showRemoveProgress();
        } else {
            cardsFragment.hideRemoveProgress();
            cardsFragment.loadCards();
        }
    }

    public static void onLoadError(final CardManagementFragment cardsFragment,
                                   final WalletErrors error) {
        // An unauthorized error ends the screen; any other error is logged with its enum name and
        // shown with a retry option only when the error says it is retriable.
        if (error == WalletErrors.UNAUTHORIZED) {
            cardsFragment.finishUnauthorized();
        } else {
            final androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
            params.put("error", error.name());
            cardsFragment.analytics.reporter.report(WalletEvent.CardsListEvent.ERROR_LOADING, params);
            cardsFragment.errorDialog.showError(cardsFragment.getString(error.getMessageId()),
                    error.isRetriable());
            cardsFragment.hideProgress();
        }
    }

    public static void onDeleteError(final CardManagementFragment cardsFragment,
                                     final WalletErrors walletError) {
        if (walletError == WalletErrors.UNAUTHORIZED) {
            cardsFragment.finishUnauthorized();
        } else {
            final androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
            params.put("error", walletError.name());
            cardsFragment.analytics.reporter.report(WalletEvent.CardsListEvent.DELETE_CARD_ERROR, params);
            // Removal errors never offer retry, unlike load errors.
            cardsFragment.progressDialog.showError(cardsFragment.getString(walletError.getMessageId()),
                    false);
        }
    }

    private void showRemoveProgress() {
        progressDialog.showProgress();
    }

    private void hideRemoveProgress() {
        progressDialog.dismiss();
    }

    public static void onUnbindConfirmed(final CardManagementFragment cardsFragment,
                                         final Card card) {
        cardsFragment.unbindCard2(card);
    }

    /**
     * The dialog is shown at once. Posting true then reaches onProgressChanged later on the main
     * thread, which shows it again, and the later false dismisses it and reloads.
     */
    private void unbindCard2(final Card card) {
        progressDialog.showProgress();
        analytics.reporter.report(WalletEvent.CardsListEvent.DELETE_CARD_BTN);
        final int billingEnvironment = options.getBillingEnvironment();
        final String oauthToken = options.getOauthToken();
        viewModel.isLoading.postValue(true);
        viewModel.unbindCard3(billingEnvironment, oauthToken, card);
    }

    /**
     * Unauthorized still returns RESULT_OK; the caller tells the outcomes apart by the result
     * inside the intent.
     */
    private void finishUnauthorized() {
        final CardManagementResult result = CardManagementResult.createUnauthorizedResult();
        final Intent intent = CardManagementActivity.createIntent(requireContext(), result);
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }

    public static void doNothing() {
        // do nothing
    }

    public static void onCancelClick(final CardManagementFragment cardsFragment,
                                     final DialogInterface dialog) {
        // Cancelling only logs and closes the dialog; no view model call is made.
        cardsFragment.analytics.reporter.report(WalletEvent.CardsListEvent.DELETE_CARD_CANCEL);
        dialog.dismiss();
    }

    /**
     * Opened from onUnbindRequested. The dialog has one item, which confirms removal through
     * UnbindClickListener, and a cancel button handled by DismissClickListener.
     */
    private void showUnbindDialog(final Card card) {
        analytics.reporter.report(WalletEvent.CardsListEvent.LONG_TAP_OR_SWIPE);
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
        // title and list items are set directly on the builder's alert params
        builder.setTitle(card.getDisplayName());
        final String[] items = {
                getString(R.string.wallet_card_management_unbind_card_button)
        };
        final DialogInterface.OnClickListener listener = UnbindClickListener.create(this, card);
        builder.setItems(items, listener);
        builder.setNegativeButton(R.string.wallet_button_cancel, DismissClickListener.create(this));
        builder.show();
    }

    /**
     * Repeats the load request without dismissing the error dialog or switching to the progress
     * view, so the current screen stays as it is while data reloads.
     */
    void reloadCards() {
        final int billingEnvironment = options.getBillingEnvironment();
        final String oauthToken = options.getOauthToken();
        viewModel.loadPaymentMethods(billingEnvironment, oauthToken);
    }
}
