package app.mitetix.unlink;

import com.yandex.mobile.drive.model.entity.MitetixStatus;

/**
 * What an unlink request works on: the screen that shows the card, the card's number and the
 * status it was shown with (shown again when the request ends).
 */
public final class UnlinkOwner {
    public final MitetixScreen screen;
    public final String cardNumber;
    public final MitetixStatus status;

    public UnlinkOwner(MitetixScreen screen, String cardNumber, MitetixStatus status) {
        this.screen = screen;
        this.cardNumber = cardNumber;
        this.status = status;
    }
}
