/*
 * Receives search results for an OfferSheetView and uses only the first result. Its label and
 * point go to the bottom panel and to showCarPoint, together with its route point context. Each
 * call also rebinds the arrow layout's click so that it dismisses the sheet.
 */
package app.address.picker;

import java.util.List;

import app.welledex.model.PointLabel;
import app.keys.SearchService;
import app.ui.util.ViewUtilsKt;

public final class SearchResultsHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OfferSheetView controller;

    public SearchResultsHandler(OfferSheetView offerSheetView) {
        super(1);
        this.controller = offerSheetView;
    }

    @Override
    public Object invoke(Object obj) {
        PointLabel pointLabel;
        List list = (List) obj;
        if (list == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "results");
            throw null;
        }
        // An empty list gives a null first result, so the panel gets a PointLabel whose label and
        // point are both null, and the route context is null.
        SearchService.SearchResult searchResult = (SearchService.SearchResult) kotlin.collections.CollectionsKt.firstOrNull(list);
        if (searchResult != null) {
            pointLabel = searchResult.geo;
        } else {
            pointLabel = null;
        }
        PointLabel pointLabel2 = new PointLabel(pointLabel != null ? pointLabel.label : null, pointLabel != null ? pointLabel.point : null);

        this.controller.bottomPanel.show(pointLabel2, null);

        // Each call replaces the arrow layout's earlier click action with a new ClearQueryAction.
        ViewUtilsKt.onClick(this.controller.arrowLayout, new ClearQueryAction(this));
        OfferSheetView.showCarPoint(this.controller, pointLabel2, searchResult != null ? searchResult.getRoutePointContext() : null, false, 4);
        return kotlin.Unit.INSTANCE;
    }
}
