/*
 * A one-argument Kotlin function object that writes the label of a search result into a held
 * TextView. invoke takes a list, picks its first element and shows that result's geo label. It
 * changes nothing when the view is null, and every path returns Unit.
 */
package app.ui.bill;

import android.widget.TextView;

import app.welledex.model.PointLabel;
import app.keys.SearchService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class FirstItemTextBinder
extends Lambda
implements Function1 {
    
    // Shows the label of the first item, or "-" when there is none
    @Override
    public Object invoke(Object items) {
        TextView m = this.view;
        
        if (m != null) {
            // firstOrNull gives null for an empty list, which falls through to the dash, the same
            // as a missing geo or label.
            SearchService.SearchResult it = (SearchService.SearchResult) CollectionsKt.firstOrNull((List) items);
            
            String txt;
            PointLabel geo;
            if (it != null) {
                geo = it.geo;
                if (geo != null) {
                    txt = geo.label;
                    if (txt != null) {
                        m.setText(txt);
                        return Unit.INSTANCE;
                    }
                }
            }
            
            m.setText("-");
        }
        
        return Unit.INSTANCE;
    }
    
    public FirstItemTextBinder(TextView view) {
        super(1);
        this.view = view;
    }
    
    public final TextView view;
}
