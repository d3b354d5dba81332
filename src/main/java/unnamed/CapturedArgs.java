package unnamed;

import java.util.List;

import app.offer.order.BookingPresenter;
import app.scanner.overlay.ScannerSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What the buttons of a landing shown before the radar starts act on (BookingPresenter.showLandings
 * hands it to ContextualTask): the landings after the one shown, the scanner settings, the start
 * path, and the step that runs once no landing is left.
 */
public final class CapturedArgs {
    public final BookingPresenter owner;
    public final List first;
    public final ScannerSettings second;
    public final String third;
    public final Function0<Unit> fourth;

    public CapturedArgs(BookingPresenter owner, List first, ScannerSettings second, String third, Function0<Unit> fourth) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
