/*
 * Keeps a fine card's page indicator in step with its photo pager. invoke receives the page number
 * as a Number and moves the indicator's selection only when it differs from the current one,
 * returning Unit.
 */
package app.ui.fine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PageSelectionBinder
extends Lambda
implements Function1 {
    
    @Override
    public Unit invoke(Object value) {
        int page = ((Number) value).intValue();
        if (this.holder.pageIndicator.getSelection() != page) {
            this.holder.pageIndicator.setSelection(page);
        }
        
        return Unit.INSTANCE;
    }
    
    public PageSelectionBinder(FineDialog.FineAdapter.FineViewHolder holder) {
        super(1);
        this.holder = holder;
    }
    
    
    public final FineDialog.FineAdapter.FineViewHolder holder;
}
