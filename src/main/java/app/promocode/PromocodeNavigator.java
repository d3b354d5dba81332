package app.promocode;

/**
 * Navigation target of the promocode activation screen.
 */
public interface PromocodeNavigator {
    /** Slides the panel out and fades the background. */
    void dismissAnimated();

    /** Hides the keyboard and leaves the screen. */
    void closeScreen();

}
