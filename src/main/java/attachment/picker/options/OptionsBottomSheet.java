/*
 * Runs a bottom sheet that shows chat options as a stack of screens. backStack holds OptionsScreen
 * entries: pushScreen adds and shows one, popScreen drops the top and shows the one beneath, and
 * hide clears the stack and hides the sheet. ShowOptionsTask opens the sheet with the first
 * screen. Tapping a row either pushes a category's children as a new screen or dispatches a text
 * option through selectionSubject, which subscribers see as selectionEvents. The caption pops one
 * level, and a back press pops first, then collapses.
 */
package attachment.picker.options;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.adapter.DiffListAdapter;
import app.resources.ChatItem;
import com.yandex.mobile.drive.R;
import app.resources.ViewIds;
import app.location.ui.CallbackHolder;
import app.location.ui.Subscribable;
import app.location.ui.Validatable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import d.i.a.b.e.r.f;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Manages an options bottom sheet that allows for navigating categories of chat options.
 */
public final class OptionsBottomSheet implements Validatable {
    public final ViewGroup root;
    public final Context context;
    public final int backgroundColor;
    /**
     * Full-radius background, reused whenever the sheet's top is farther than peekHeight from full
     * height, so it is not rebuilt on every slide event.
     */
    public final ShapeDrawable background;
    public final BottomSheetBehavior<View> sheetBehavior;
    public final RecyclerView optionsRecycler;
    public final View captionGroup;
    public final TextView caption;
    public final TextOptionAdapter adapter;
    /**
     * The head of the deque, where push and peek work, is the screen on show. The root screen with
     * a null title sits at the bottom.
     */
    public final Deque<OptionsScreen> backStack;
    public final CallbackHolder<ChatItem.Text> selectionSubject;
    public final Subscribable<ChatItem.Text> selectionEvents;

