/*
 * Shows a fine's photos as a horizontal pager. PhotoAdapter supplies one image cell per photo, and
 * PageSnapHelper snaps scrolling to pages. A scroll listener turns the horizontal offset into a
 * page index and passes it to the replaceable onPage callback. onMeasure ties the height to the
 * width.
 */
package com.yandex.mobile.drive.trips.ui.fines;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.Dimens;
import com.yandex.mobile.drive.R;
import app.ui.fine.PageSnapHelper;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.trips.dao.Fine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FinePhotos extends RecyclerView {

    public final PhotoAdapter photosAdapter = new PhotoAdapter();
    public final PageSnapHelper snapHelper = new PageSnapHelper();

    /**
     * Defaults to a no-op, so the scroll listener can invoke it before any caller sets a callback.
     */
    public Function1<? super Integer, Unit> onPage = FinePhotosDefaultOnPage.INSTANCE;

    public FinePhotos(Context context) {
        this(context, null);
    }

    public FinePhotos(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // This orientation replaces the vertical one given to the constructor, so the list scrolls
        // horizontally.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        setAdapter(photosAdapter);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dX,
                    int dY) {
                // Report the page that covers most of the visible width.
                double offset = (double) recyclerView.computeHorizontalScrollOffset()
                        / recyclerView.getWidth();
                // The offset is measured in view widths and then rounded. With width 1000 and
                // offset 1600 the value is 1.6, so page 2 is reported; 1200 or exactly 1500 give
                // page 1, since only a fraction above 0.5 rounds up. This runs on every scroll
                // step, so the same page can be reported many times.
                FinePhotos.this.getOnPage().invoke((int) Math.floor(offset)
                        + (offset - Math.floor(offset) > 0.5 ? 1 : 0));
            }
        });
    }

    public final PhotoAdapter getPhotosAdapter() {
        return photosAdapter;
    }

    public final Function1<Integer, Unit> getOnPage() {
        return (Function1<Integer, Unit>) onPage;
    }

    public final void setOnPage(Function1<? super Integer, Unit> function) {
        this.onPage = function;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // The height is the measured width minus 30dp, floored at zero, so a narrow view gets zero
        // height instead of a negative one.
        setMeasuredDimension(measuredWidth, Math.max(getMeasuredWidth() -
                (int) Dimens.dpToPx(30), 0));
    }

    public static final class PhotoAdapter extends RecyclerView.Adapter {

        /**
         * Starts empty, so getItemCount returns zero until photos are assigned.
         */
        public Fine.Photo[] photos;

        @Override
        public int getItemCount() {
            return photos.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PhotoHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            PhotoHolder holder = (PhotoHolder) viewHolder;
            ViewUtilsKt.loadImage(holder.image,
                    photos[position].url);
        }

        public PhotoAdapter() {
            this.photos = new Fine.Photo[0];
        }

        public static final class PhotoHolder extends RecyclerView.ViewHolder {
            public final AppCompatImageView image;

            public PhotoHolder(ViewGroup parent) {
                // Inflated without attaching, because RecyclerView adds the item view itself.
                super(LayoutInflater.from(parent != null ?
                        parent.getContext() : null).inflate(
                        R.layout.view_fine_photo, parent, false));
                View viewById = itemView
                        .findViewById(R.id.fine_photo_view);
                image = (AppCompatImageView) viewById;
            }
        }
    }
}
