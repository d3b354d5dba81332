/*
 * Click listener for a secondary filter group row, where owner is the SecondaryGroupViewHolder and
 * item is the FilterGroup.SecondaryGroup it shows. Kind 0 calls the holder's onGroupAction with
 * true and kind 1 calls it with false. The clicked view passed in is not used.
 */
package unnamed;

import android.view.View;

import app.ui.filter.FilterGroup;
import app.ui.filter.SecondaryGroupViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnClickAction
        implements View.OnClickListener {

    // Selects which of the merged click handlers this instance runs
    public final int kind;

    public final Object owner;
    /**
     * Must be a FilterGroup.SecondaryGroup and owner a SecondaryGroupViewHolder, or the casts in
     * onClick throw.
     */
    public final Object item;


    public OnClickAction(final int kind, final Object owner, final Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }


    @Override
    public final void onClick(final View view) {
        switch(kind) {
            case 0: {
                // onGroupAction is read at click time, so a callback set or cleared after
                // construction takes effect. A null callback makes the click do nothing.
                Function2<FilterGroup.SecondaryGroup, Boolean, Unit> action = ((SecondaryGroupViewHolder) owner).onGroupAction;
                if(action != null) {
                    Unit result = action.invoke((FilterGroup.SecondaryGroup) item, true);
                }
                return;
            }
            case 1: {
                Function2<FilterGroup.SecondaryGroup, Boolean, Unit> action = ((SecondaryGroupViewHolder) owner).onGroupAction;
                if(action != null) {
                    Unit result = action.invoke((FilterGroup.SecondaryGroup) item, false);
                }
                return;
            }
        }
        // Any kind other than 0 or 1 throws a NullPointerException.
        throw null;
    }

}
