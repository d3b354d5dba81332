package app.cars.map;

import app.ui.carmap.ScrollViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once the sliding panel has closed: switches the panel's content to the car card, sets the new
 * car on it, then opens the panel again and calls onSuccess when it is open. If the panel has left the
 * window meanwhile, nothing is set and onFailure is called.
 */
public final class OpenScrollListener extends Lambda<Unit> implements Function0<Unit> {
    public final ScrollViewHolder holder;
    public final Function0<Unit> setCar;
    public final Function0<Unit> onSuccess;
    public final Function0<Unit> onFailure;

    public OpenScrollListener(ScrollViewHolder holder, Function0<Unit> setCar, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        super(0);
        this.holder = holder;
        this.setCar = setCar;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public Unit invoke() {
        if (!holder.scroll.isAttachedToWindow()) {
            onFailure.invoke();
            return Unit.INSTANCE;
        }
        Function0<Unit> after = onSuccess != null ? onSuccess : new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return Unit.INSTANCE;
            }
        };
        holder.view.showCarPreview(() -> {
            holder.scroll.open(setCar, false, null, null, after);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