    public OptionsBottomSheet(final ViewGroup root) {
        if (root == null) {
            Intrinsics.checkNotNullParameter(null, "root");
            throw null;
        }
        this.root = root;
        this.context = this.root.getContext();
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        this.backgroundColor = f.b(context, R.color.darker);
        // createBackground reads backgroundColor, so this line must come after the color is
        // assigned.
        this.background = this.createBackground(SheetDimens.cornerRadius);
        // BottomSheetBehavior.from throws unless the options view sits in a CoordinatorLayout and
        // carries a BottomSheetBehavior.
        this.sheetBehavior = BottomSheetBehavior.from(this.root.findViewById(ViewIds.options));
        View recycler = this.root.findViewById(ViewIds.options_recycler);
        Intrinsics.checkExpressionValueIsNotNull(recycler, "root.findViewById(R.id.options_recycler)");
        this.optionsRecycler = (RecyclerView) recycler;
        View captionGroup = this.root.findViewById(ViewIds.caption_group);
        Intrinsics.checkExpressionValueIsNotNull(captionGroup, "root.findViewById(R.id.caption_group)");
        this.captionGroup = captionGroup;
        View caption = this.root.findViewById(ViewIds.caption);
        Intrinsics.checkExpressionValueIsNotNull(caption, "root.findViewById(R.id.caption)");
        this.caption = (TextView) caption;
        this.adapter = new TextOptionAdapter();
        this.backStack = new LinkedList<>();
        this.selectionSubject = new CallbackHolder<>();
        this.selectionEvents = this.selectionSubject;
        this.optionsRecycler.setAdapter(this.adapter);
        this.optionsRecycler.setItemAnimator((RecyclerView.ItemAnimator) null);
        BottomSheetBehavior<View> behavior = this.sheetBehavior;
        Intrinsics.checkExpressionValueIsNotNull(behavior, "bottomSheetBehavior");
        // The sheet starts hideable and hidden. ShowOptionsTask later opens it half-expanded and
        // turns hideable off.
        behavior.setHideable(true);
        behavior = this.sheetBehavior;
        Intrinsics.checkExpressionValueIsNotNull(behavior, "bottomSheetBehavior");
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        final class OptionSelectionHandler extends Lambda implements Function1 {
            OptionSelectionHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object item) {
                OptionListItem itemWrapper = (OptionListItem) item;
                if (itemWrapper == null) {
                    Intrinsics.checkNotNullParameter(null, "item");
                    throw null;
                }
                ChatItem option = itemWrapper.option;
                // A category becomes a new screen titled with its text, with its children as rows.
                // A text option goes to selection subscribers and the screen stays as it is. Any
                // other ChatItem kind is ignored.
                if (option instanceof ChatItem.Category) {
                    pushScreen(new OptionsScreen(option.getText(),
                            ((ChatItem.Category) option).options));
                } else if (option instanceof ChatItem.Text) {
                    ((CallbackHolder) selectionSubject).dispatch(option);
                }
                return Unit.INSTANCE;
            }
        }
        this.adapter.differCompat.subscribe(new OptionSelectionHandler());
        this.caption.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The result of popScreen is ignored. With only the root screen left, a tap
                // changes nothing.
                popScreen();
            }
        });
        this.sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                if (bottomSheet == null) {
                    Intrinsics.checkNotNullParameter(null, "bottomSheet");
                    throw null;
                }
                updateBackground(bottomSheet, slideOffset);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (bottomSheet == null) {
                    Intrinsics.checkNotNullParameter(null, "bottomSheet");
                    throw null;
                }
            }
        });
    }

    /**
     * Creates the sheet background with rounded top corners.
     */
    public final ShapeDrawable createBackground(float corner) {
        // RoundRectShape reads x/y radius pairs clockwise from top-left, so the first four values
        // round the top-left and top-right corners and the bottom corners stay square.
        float[] topCornerRadius = {corner, corner, corner, corner, 0.0F, 0.0F, 0.0F, 0.0F};
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(topCornerRadius, null, null));
        shapeDrawable.setColorFilter(this.backgroundColor, PorterDuff.Mode.SRC_IN);
        return shapeDrawable;
    }

    public final void hide() {
        // Returns early when the stack is empty and the root is already GONE, so repeated calls
        // neither resubmit an empty list nor reset the behavior.
        if (backStack.isEmpty() && root.getVisibility() == View.GONE) {
            return;
        }
        backStack.clear();
        // An empty list with a null title clears the rows and hides the caption group.
        showOptions(null, (List) EmptyList.INSTANCE);
        BottomSheetBehavior<View> behavior = sheetBehavior;
        Intrinsics.checkExpressionValueIsNotNull(behavior, "bottomSheetBehavior");
        // Hideable is set back to true because BottomSheetBehavior ignores STATE_HIDDEN on a
        // non-hideable sheet, and ShowOptionsTask turns it off when opening.
        behavior.setHideable(true);
        behavior = sheetBehavior;
        Intrinsics.checkExpressionValueIsNotNull(behavior, "bottomSheetBehavior");
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        root.setVisibility(View.GONE);
    }

    /**
     * Shrinks the top corner radius as the sheet approaches the top of its parent.
     */
    public final void updateBackground(View bottomSheet, float slideOffset) {
        // shownHeight is the visible part, so offsetDiff is the distance from the sheet's top to
        // full height. For example, a 1000 px sheet at slideOffset 0.95 gives shownHeight 950 and
        // offsetDiff 50.
        int shownHeight = (int) (bottomSheet.getHeight() * slideOffset);
        float offsetDiff = bottomSheet.getHeight() - shownHeight;
        float peekHeight = SheetDimens.peekHeight;
        // The radius scales linearly from 0 at full height to cornerRadius at peekHeight. For
        // example, offsetDiff 50 with a 100 px peekHeight gives half of cornerRadius. Past
        // peekHeight the stored full background is used.
        if (offsetDiff <= peekHeight) {
            bottomSheet.setBackground(this.createBackground(
                    SheetDimens.cornerRadius * (offsetDiff / peekHeight)));
        } else {
            bottomSheet.setBackground(this.background);
        }
    }

    public final void pushScreen(OptionsScreen screen) {
        backStack.push(screen);
        // push puts the screen at the deque's head, which popScreen later reaches through pop and
        // peek.
        showOptions(screen.title, screen.options);
    }

    /**
     * Rows are wrapped in OptionListItem and handed to the adapter to diff. The caption text is
     * always set, but its group is shown only for a non-null, non-empty title.
     */
    public final void showOptions(String title, List<? extends ChatItem> options) {
        DiffListAdapter adapter = this.adapter;
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
        for (ChatItem option : options) {
            items.add(new OptionListItem(option));
        }
        adapter.submitItems(items);
        caption.setText(title);
        captionGroup.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public final boolean popScreen() {
        // The root screen is never popped: with fewer than two screens this returns false and
        // changes nothing. For example, [category, root] becomes [root] and the root rows are
        // shown again.
        if (backStack.size() < 2) {
            return false;
        }
        backStack.pop();
        OptionsScreen screen = backStack.peek();
        if (screen != null) {
            showOptions(screen.title, screen.options);
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // A nested screen is left first. At the root, a sheet that is not yet collapsed is
        // collapsed and the press consumed. A collapsed sheet or an empty stack returns false and
        // leaves the press unhandled.
        if (popScreen()) {
            return true;
        }
        if (!backStack.isEmpty()) {
            BottomSheetBehavior<View> behavior = sheetBehavior;
            Intrinsics.checkExpressionValueIsNotNull(behavior, "bottomSheetBehavior");
            if (behavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                behavior = sheetBehavior;
                Intrinsics.checkExpressionValueIsNotNull(behavior, "bottomSheetBehavior");
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return true;
            }
        }
        return false;
    }

    /**
     * One level of the stack: a nullable title for the caption and the rows to show. A null
     * options list throws.
     */
    public static final class OptionsScreen {
        public final String title;
        public final List<ChatItem> options;

        public OptionsScreen(String title, List<? extends ChatItem> options) {
            if (options == null) {
                Intrinsics.checkNotNullParameter(null, "options");
                throw null;
            }
            this.title = title;
            this.options = (List<ChatItem>) options;
        }
    }
}
