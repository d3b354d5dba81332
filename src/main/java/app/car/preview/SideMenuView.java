/*
 * Builds the side menu's child views once in the constructor and fills its three-column grid from
 * a FeedMenuModel, which is the single source of the items. The model's inputs are updated from a
 * session in bindSession, from loaded user options after onStart, and from filter choices in
 * onFiltersSelected; each path rebuilds the model's items only when an input really changed and
 * pushes them through setItems. The demo-mode handler's enabled flag decides both whether the
 * warning is added as a child and whether measureContent places it. Scroll progress reported to
 * onOffsetChanged fades the item names in the grid.
 */
package app.car.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LifecycleDispatcher;
import app.Dimens;
import app.ViewIds;
import app.drive.common.AppPrefs;
import d.a.a.a.j.user.UserId;
import app.api.UserOptionsLoader;
import app.welledex.model.Filter;
import app.welledex.model.SessionState;
import app.welledex.model.SettingList.Options;
import app.demomode.DemoModeScreenController;
import app.demomode.DemoModeWarningView;
import app.location.ui.LifecycleView;
import d.a.a.a.a.about.AboutActions;
import d.a.a.a.a.about.AboutContextHolder;
import d.a.a.a.a.about.AboutView;
import ui.feedmenu.FeedMenuAdapter;
import ui.feedmenu.FeedMenuItem;
import ui.feedmenu.FeedMenuModel;
import app.ui.filter.FilterSelectionListener;
import app.map.panel.ViewStyle;
import app.ui.util.ViewUtilsKt;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

/**
 * Side menu panel: a three-column item grid on top, then an optional demo-mode warning, a divider,
 * middleView, a second divider and the about footer, stacked in that order by measureContent.
 */
@SuppressLint("ViewConstructor")
public final class SideMenuView extends ViewStyle implements FilterSelectionListener, LifecycleView {

    /**
     * Its enabled flag is read both when the warning is added in the constructor and when
     * measureContent places it.
     */
    public final DemoModeScreenController demoModeHandler;

    /**
     * Holds the current item list and the inputs it is built from; bindSession and the options
     * callback write those inputs and call buildItems only when one of them differs.
     */
    public final FeedMenuModel menuItemsProvider;

    /**
     * Its items list is what setItems compares against to skip redundant updates.
     */
    public final FeedMenuAdapter adapter;

    public final RecyclerView recyclerView;

    public final AboutView footerView;

    public final AboutContextHolder versionInfoHelper;

    public final DemoModeWarningView demoModeMenuItem;

    public final View topDivider;

    public final View bottomDivider;

    public final InstagramFeedView middleView;
    /**
     * dpToPx(0) makes this 0, as is headerHeight; only previewHeight, 75 dp, is nonzero among
     * these layout values returned to ViewStyle.
     */
    public final int shiftOffset = (int) Dimens.dpToPx(0);
    public final int previewHeight = (int) Dimens.dpToPx(75);
    public final int headerHeight = (int) Dimens.dpToPx(0);
    public final boolean clipToTopOnOpenEnabled = true;

    /**
     * These two flags are not assigned in this class, so they stay false unless set from outside.
     */
    public boolean closeScrollOnTouchEvent;
    public boolean adjustToVisibleOffset;
    /**
     * Last applied fade step, 10 for fully opaque names down to 0 at full progress.
     */
    public int currentAlphaStep;

