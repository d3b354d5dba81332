/*
 * Drives demo-mode login for one screen. The constructor builds a LoginController whose session
 * callback reaches back only through a weak reference, and setActive either starts that login or
 * logs out.
 */
package app.demomode;

import app.drive.common.DriveSdkConfig;
import app.login.LoginController;
import app.screens.doc.BaseScreen;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class DemoModeScreenController {
    public final boolean enabled;
    public final LoginController controller;
    public final BaseScreen screen;

    public DemoModeScreenController(boolean enabled, BaseScreen screen) {

        if (screen != null) {
            this.enabled = enabled;
            this.screen = screen;
            // The weak reference lets the login callback skip the handoff instead of keeping this
            // controller alive once it is collected.
            WeakReference reference = new WeakReference(this);
            this.controller = new LoginController(this.screen, new SessionCallback(reference));
        } else {
            Intrinsics.checkNotNullParameter(null, "screen");
            throw null;
        }
    }

    public final void setActive(boolean isActive) {
        if(isActive) {
            controller.startLogin();
        } else {
            DriveSdkConfig.Companion.logout(isActive);
        }

    }

    /**
     * Default-argument bridge: mask bit 1 replaces isActive with true, so setActive$default(c,
     * false, 1) starts login.
     */
    public static void setActive$default(DemoModeScreenController controller, boolean isActive, int mask) {
        if ((mask & 1) != 0) {
            isActive = true;
        }

        controller.setActive(isActive);
    }
}
