package app.car.preview;

import com.yandex.mobile.drive.view.AlertButtonView;

/**
 * Sends a press of button to owner.this$0.onButtonClicked. Both are fixed at construction.
 */
public final class AlertButtonClick implements Runnable {
    public final AlertButtonOwner owner;
    public final AlertButtonView button;

    public AlertButtonClick(AlertButtonOwner alertButtonOwner, AlertButtonView view) {
        this.owner = alertButtonOwner;
        this.button = view;
    }

    @Override
    public final void run() {
        owner.this$0.onButtonClicked(button);
    }
}
