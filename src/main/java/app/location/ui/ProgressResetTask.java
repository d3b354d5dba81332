/*
 * Runnable that resets the given controller's progress to zero through
 * AlertController2.updateProgress.
 */
package app.location.ui;

public final class ProgressResetTask
        implements Runnable {

    @Override
    public final void run() {
        AlertController2.updateProgress(this.target, 0.0F);
    }

    public ProgressResetTask(AlertController2 controller) {
        this.target = controller;
    }
    public final AlertController2 target;

}
