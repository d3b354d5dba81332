/*
 * Contract for a view that VisibilityTracker drives through show/hide and start/stop phases.
 */
package app.location.ui;

public interface LifecycleView {
    void show();
    void hide();
    void onStart();
    void onStop();
}
