/*
 * Shows the damage photo step: a caption, then either an add-photo prompt while there are no
 * photos, or a title above a horizontally scrolling list of them. The photo list passed in is
 * shared with PhotoAdapter and is changed in place. reloadPhotos hands it, together with a
 * PhotoListUpdater, to onCameraStart. The updater replaces the list's contents, and refreshViews
 * then switches which children are visible and calls onLayoutChanged. measureContent places
 * whichever branch is visible and sizes the view to it.
 */
package app.accept.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.drive.R;

import java.util.List;

import app.Dimens;
import app.accounts.TempFileHandle;
import app.carousel.adapter.PhotoAdapter;
import app.ui.widget.PhotoPromptView;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StateHandler;

public final class PhotoDamageView extends NestedScrollLayout {
    public final PhotoAdapter adapter;
    public final PhotoPromptView addPhotoView;
    public final AppCompatTextView captionView;
    public Function2<? super List<TempFileHandle>, ? super Function1<? super List<TempFileHandle>, Unit>, Unit> onCameraStart;
    public Function0<Unit> onLayoutChanged;
    public final RecyclerView photoGrid;
    /**
     * This is the same list object the adapter was built with, so in-place edits are what the
     * adapter sees.
     */
    public final List<TempFileHandle> photos;
    public final AppCompatTextView titleView;

    /**
     * Returns the live list, not a copy; PhotoListUpdater edits it through this accessor.
     */
    public static final List getPhotos(PhotoDamageView view) {
        return view.photos;
    }

    /**
     * The onCameraStart callback receives the current photos and an updater; the photos change
     * only if that callback invokes the updater with a new list.
     */
    public static final void reloadPhotos(PhotoDamageView view) {
        ((Function2) view.onCameraStart).invoke(view.photos, new PhotoListUpdater(view));
    }

    public static final void refreshViews(PhotoDamageView view) {
        int size = view.photos.size();
        PhotoAdapter photoAdapter = view.adapter;
        boolean hasPhotos = false;
        // Below eight photos the adapter keeps an extra slot for adding one more
        photoAdapter.setOffset(size < 8 ? 1 : 0);
        view.adapter.notifyDataSetChanged();
        // With zero photos only the prompt shows; with one or more, the prompt is hidden and the
        // title and list show.
        if (size > 0) {
            hasPhotos = true;
        }
        ViewUtilsKt.setVisible(view.addPhotoView, !hasPhotos);
        ViewUtilsKt.setVisible(view.titleView, hasPhotos);
        ViewUtilsKt.setVisible(view.photoGrid, hasPhotos);
        // Called last, so the listener sees the new visibilities.
        view.onLayoutChanged.invoke();
    }

