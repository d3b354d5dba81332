/*
 * Builds the account settings page. The constructor inflates the layout once and attaches small
 * action objects to its rows, switches and buttons; refresh() then binds those views to the
 * session from AppPrefs and to UserPreferences. Action objects built with a WeakReference do
 * nothing after the screen is collected. Switch states are set by SwitchUpdater runnables posted
 * from refresh. Taps on the switches store the new value, in local preferences or through
 * ApiConfig, and update the switch.
 */
package app.settings.account;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.screens.settings.SettingsHeader;
import com.yandex.mobile.drive.screens.settings.SettingsRow;
import com.yandex.mobile.drive.screens.settings.SettingsSwitch;
import com.yandex.mobile.drive.view.Toolbar;

import app.ScreenActivity;
import app.ViewIds;
import app.drive.common.AppPrefs;
import app.accounts.Wallet;
import app.api.ApiConfig;
import app.internet.ClickDebouncer;
import d.a.a.a.h.wallet.CardMatchCallback;
import app.main.WelcomeRouter;
import app.screens.doc.BaseScreen;
import app.screen.email.ConfirmEmailScreen;
import app.ui.phone.SetPhoneScreen;
import app.ui.util.PriceFormat;
import app.ui.util.ViewUtilsKt;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountSettingsScreen extends BaseScreen {
    /**
     * Created once per screen and passed by getPresenter to the email and phone screens opened
     * from here.
     */
    public final WelcomeRouter presenter;
    /**
     * View lookups here and in the action classes go through this root with findViewById.
     */
    public final View view;

    public AccountSettingsScreen(final ScreenActivity c) {
        super(c, null, false, 6);
        // Inflated once; refresh only rebinds values into these same views.
        this.view = d.b.a.a.a.a(c, LayoutInflater.from(c.getApplicationContext()),
                R.layout.activity_settings, false,
                "LayoutInflater.from(c.ap\u2026ings, c.container, false)");
        this.presenter = new WelcomeRouter();
        // Actions given this reference find nothing once the screen is collected, so a tap then
        // does nothing. The back arrow pops the screen via ClickAction id 1 behind a
        // ClickDebouncer.
        final WeakReference<AccountSettingsScreen> ref = new WeakReference<>(this);
        ((Toolbar) this.view.findViewById(ViewIds.tools)).setNavigationOnClickListener(
                new ClickDebouncer(new ClickAction(1, ref)));

        // Opens email confirmation only when a stored session and the screen's activity both
        // exist. The new screen is built with the constructor's activity c and the shared router,
        // but it is shown on the activity read at tap time.
        final class EmailClickAction extends Lambda<Unit> implements Function0<Unit> {
            public EmailClickAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                Session session = AppPrefs.INSTANCE.getSession();
                AccountSettingsScreen screen = ref.get();
                ScreenActivity screenActivity;
                if (screen != null) {
                    screenActivity = screen.getActivity();
                } else {
                    screenActivity = null;
                }
                if (session != null && screenActivity != null) {
                    screenActivity.showScreen(new ConfirmEmailScreen(c, session,
                            AccountSettingsScreen.getPresenter(AccountSettingsScreen.this)), true);
                }
                return Unit.INSTANCE;
            }
        }

        ViewUtilsKt.tapDelayed(this.view.findViewById(ViewIds.email), new EmailClickAction());

        // Needs only the screen and its activity; the session is passed as read at tap time, null
        // included.
        final class PhoneClickAction extends Lambda<Unit> implements Function0<Unit> {
            public PhoneClickAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                AccountSettingsScreen accountSettingsScreen = ref.get();
                if (accountSettingsScreen != null) {
                    ScreenActivity mActivity = accountSettingsScreen.getActivity();
                    if (mActivity != null) {
                        mActivity.showScreen(new SetPhoneScreen(mActivity, AppPrefs.INSTANCE.getSession(),
                                AccountSettingsScreen.getPresenter(AccountSettingsScreen.this)), true);
                    }
                }
                return Unit.INSTANCE;
            }
        }

        ViewUtilsKt.tapDelayed(this.view.findViewById(ViewIds.phone), new PhoneClickAction());
        ViewUtilsKt.tapDelayed(this.view.findViewById(ViewIds.cards), new ClickAction(2, ref));
        ViewUtilsKt.tapDelayed(this.view.findViewById(ViewIds.plus), OpenPlusAction.INSTANCE);
        // ClickAction targets must match the id: ids 1 to 4 take the WeakReference, while logout
        // (5) and the secrectButton (0) take the screen itself.
        ViewUtilsKt.tap(this.view.findViewById(ViewIds.savePhotos), new ClickAction(3, ref));
        ViewUtilsKt.tap(this.view.findViewById(ViewIds.syncSaved), new ClickAction(4, ref));
        ViewUtilsKt.tap(this.view.findViewById(ViewIds.crosslogin), new CrossLoginToggleAction(ref));
        ViewUtilsKt.tap(this.view.findViewById(ViewIds.logout), new ClickAction(5, this));
        ViewUtilsKt.tap(this.view.findViewById(ViewIds.secrectButton), new ClickAction(0, this));
    }

    // Flips the cross-login switch at once; CrossLoginUpdate restores it if the settings update fails.
    final class CrossLoginToggleAction extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Read at tap time and again by CrossLoginUpdate, which skips its work once the screen is
         * gone.
         */
        final WeakReference<AccountSettingsScreen> screenRef;
        /**
         * Used by CrossLoginUpdate only to reach the activity for the error dialog.
         */
        final AccountSettingsScreen accountScreen = AccountSettingsScreen.this;

        CrossLoginToggleAction(WeakReference<AccountSettingsScreen> screenRef) {
            super(0);
            this.screenRef = screenRef;
        }

        @Override
        public Unit invoke() {
            AccountSettingsScreen screen = screenRef.get();
            if (screen != null) {
                boolean isChecked = ((SettingsSwitch) screen.view.findViewById(ViewIds.crosslogin)).isChecked();
                ((SettingsSwitch) screen.view.findViewById(ViewIds.crosslogin)).setChecked(isChecked ^ true);
                // The setting disables cross-login, so turning the switch off sends "1" and
                // turning it on sends "0". The old state goes to CrossLoginUpdate so a failure can
                // restore it.
                String value = isChecked ? "1" : "0";
                ApiConfig.INSTANCE.updateSetting("disable_cross_login", value, new CrossLoginUpdate(this, isChecked));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Lets the constructor's local actions pass this screen's router on.
     */
    public static final WelcomeRouter getPresenter(AccountSettingsScreen accountSettingsScreen) {
        return accountSettingsScreen.presenter;
    }

    @Override
    public View getView() {
        return this.view;
    }

    @Override
    public void refresh() {
        boolean plusActivated = false;
        Session crossLoginSession = AppPrefs.INSTANCE.getSession();
        Session.Flags flags = crossLoginSession != null ? crossLoginSession.flags : null;
        // Shown only when the flag is exactly true. A missing session, missing flags or a null
        // flag hide the switch and its separator.
        int visibility = Intrinsics.areEqual(flags != null ? flags.getEnableCrossloginSwitcher() : null, Boolean.valueOf(true)) ? View.VISIBLE : View.GONE;
        view.findViewById(ViewIds.separator5).setVisibility(visibility);
        ((SettingsSwitch) this.view.findViewById(ViewIds.crosslogin)).setVisibility(visibility);
        SettingsHeader header = (SettingsHeader) this.view.findViewById(ViewIds.header);
        header.bind(AppPrefs.INSTANCE.getSession());
        SettingsRow emailRow = (SettingsRow) this.view.findViewById(ViewIds.email);
        // Each row reads the session again; with none stored, the email value is null.
        Session session = AppPrefs.INSTANCE.getSession();
        emailRow.setValue(session != null ? session.getEmailAddress() : null);

        SettingsRow phoneRow = (SettingsRow) this.view.findViewById(ViewIds.phone);
        Session phoneSession = AppPrefs.INSTANCE.getSession();
        String phone = phoneSession != null ? phoneSession.getPhoneAddress() : null;
        // The helper is only called with a number; a missing one leaves the row value null.
        phoneRow.setValue(phone != null ? d.i.a.b.e.r.f.h(phone) : null);

        SettingsRow plusRow = (SettingsRow) this.view.findViewById(ViewIds.plus);
        Session plusSession = AppPrefs.INSTANCE.getSession();
        if (plusSession != null) {
            plusActivated = plusSession.isPlusActivated();
        }
        // Plus shows off when there is no session. The three switches are then set by
        // SwitchUpdater runnables posted to each switch, so they run on a later pass of the UI
        // thread's queue rather than inside this call.
        plusRow.setValue(plusActivated ? R.string.plus_on : R.string.plus_off);
        ((SettingsSwitch) this.view.findViewById(ViewIds.savePhotos)).post(new SwitchUpdater(0, this));
        ((SettingsSwitch) this.view.findViewById(ViewIds.syncSaved)).post(new SwitchUpdater(1, this));
        ((SettingsSwitch) this.view.findViewById(ViewIds.crosslogin)).post(new SwitchUpdater(2, this));
        Session debtSession = AppPrefs.INSTANCE.getSession();
        // With a debt, the pay button is shown with a new tap handler and the cards row value is
        // cleared; otherwise the pay button is hidden.
        if (debtSession != null && debtSession.hasDebt()) {
            Session amountSession = AppPrefs.INSTANCE.getSession();
            Double debt = amountSession != null ? PriceFormat.centsToUnits(amountSession.getDebt()) : null;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(getString(R.string.debt_pay));
            if (debt != null) {
                // The bold amount is added only for a positive debt; zero or null leaves just the
                // pay label.
                if (debt.doubleValue() > ((double) 0)) {
                    spannableStringBuilder.append((CharSequence) view.getContext().getString(R.string.price_format_space_in_front,
                                    PriceFormat.formatPrice(debt.doubleValue())), new StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            WeakReference<AccountSettingsScreen> screenRef = new WeakReference<>(this);
            // Each refresh gives tapDelayed a new PaymentAction carrying the debt read in this
            // call. That debt is null if the session vanished between the two reads.
            ViewUtilsKt.tapDelayed((AppCompatTextView) view.findViewById(ViewIds.pay), new PaymentAction(screenRef, debt));
            ((AppCompatTextView) view.findViewById(ViewIds.pay)).setText((CharSequence) spannableStringBuilder);
            ((AppCompatTextView) view.findViewById(ViewIds.pay)).setVisibility(View.VISIBLE);
            ((SettingsRow) view.findViewById(ViewIds.cards)).setValue(null);
        } else {
            ((AppCompatTextView) view.findViewById(ViewIds.pay)).setVisibility(View.GONE);
        }
        Session secretSession = AppPrefs.INSTANCE.getSession();
        Session.Flags secretFlags = secretSession != null ? secretSession.flags : null;
        // Only a flag that is exactly true shows the secrectButton and its separator.
        if (Intrinsics.areEqual(secretFlags != null ? secretFlags.getSecrectButtonEnabled() : null, Boolean.valueOf(true))) {
            view.findViewById(ViewIds.separator7).setVisibility(View.VISIBLE);
            ((AppCompatTextView) view.findViewById(ViewIds.secrectButton)).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(ViewIds.separator7).setVisibility(View.GONE);
            ((AppCompatTextView) view.findViewById(ViewIds.secrectButton)).setVisibility(View.GONE);
        }
        // Held weakly so a card callback that runs after the row is collected does nothing.
        WeakReference<SettingsRow> cardsRowRef = new WeakReference<>((SettingsRow) this.view.findViewById(ViewIds.cards));
        Session paySession = AppPrefs.INSTANCE.getSession();
        String paymethodId = paySession != null ? paySession.getPaymethodId() : null;
        CardUpdater updateCard = new CardUpdater(cardsRowRef);
        // Without a payment method, the card is cleared at once by calling the updater with false.
        // Otherwise the match goes to Wallet.Companion.matchCard, with CardUpdater wrapped in a
        // CardMatchCallback.
        if (paymethodId == null) {
            updateCard.invoke(false, null);
        } else {
            Wallet.Companion.matchCard(new CardMatchCallback(updateCard, paymethodId));
        }
    }
}
