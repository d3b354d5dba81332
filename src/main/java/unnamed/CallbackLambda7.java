package unnamed;

import app.offer.order.OfferOrderController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The three answers to a landing button in the booking flow (OfferOrderController.ActionCallback
 * hands them to LandingActionHandler.handleAction): kind 0 goes on to the next landing (or orders
 * once none is left), kind 2 shows the same landing again, kind 1 cancels and unlocks the panel.
 */
public final class CallbackLambda7 extends Lambda implements Function0 {
    public final int kind;
    public final OfferOrderController.ActionCallback owner;

    public CallbackLambda7(int kind, OfferOrderController.ActionCallback owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        OfferOrderController controller = this.owner.owner;
        switch (this.kind) {
            case 0:
                controller.processLandings(this.owner.landings.subList(1, this.owner.landings.size()), this.owner.offer, this.owner.session);
                return Unit.INSTANCE;
            case 1:
                controller.unlock();
                return Unit.INSTANCE;
            case 2:
                controller.processLandings(this.owner.landings, this.owner.offer, this.owner.session);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
