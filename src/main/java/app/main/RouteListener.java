package app.main;

import com.yandex.mobile.drive.model.entity.Session;

import app.ScreenActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Moves the activity on to the screen that a session calls for (phone, e-mail, new device, the
 * welcome chat or the main map). WelcomeRouter is the implementation; the sign-in screens hand a
 * session on to it once their step is done.
 */
public interface RouteListener {
    /**
     * @param newChat run instead of opening the welcome chat, when given
     */
    void route(ScreenActivity c, Session session, Function0<Unit> newChat);
}
