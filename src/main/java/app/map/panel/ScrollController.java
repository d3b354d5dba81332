/*
 * Contract of a scrolling panel that reports whether it is open, exposes its HeaderSlideView and
 * takes callbacks for opening and closing.
 */
package app.map.panel;

public interface ScrollController {
    void addOnCloseListener(kotlin.jvm.functions.Function0<kotlin.Unit> listener);

    void addOnOpenListener(kotlin.jvm.functions.Function0<kotlin.Unit> listener);

    HeaderSlideView getScroll();

    boolean isOpen();
}
