/*
 * Shows offset add-photo cells first, then thumbnails from a TempFileHandle list owned by the
 * caller, in reverse list order. Add cells have view type 100 and are given a ClusterDetailsAction
 * on tap; photo cells have a delete button given an OfferDetailsAction and an image loaded by
 * Glide. deletePhoto asks through the current screen's alert dialog, and its confirm action
 * deletes the file, removes the first list entry with the same createdAt, redraws the rows and
 * runs onAddPhotoClick. Stable IDs are taken from createdAt, the same field used to find the entry
 * to remove.
 */
package app.carousel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.ScreenActivity;
import app.accounts.TempFileHandle;
import app.keys.AlertDialogHelper;
import app.ui.util.ViewUtilsKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.yandex.mobile.drive.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so a removal in deletePhoto also changes the caller's list.
     */
    public final List<TempFileHandle> photos;
    /**
     * Count of leading add cells; setOffset only stores it, yet the row count and the mapping from
     * position to photo both change with it.
     */
    public int offset;

    /**
     * Run after each delete that passes through the confirm action; the default instance does
     * nothing.
     */
    public Function0<Unit> onAddPhotoClick = NoOpAction.ADD_INSTANCE;
    public Function0<Unit> onEmptyClick = NoOpAction.NO_OP_INSTANCE;

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public PhotoAdapter(List<TempFileHandle> list) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "photos");
            throw null;
        }
        this.photos = list;
        // Lets RecyclerView match rows by getItemId across notifyDataSetChanged.
        setHasStableIds(true);
    }

    public final void deletePhoto(final TempFileHandle handle) {
        // With no current screen or no alert dialog, nothing happens: no prompt appears and
        // nothing is deleted.
        ScreenActivity screen = ScreenActivity.holder.getCurrent();
        if (screen != null) {
            AlertDialogHelper alertDialog = screen.getAlertDialog();
            if (alertDialog != null) {

                Integer titleRes = R.string.delete_photo_text;
                Integer positiveRes = R.string.delete_yes;
                Integer negativeRes = R.string.settings_logout_no;
                Function0<Unit> function0 = new Function0<Unit>() {

                    @Override
                    public Unit invoke() {
                        // The file is deleted first, even if no list entry matches afterwards.
                        handle.delete();
                        // Linear search by createdAt, not by identity; index is set to -1 when no
                        // entry matches.
                        Iterator<TempFileHandle> iterator = photos.iterator();
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            } else if (iterator.next().createdAt == handle.createdAt)
                                break;
                            else index++;
                        }
                        // With no match, both the list and the views are left as they were.
                        if (index != -1) {
                            photos.remove(index);
                            // Refreshes every row and the item count, since the reversed mapping
                            // shifts the positions of other photos too.
                            PhotoAdapter.this.notifyDataSetChanged();
                        }
                        // Runs whether or not an entry was removed.
                        onAddPhotoClick.invoke();
                        return Unit.INSTANCE;
                    }

                };

                AlertDialogHelper.show$default(alertDialog, titleRes,
                        null, null, null, null, null, null,
                        positiveRes, function0, null,
                        negativeRes, null, null, null, false, null, 64126);
            }
        }
    }

    @Override
    public int getItemCount() {
        // offset add cells plus one row per photo: 2 photos with offset 1 give 3 rows.
        return photos.size() + offset;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        if (viewHolder != null) {
            // The view type comes from getItemViewType, so every position below offset is treated
            // as an add cell here.
            if (viewHolder.getItemViewType() == 100) {
                View view = viewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                ViewUtilsKt.tap(view, new ClusterDetailsAction(this));
            } else {
                // The list index is lastIndex - position + offset, so the last photo in the list
                // shows first. With 3 photos and offset 1, position 1 maps to index 2 and position
                // 3 to index 0.
                final TempFileHandle handle = this.photos.get((CollectionsKt.getLastIndex(this.photos) - position) + this.offset);
                View view = viewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                View delete = view.findViewById(ViewIds.delete);
                Intrinsics.checkNotNullExpressionValue(delete, "holder.itemView.delete");

                ViewUtilsKt.tap(delete, new OfferDetailsAction(this, handle));
                // Loads through the application context, so the request is tied to the app's
                // lifecycle rather than the row's Activity; the token signature makes Glide treat
                // a new token as a new image even for the same file.
                Glide.with(viewHolder.itemView.getContext().getApplicationContext()).load(handle.file).apply(RequestOptions.signatureOf(new ObjectKey(handle.token))).into((AppCompatImageView) viewHolder.itemView.findViewById(ViewIds.photo));
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (parent != null) {
            // Type 100 inflates the add layout and any other type the photo layout; both use
            // PhotoViewHolder.
            if (viewType == 100) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_photo_add, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026ate(resId, parent, false)");
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_photo, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026ate(resId, parent, false)");
            }
            return new PhotoViewHolder(view);
        } else {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
    }

    // The first `offset` positions are add-photo cells; photos follow in reverse list order.
    @Override
    public long getItemId(int position) {
        // Add cells all report id 0, while photos report createdAt through the same reversed index
        // as onBindViewHolder.
        return position < offset ? 0L : this.photos.get((CollectionsKt.getLastIndex(this.photos) - position) + this.offset).createdAt;
    }

    @Override
    public int getItemViewType(int position) {
        // Must split at offset exactly as getItemId and onBindViewHolder do.
        return position < offset ? 100 : 101;
    }

    /**
     * A plain holder; child views are found by id on each bind.
     */
    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public PhotoViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }
        }
    }

}