    @Override // app.map.panel.NestedScrollLayout
    public void measureContent(int width, int height) {
        this.captionView.measure(d.b.a.a.a.a(66, (float) width), ViewUtilsKt.unspecifiedSpec);
        AppCompatTextView appCompatTextView = this.captionView;
        ViewUtilsKt.setOrigin(appCompatTextView, (int) Dimens.dpToPx(33), Dimens.dp38);
        // The prompt's visibility, set by refreshViews, chooses which branch is measured; the
        // hidden branch is left unmeasured.
        if (ViewUtilsKt.isViewVisible(this.addPhotoView)) {
            this.addPhotoView.measure(d.b.a.a.a.a(66, (float) width), ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(142)));
            PhotoPromptView locationPromptView = this.addPhotoView;
            float captionBottom = this.captionView.getBottom();
            // The prompt is 142dp high and starts 25dp below the caption.
            ViewUtilsKt.setOrigin(locationPromptView, (int) Dimens.dpToPx(33), (int) (Dimens.dpToPx(25) + captionBottom));
        } else {
            this.titleView.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.unspecifiedSpec);
            AppCompatTextView titleText = this.titleView;
            ViewUtilsKt.setOrigin(titleText, (int) Dimens.dpToPx(33), this.captionView.getBottom() + ((int) Dimens.dpToPx(27)));
            RecyclerView recyclerView = this.photoGrid;
            recyclerView.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.unspecifiedSpec);
            RecyclerView grid = this.photoGrid;
            // The list is placed by its centre. With title bottom 400, dpToPx(13) of 13 and a list
            // 200 high, the centre is 513, which puts its top 13 below the title.
            ViewUtilsKt.setCenter(grid, width / 2, ((int) Dimens.dpToPx(13)) + this.titleView.getBottom() + (this.photoGrid.getMeasuredHeight() / 2));
        }
        // The height ends dp38 below the prompt or below the list, whichever branch is showing.
        this.setMeasuredDimension(width, (ViewUtilsKt.isViewVisible(this.addPhotoView) ? this.addPhotoView.getBottom() : this.photoGrid.getBottom()) + Dimens.dp38);
    }

    public final Function2<List<TempFileHandle>, Function1<? super List<TempFileHandle>, Unit>, Unit> getOnCameraStart() {
        return (Function2<List<TempFileHandle>, Function1<? super List<TempFileHandle>, Unit>, Unit>) (Function2) this.onCameraStart;
    }

    public final Function0<Unit> getOnLayoutChanged() {
        return this.onLayoutChanged;
    }

    public PhotoDamageView(Context context, AttributeSet attributeSet, List<TempFileHandle> photos, int flags) {
        super(context, (flags & 2) != 0 ? null : attributeSet);
        // A null context or a null photo list throws before any child is created.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (photos != null) {
            this.photos = photos;
            // These defaults let refreshViews and reloadPhotos run before real callbacks are set.
            this.onLayoutChanged = NoOpAction.INSTANCE;
            this.onCameraStart = EmptyPhotoListCallback.INSTANCE;
            AppCompatTextView appCompatTextView = new AppCompatTextView(context);
            appCompatTextView.setText(R.string.accept_caption_1);
            appCompatTextView.setTextColor(Color.BLACK);
            d.i.a.b.e.r.f.a(appCompatTextView, 30.0f);
            d.i.a.b.e.r.f.a(appCompatTextView, R.font.yandex_sans_light);
            this.captionView = appCompatTextView;
            this.addPhotoView = new PhotoPromptView(context, null, 2);
            // The title is styled through a themed context and starts hidden, like the list. So
            // the prompt shows until refreshViews runs, even when the given list already holds
            // photos.
            AppCompatTextView titleText = new AppCompatTextView(new ContextThemeWrapper(context, R.style.Text_CardTitle));
            titleText.setText(R.string.photo_damage_feedback);
            ViewUtilsKt.setVisible(titleText, false);
            this.titleView = titleText;
            this.adapter = new PhotoAdapter(this.photos);
            RecyclerView recyclerView = new RecyclerView(context);
            // With clipToPadding off, items scroll through the 33dp and 15dp side padding instead
            // of being cut at it.
            recyclerView.setPadding((int) Dimens.dpToPx(33), 0, (int) Dimens.dpToPx(15), 0);
            recyclerView.setAdapter(this.adapter);
            recyclerView.setClipChildren(false);
            recyclerView.setClipToPadding(false);
            ViewUtilsKt.setVisible(recyclerView, false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            this.photoGrid = recyclerView;
            this.addView(this.captionView);
            this.addView(this.addPhotoView);
            this.addView(this.titleView);
            this.addView(this.photoGrid);
            // Three StateHandlers, with codes 0, 1 and 2, are wired to the prompt's click and to
            // the adapter's add-photo and empty-slot clicks.
            ViewUtilsKt.setOnClick(this.addPhotoView, new StateHandler(0, this));
            this.adapter.onAddPhotoClick = new StateHandler(1, this);
            this.adapter.onEmptyClick = new StateHandler(2, this);
        } else {
            Intrinsics.checkNotNullParameter(null, "photoList");
            throw null;
        }
    }

    /**
     * Null is rejected with an exception, so this setter never stores null.
     */
    public final void setOnCameraStart(Function2<? super List<TempFileHandle>, ? super Function1<? super List<TempFileHandle>, Unit>, Unit> function2) {
        if (function2 != null) {
            this.onCameraStart = function2;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    /**
     * The same rule applies to the layout listener.
     */
    public final void setOnLayoutChanged(Function0<Unit> function0) {
        if (function0 != null) {
            this.onLayoutChanged = function0;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }
}
