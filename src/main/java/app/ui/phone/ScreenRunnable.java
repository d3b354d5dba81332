package app.ui.phone;

/**
 * Holds the screen strongly; posted by checkSession and removed in onDestroy.
 */
public final class ScreenRunnable implements Runnable {
    public final PhoneScreen screen;

    public ScreenRunnable(PhoneScreen phoneScreen) {
        this.screen = phoneScreen;
    }

    @Override
    public final void run() {
        this.screen.checkSession();
    }
}
