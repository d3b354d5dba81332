/*
 * Forwards a URL clicked in a card's description to BenefitsScreen.openUrl, through the
 * presenter's navigator.
 */
package app.promo.benefits;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UrlAction extends Lambda implements Function1 {
    public final BenefitsPresenter presenter;

    public UrlAction(BenefitsPresenter benefitsPresenter) {
        super(1);
        this.presenter = benefitsPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        String url = (String) obj;
        // A null url is refused with the Kotlin null check before any navigation happens.
        if (url != null) {
            ((BenefitsScreen) this.presenter.navigator).openUrl(url);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "url");
        throw null;
    }
}
