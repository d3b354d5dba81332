package app.car.preview;

import com.yandex.mobile.drive.view.AlertButtonView;

/**
 * Puts the copy button back into its copy state (owner.bindCopyAddress). Both are fixed at construction.
 */
public final class AlertButtonClick implements Runnable {
    public final CopyAddressAction owner;
    public final AlertButtonView button;

    public AlertButtonClick(CopyAddressAction alertButtonOwner, AlertButtonView view) {
        this.owner = alertButtonOwner;
        this.button = view;
    }

    @Override
    public final void run() {
        owner.bindCopyAddress(button);
    }
}