    public SideMenuView(Context context, FeedMenuModel feedMenuModel, DemoModeScreenController demoModeScreenController) {
        super(context, null);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (feedMenuModel == null) {
            Intrinsics.checkNotNullParameter(null, "menuItemsProvider");
            throw null;
        }
        if (demoModeScreenController == null) {
            Intrinsics.checkNotNullParameter(null, "demoModeHandler");
            throw null;
        }
        this.menuItemsProvider = feedMenuModel;
        this.demoModeHandler = demoModeScreenController;
        FeedMenuAdapter feedMenuAdapter = new FeedMenuAdapter();
        // Registers ItemClickBinder with the adapter's differ; each item it receives has onClick
        // called with the empty action.
        feedMenuAdapter.differ.subscribe(ItemClickBinder.INSTANCE);
        this.adapter = feedMenuAdapter;
        RecyclerView recyclerView = new RecyclerView(context);
        // Span count 3, orientation 1 (vertical), not reversed: items fill rows of three from the
        // top.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3, 1, false));
        // 16 dp on each side and 12 dp below the last row; no top padding so the grid starts at
        // the panel's top edge.
        recyclerView.setPadding((int) Dimens.dpToPx(16), 0, (int) Dimens.dpToPx(16), (int) Dimens.dpToPx(12));
        // No edge glow is drawn when the grid is pulled past its ends.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setAdapter(this.adapter);
        // Nested scrolling is off, and measureContent gives the grid an unspecified height, so it
        // takes its full content height inside the panel instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView = recyclerView;
        this.footerView = new AboutView(context);
        this.versionInfoHelper = new AboutContextHolder(context);
        DemoModeWarningView demoModeWarningView = new DemoModeWarningView(context);
        demoModeWarningView.getDetails().setText(R.string.demomode_menu_more);
        this.demoModeMenuItem = demoModeWarningView;
        View view = new View(context);
        view.setBackgroundColor(ViewUtilsKt.getColor(context, R.color.gray_light));
        this.topDivider = view;
        View view2 = new View(context);
        view2.setBackgroundColor(ViewUtilsKt.getColor(context, R.color.gray_light));
        this.bottomDivider = view2;
        this.middleView = new InstagramFeedView(context, null, 2);
        // The warning is added only when demo mode is on at construction. measureContent reads the same
        // flag again, and both reads have to agree for the warning to be laid out as a child.
        if (this.demoModeHandler.enabled) {
            addView(this.demoModeMenuItem);
            final class DemoModeDisableAction extends Lambda<Unit> implements Function0<Unit> {
                public DemoModeDisableAction() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    // mask 1: the boolean argument takes its default value
                    DemoModeScreenController.setActive$default(SideMenuView.this.demoModeHandler, false, 1);
                    return Unit.INSTANCE;
                }
            }
            // Tapping the warning's register view calls setActive on the handler with the boolean
            // argument defaulted, as the action's own comment notes.
            ViewUtilsKt.tap(this.demoModeMenuItem.getRegister(), new DemoModeDisableAction());
        }
        // Later children draw above earlier ones, so the grid, added last, is drawn on top. The
        // top-to-bottom screen order comes from measureContent, not from this order.
        addView(this.footerView);
        addView(this.bottomDivider);
        addView(this.middleView);
        addView(this.topDivider);
        addView(this.recyclerView);
        // The first items go straight to the adapter, not through setItems, because no measure
        // pass has happened yet to reuse.
        this.adapter.setItems(this.menuItemsProvider.items);
        AboutContextHolder aboutContextHolder = this.versionInfoHelper;
        AboutView aboutView = this.footerView;
        if (aboutView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        // Version text is formatted from the app's version name and version code through the
        // about_version string resource.
        String string = aboutContextHolder.context.getString(R.string.about_version, new Object[]{AppPrefs.INSTANCE.getVersionName(), Integer.valueOf(AppPrefs.INSTANCE.getVersionCode())});
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026CoreSettings.versionCode)");
        TextView textView = aboutView.versionText;
        Intrinsics.checkNotNullParameter(textView, "version");
        textView.setText(string);
        AboutActions aboutActions = new AboutActions();
        TextView textView2 = aboutView.documentText;
        Intrinsics.checkNotNullParameter(textView2, "document");
        // The three footer links share one AboutActions and differ only in the first dispatcher
        // argument, 0, 1 or 2.
        ViewUtilsKt.tap(textView2, new LifecycleDispatcher(0, aboutActions));
        TextView textView3 = aboutView.agreementText;
        Intrinsics.checkNotNullParameter(textView3, "agreement");
        ViewUtilsKt.tap(textView3, new LifecycleDispatcher(1, aboutActions));
        TextView textView4 = aboutView.actText;
        Intrinsics.checkNotNullParameter(textView4, "act");
        ViewUtilsKt.tap(textView4, new LifecycleDispatcher(2, aboutActions));
        // Starts at step 10, matching the names' initial full opacity, so a first onOffsetChanged
        // that also yields step 10 changes no alpha.
        this.currentAlphaStep = 10;
    }

    /**
     * Static accessor the OptionsCallback uses to reach the model of the view it got back from its
     * weak reference.
     */
    public static final FeedMenuModel getMenuItemsProvider(SideMenuView view) {
        return view.menuItemsProvider;
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public boolean getAdjustToVisibleOffset() {
        return this.adjustToVisibleOffset;
    }

    @Override
    public boolean getClipToTopOnOpenEnabled() {
        return this.clipToTopOnOpenEnabled;
    }

    @Override
    public boolean getCloseScrollOnTouchEvent() {
        return this.closeScrollOnTouchEvent;
    }

    @Override
    public Integer getHeaderHeight() {
        return Integer.valueOf(this.headerHeight);
    }

    @Override
    public int getPreviewHeight() {
        return this.previewHeight;
    }

    @Override
    public int getShiftOffset() {
        return this.shiftOffset;
    }

    /**
     * A null set throws a NullPointerException; otherwise the model filters its items and setItems
     * skips the update when the result equals the current list.
     */
    @Override
    public void onFiltersSelected(Set<Filter> filters) {
        if (filters != null) {
            List<FeedMenuItem> filterItems = this.menuItemsProvider.filterItems(filters);
            setItems(filterItems);
        } else {
            Intrinsics.checkNotNullParameter(null, "filters");
            throw null;
        }
    }

    /**
     * Steps change only at tenths, so small progress changes between reports cost nothing; for
     * example 0.99 gives 9.9, cast to 9, step 1 and alpha 0.1, so alpha reaches 0 only at exactly
     * 1.
     */
    @Override
    public void onOffsetChanged(int offset, float progress) {
        // Step is 10 minus the whole tenths of progress, truncated toward zero. For example, 0.35
        // gives 3.5, cast to 3, so step 7 and alpha 0.7; 1 gives alpha 0.
        int alphaStep = 10 - ((int) (progress * ((float) 10)));
        if (this.currentAlphaStep != alphaStep) {
            this.currentAlphaStep = alphaStep;
            // Only the grid's currently attached children are updated.
            int childCount = this.recyclerView.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View itemView = this.recyclerView.getChildViewHolder(this.recyclerView.getChildAt(index)).itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                float alpha = ((float) alphaStep) / 10.0f;
                // Every item view must contain a view with the name id; a missing one makes the
                // null check throw.
                AppCompatTextView appCompatTextView = (AppCompatTextView) itemView.findViewById(ViewIds.name);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "holder.itemView.name");
                appCompatTextView.setAlpha(alpha);
            }
        }
    }

    /**
     * Derives five model inputs from the session: user id, whether the session is unfinished, the
     * two feature flags, and whether the scanner reports a WorkingState. Null flags or a flag of
     * null count as false; for example a session with no flags gives both mitetixEnabled and
     * benefitsEnabled false. Items are rebuilt only when any input differs, but setItems is always
     * called and itself skips an unchanged list.
     */
    public final void bindSession(Session session) {
        if (session == null) {
            Intrinsics.checkNotNullParameter(null, "session");
            throw null;
        }
        boolean inSession = app.scanner.overlay.ScannerView.stateOf(session) instanceof SessionState.WorkingState;
        Session.Flags flags = session.flags;
        boolean extraItems = Intrinsics.areEqual(flags != null ? flags.getEnableMitetix() : null, Boolean.valueOf(true));
        Session.Flags flags1 = session.flags;
        boolean secondaryItems = Intrinsics.areEqual(flags1 != null ? flags1.getEnableBenefits() : null, Boolean.valueOf(true));
        Session.User user = session.user;
        // A missing user still yields a UserId wrapping null, which is then compared with the
        // model's stored id.
        UserId userId = new UserId(user != null ? user.getUserId() : null);
        FeedMenuModel model = this.menuItemsProvider;
        boolean active = !session.isFinished();
        if (!Intrinsics.areEqual(model.userId, userId) || model.filtersActive != active || model.mitetixEnabled != extraItems
                || model.benefitsEnabled != secondaryItems || model.radarActive != inSession) {
            model.userId = userId;
            model.filtersActive = active;
            model.mitetixEnabled = extraItems;
            model.benefitsEnabled = secondaryItems;
            model.radarActive = inSession;
            model.items = model.buildItems();
        }
        setItems(model.items);
    }

    @Override
    public void onStart() {
        // The loader callback holds the view only weakly, so a view dropped before the options
        // arrive is skipped instead of kept alive.
        WeakReference weakReference = new WeakReference(this);
        final class OptionsCallback extends Lambda<Unit> implements Function1<Options, Unit> {
            public OptionsCallback() {
                super(1);
            }

            @Override
            public Unit invoke(Options options) {
                Options options2 = options;
                SideMenuView sideMenuView = (SideMenuView) weakReference.get();
                if (sideMenuView != null) {
                    Intrinsics.checkNotNullExpressionValue(sideMenuView, "ref.get() ?: return@load");
                    FeedMenuModel menuItemsProvider = getMenuItemsProvider(sideMenuView);
                    // Null options clear the title to null, which also counts as a change if a
                    // title was set.
                    String tripsTitle = options2 != null ? options2.mapStyleDefault : null;
                    if (!Intrinsics.areEqual(menuItemsProvider.tripsTitle, tripsTitle)) {
                        menuItemsProvider.tripsTitle = tripsTitle;
                        menuItemsProvider.items = menuItemsProvider.buildItems();
                    }
                    // The adapter is updated here only when menu icons are present; a title change
                    // alone rebuilds the model's items without pushing them to the grid until a
                    // later setItems.
                    if (options2 != null) {
                        Options.MenuIcons menuIcons = options2.menuIcons;
                        if (menuIcons != null) {
                            FeedMenuModel menuItemsProvider2 = getMenuItemsProvider(sideMenuView);
                            if (!Intrinsics.areEqual(menuItemsProvider2.config, menuIcons)) {
                                menuItemsProvider2.config = menuIcons;
                                menuItemsProvider2.items = menuItemsProvider2.buildItems();
                            }
                            sideMenuView.setItems(menuItemsProvider2.items);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        UserOptionsLoader.instance.load(new OptionsCallback());
    }

    @Override
    public void onStop() {
    }

    /**
     * Each child is placed directly below the previous one's bottom edge, so the panel's measured
     * height is the footer's bottom. For example, with demo mode off, a 300 px grid and 8 px
     * dividers, the top divider spans 300 to 308 and the middle view starts at 308.
     */
    @Override
    public void measureContent(int width, int height) {
        RecyclerView recyclerView = this.recyclerView;
        // Exact width with unspecified height lets the grid report the full height of all its
        // rows.
        recyclerView.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setOrigin(recyclerView, 0, 0);
        int bottom = this.recyclerView.getBottom();
        // When the warning is shown it is placed 22 dp from the left below the grid, and the next
        // child starts 24 dp below the warning.
        if (this.demoModeHandler.enabled) {
            this.demoModeMenuItem.measure(ViewUtilsKt.insetSpec(44, width), ViewUtilsKt.unspecifiedSpec);
            ViewUtilsKt.setOrigin(this.demoModeMenuItem, (int) Dimens.dpToPx(22), bottom);
            bottom = this.demoModeMenuItem.getBottom() + ((int) Dimens.dpToPx(24));
        }
        View view = this.topDivider;
        view.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(8)));
        ViewUtilsKt.setOrigin(view, 0, bottom);
        InstagramFeedView instagramFeedView = this.middleView;
        instagramFeedView.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setOrigin(instagramFeedView, 0, this.topDivider.getBottom());
        View view2 = this.bottomDivider;
        view2.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(8)));
        ViewUtilsKt.setOrigin(view2, 0, this.middleView.getBottom());
        AboutView aboutView = this.footerView;
        aboutView.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setOrigin(aboutView, 0, this.bottomDivider.getBottom());
        setMeasuredDimension(width, this.footerView.getBottom());
    }

    /**
     * Equal lists return without touching the adapter or layout, so repeated calls with the same
     * items are cheap.
     */
    public final void setItems(List<? extends FeedMenuItem> list) {
        if (!Intrinsics.areEqual(list, this.adapter.items)) {
            this.adapter.setItems(list);
            // Re-measures at the previous width and height and keeps the old origin, so new items
            // leave the grid's height unchanged until the next measureContent.
            this.recyclerView.measure(ViewUtilsKt.exactSpec(this.recyclerView.getMeasuredWidth()), ViewUtilsKt.exactSpec(this.recyclerView.getMeasuredHeight()));
            ViewUtilsKt.setOrigin(this.recyclerView, this.recyclerView.getLeft(), this.recyclerView.getTop());
        }
    }

    public interface Callback {
    }
}
