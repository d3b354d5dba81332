/*
 * Connects a view's clicks to a single subscriber. At click time the item is pulled from
 * itemProvider and passed to the callback. Subscribing with a callback makes this object the
 * view's click listener. Subscribing with null clears the callback and turns off clickability only
 * when the view has no click listener at all.
 */
package app.location.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClickCallbackBinder<T> 
        implements Subscribable<T>,
                        View.OnClickListener {

    @Override
    public void subscribe(@Nullable Function1<? super T, Unit> callback) {
        // Setting a click listener also makes the view clickable under Android's rules.
        if(callback != null) {
            this.view.setOnClickListener((View.OnClickListener)this);
        } else {
            // A listener attached earlier stays in place, so the view remains clickable and clicks
            // then do nothing because callback is null.
            boolean hasListeners = this.view.hasOnClickListeners();
            if(!hasListeners) {
                this.view.setClickable(false);
            }
        }

        this.callback = callback;
    }

    @Override
    public void onClick(@NotNull View v) {
        Function1<? super T, Unit> current;
        if(v == null) {
            Intrinsics.checkNotNullParameter(null, "v");
            throw null;
        } else {
            current = this.callback;
            if(current != null) {
                // The item is computed on each click, not at subscribe time, so it reflects the
                // provider's current state.
                Object result = current.invoke(this.itemProvider.invoke());
            }
        }
    }

    /**
     * Both arguments are required; null fails the Kotlin not-null check before any field is set.
     */
    public ClickCallbackBinder(@NotNull View view, @NotNull Function0<? extends T> itemProvider) {
        if(view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if(itemProvider == null) {
            Intrinsics.checkNotNullParameter(null, "itemProvider");
            throw null;
        } else {
            this.view = view;
            this.itemProvider = (Function0<T>) itemProvider;
        }
    }
    
    public final Function0<T> itemProvider;
    public Function1<? super T, Unit> callback;
    public final View view;
}
