package app.map.panel;

/**
 * Read access to a panel's scroll state and open flag, plus listeners for open and close.
 */
public interface ScrollController {
    void addOnCloseListener(n1.w.b.a<n1.o> listener);

    void addOnOpenListener(n1.w.b.a<n1.o> listener);

    RequestState getScroll();

    boolean isOpen();
}
