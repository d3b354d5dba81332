/*
 * No-argument action that dismisses the OfferSheetView held by its SearchResultsHandler, using
 * dismiss's default arguments.
 */
package app.address.picker;

public final class ClearQueryAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SearchResultsHandler owner;

    public ClearQueryAction(SearchResultsHandler searchResultsHandler) {
        super(0);
        this.owner = searchResultsHandler;
    }

    @Override
    public Object invoke() {
        // The controller is read from the handler at call time.
        OfferSheetView.dismiss$default(this.owner.controller);
        return kotlin.Unit.INSTANCE;
    }
}
