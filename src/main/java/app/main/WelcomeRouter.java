/*
 * Routes a session to its first screen, checking the phone, then the email, then the new-device
 * case, then a user chat, and finally falling back to the ride presenter. Each check runs only if
 * the earlier ones passed. In the chat branch, a closeable chat is stacked over the ride
 * presenter, a non-closeable one replaces the current screen, and a caller-supplied action is run
 * instead of opening either. ActiveRidePresenter reads isDemoMode through its loginMover field,
 * and the flag is also passed to StateFactory when the ride screen is built.
 */
package app.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.drive.App;
import com.yandex.mobile.drive.model.entity.Session;

import app.ScreenActivity;
import app.chat.queue.ChatDisplayRequest;
import app.chat.queue.UserChatResolver;
import app.drive.common.AnalyticsReporter;
import app.accounts.Metrica.MetricaEvent;
import app.drive.fueling.StateFactory;
import app.drive.fueling.SessionState;
import app.device.NewDeviceScreen;
import app.screen.email.EmailScreen;
import app.ui.phone.PhoneScreen;
import app.screens.doc.BaseScreen;
import app.support.chat.ChatScreenFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Компонент занимающийся логикой перехода на приветственный экран и экран приветственного чата.
 */
public final class WelcomeRouter implements RouteListener {
    /**
     * Plain mutable flag. ActiveRidePresenter copies it into its landings loader at construction,
     * but reads it live in onSessionFetched and isMapInteractive.
     */
    public boolean isDemoMode;

    /**
     * Переходит на приветственный экран, чат, экран нового устройства или на экран подтверждения номера или электронной почты.
     *
     * @param c       контекст вызова.
     * @param session данные сессии.
     * @param newChat действие, выполняемое вместо открытия чата, если задано.
     */
    @Override
    public void route(@NonNull ScreenActivity c, @NonNull Session session, @Nullable Function0<Unit> newChat) {
        // The chat is resolved up front for every session, even when a verification branch is
        // taken instead.
        final UserChatResolver userManager = App.chatsServiceProvider(c).getChatsDisplayBroker();
        ChatDisplayRequest chat = null;
        Session.User user = session.user;
        if (user != null) {
            chat = userManager.resolveChat(user);
        }
        // For example, a session with a verified phone but an unverified email goes to
        // EmailScreen, and the chat is not shown however it resolved.
        if (!session.isPhoneVerified()) {
            AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE,
                    MetricaEvent.WelcomePhoneVerifying, null, null, null, 14);
            PhoneScreen phoneScreen = new PhoneScreen(c, session, this, false, 8);
            c.replaceScreen(phoneScreen, true);
        } else if (!session.isEmailVerified()) {
            EmailScreen emailScreen = new EmailScreen(c, session, this);
            c.replaceScreen(emailScreen, true);
        } else if (session.isNew() || session.isVerification()) {
            NewDeviceScreen newDeviceScreen = new NewDeviceScreen(c, session, this);
            c.replaceScreen(newDeviceScreen, true);
        } else if (chat != null) {
            if (newChat == null) {
                ChatScreenFactory screenFactory = new ChatScreenFactory(c);
                BaseScreen screen = screenFactory.createScreen(this, session,
                        chat);
                // A closeable chat first replaces the screen with the ride presenter and then
                // shows the chat on top, so the ride presenter sits under it; a non-closeable chat
                // replaces the screen outright.
                if (chat.closeable) {
                    showUserWelcome(c, session, true);
                    c.showScreen(screen, true);
                } else {
                    AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE,
                            MetricaEvent.WelcomeLeadShown, null, null, null, 14);
                    c.replaceScreen(screen, true);
                }
            } else {
                newChat.invoke();
            }
        } else {
            showUserWelcome(c, session, true);
        }
    }

    /**
     * Builds a fresh ActiveRidePresenter with a StateFactory for the current demo flag;
     * setAsPrevious is passed through to replaceScreen.
     */
    public final void showUserWelcome(final ScreenActivity c, Session session, boolean setAsPrevious) {
        AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE,
                MetricaEvent.WelcomeUserShown, null, null, null, 14);
        SessionState stateFactory = new StateFactory(isDemoMode);
        ActiveRidePresenter userScreen = new ActiveRidePresenter(c, session, this, stateFactory);
        c.replaceScreen(userScreen, setAsPrevious);
    }
}
