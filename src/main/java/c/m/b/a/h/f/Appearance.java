package c.m.b.a.h.f;

import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.view.menu.MenuItem;

/**
 * How a menu entry looks for a session (view.menu.MenuItem.applySession hands itself and the session here).
 */
public interface Appearance {
    void apply(MenuItem item, Session session);
}
