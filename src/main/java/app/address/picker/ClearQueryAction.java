package app.address.picker;

/**
 * Dismisses the results handler's sheet with default arguments.
 */
public final class ClearQueryAction extends n1.w.c.l implements n1.w.b.a {
    public final SearchResultsHandler owner;

    public ClearQueryAction(SearchResultsHandler searchResultsHandler) {
        super(0);
        this.owner = searchResultsHandler;
    }

    @Override
    public Object invoke() {
        OfferSheetView.dismiss$default(this.owner.controller);
        return n1.o.a;
    }
}
