/*
 * Switches the chat input between a list of option buttons and a single message button, and
 * reports its height through onButtonHeightChanged. The constructor wires the RecyclerView to a
 * ButtonOptionAdapter and to a layout listener that reports each laid-out height. showMessage
 * reports the fixed short button height instead. Item events from the adapter are mapped by
 * OptionSource into chosen options and exposed as selection, and visibility holds whatever f.e
 * returns for the message button.
 */
package attachment.picker.options;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ChatItem;
import com.yandex.mobile.drive.R;
import app.location.ui.Subscribable;

import d.i.a.b.e.r.f;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Manages a chat input where users can select predefined options.
 */
public final class ContextButtons {
    public Float lastHeight;

    /**
     * Becomes true once showMessage runs.
     */
    public boolean hasMessage;

    public final RecyclerView contextButtons;

    public final TextView buttonInput;

    public final Function1<Integer, Unit> onButtonHeightChanged;

    public final Context context;

    public final ButtonOptionAdapter adapter;

    /**
     * Pixel height read once from button_short_height. It is reported when the message button
     * replaces the list.
     */
    public final int shortButtonHeight;

    public final View.OnLayoutChangeListener layoutChangeListener;

    public final Subscribable<ChatItem.Text> selection;

    public final Subscribable<Unit> visibility;

    /**
     * Both views become GONE, and onButtonHeightChanged is not called here.
     */
    public final void hide() {
        buttonInput.setVisibility(View.GONE);
        contextButtons.setVisibility(View.GONE);
    }

    /**
     * A null message throws before any view changes. The message button is shown and the list
     * hidden. The icon goes in the left compound-drawable slot at its intrinsic bounds, and a null
     * icon clears that slot. The short height is then reported instead of a measured one.
     */
    public final void showMessage(String message, Drawable icon) {
        if (message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
        }
        hasMessage = true;
        buttonInput.setVisibility(View.VISIBLE);
        contextButtons.setVisibility(View.GONE);
        buttonInput.setText(message);
        TextView _this = buttonInput;
        if (_this == null) {
            Intrinsics.checkNotNullParameter(null, "$this$drawableLeft");
            throw null;
        }
        _this.setCompoundDrawablesWithIntrinsicBounds(icon, (Drawable) null, (Drawable) null, (Drawable) null);
        onButtonHeightChanged.invoke(shortButtonHeight);
    }

    public ContextButtons(final RecyclerView contextButtons,
                          final TextView buttonInput,
                          final Function1<? super Integer, Unit> onButtonHeightChanged) {
        if (contextButtons == null) {
            Intrinsics.checkNotNullParameter(null, "contextButtons");
            throw null;
        }
        if (buttonInput == null) {
            Intrinsics.checkNotNullParameter(null, "buttonInput");
            throw null;
        }
        if (onButtonHeightChanged == null) {
            Intrinsics.checkNotNullParameter(null, "onButtonHeightChanged");
            throw null;
        }
        this.contextButtons = contextButtons;
        this.buttonInput = buttonInput;
        // Narrowing the wildcard is sound: a function that accepts any supertype of Integer also
        // accepts Integer.
        this.onButtonHeightChanged = (Function1<Integer, Unit>) onButtonHeightChanged;
        this.context = this.contextButtons.getContext();
        this.adapter = new ButtonOptionAdapter();
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        this.shortButtonHeight = context.getResources().getDimensionPixelSize(R.dimen.button_short_height);
        // Reports bottom minus top, the new laid-out height in pixels; for example, top 0 and
        // bottom 144 reports 144. The old bounds are not compared.
        this.layoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
                ContextButtons
                        .this
                        .onButtonHeightChanged.invoke(bottom - top);
            }
        };
        this.contextButtons.setAdapter(this.adapter);
        this.contextButtons.addOnLayoutChangeListener(this.layoutChangeListener);
        // Without an item animator, list updates apply at once with no change animations.
        this.contextButtons.setItemAnimator((RecyclerView.ItemAnimator) null);
        // differCompat is the adapter's stream of OptionItem values; OptionSource unwraps each one
        // into its ChatItem.Text.
        Subscribable<OptionItem> itemClicks = this.adapter.differCompat;
        this.selection = new OptionSource(itemClicks);
        this.visibility = f.e(this.buttonInput);
    }
}
