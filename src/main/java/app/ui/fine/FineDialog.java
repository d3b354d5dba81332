/*
 * Shows a fine's details in an overlay. The constructor inflates the dialog layout, wires the done
 * button and fills a vertical RecyclerView with FineAdapter, which always holds exactly one item
 * built from the Fine. Pressing done hides the overlay and then passes the dialog to the onDone
 * callback when both are still present. onBindViewHolder maps each Fine field to a text view, puts
 * resource strings in place of a missing price, place, time or reason, colours the paid status and
 * fills the photo pager. PageSelectionBinder keeps the pager's page indicator in step with the
 * shown page.
 */
package app.ui.fine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;
import com.yandex.mobile.drive.trips.dao.Fine;
import com.yandex.mobile.drive.trips.ui.fines.FinePhotos;

import d.i.a.b.e.r.f;

import app.overlay.FadeOverlayView;
import com.yandex.mobile.drive.R;
import app.resources2.StringRes;
import app.resources2.ViewIds;
import app.ui.util.PriceFormat;
import app.ui.util.ViewUtilsKt;

import java.lang.ref.WeakReference;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

public final class FineDialog
extends FadeOverlayView {
    
    public FineDialog(
        Context context,
        Fine fine,
        Function1<? super FineDialog, Unit> onDone
    ) {
        // No attribute set is passed, so the overlay is built only from code.
        super(context, null);
        
        // The handler reads onDone only at click time through getOnDone, so setOnDone can still
        // replace it after construction.
        this.onDone = onDone;
        LayoutInflater.from(context).inflate(R.layout.dialog_fine, this);
        View m = findViewById(ViewIds.fine_details_list);
        
        // The cast requires the dialog layout to hold a RecyclerView under fine_details_list; any
        // other view type there throws a ClassCastException.
        list = (RecyclerView) m;
        m = findViewById(ViewIds.fine_details_done);
        
        done = m;
        
        // When get() on this reference returns null, the handler skips the callback after hiding.
        WeakReference ref = new WeakReference(this);
        
        final class DoneClickAction extends Lambda implements Function0 {
            @Override
            public Unit invoke() {
                // Hides with its default argument, as the mask 1 marks, before the callback runs.
                ViewUtilsKt.hide$default(FineDialog.this, null, 1);
                
                FineDialog dialog = (FineDialog) ref.get();
                if (dialog != null) {
                    Function1<FineDialog, Unit> onDone = dialog.getOnDone();
                    if (onDone != null) {
                        onDone.invoke(dialog);
                    }
                }
                
                return Unit.INSTANCE;
            }
            
            
            DoneClickAction() {
                super(0);
            }
        }
        
        ViewUtilsKt.onClick(done, new DoneClickAction());
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the items in normal
        // order.
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), 1, false));
        // With a null fine no adapter is set, so the list stays empty while the done button still
        // works.
        if (fine != null) {
            list.setAdapter(new FineDialog.FineAdapter(fine));
        }
    }
    
    public final View getDone() {
        return this.done;
    }
    
    public final void setDone(View done) {
        this.done = done;
    }
    
    public final RecyclerView getList() {
        return this.list;
    }
    
    public final void setList(RecyclerView list) {
        this.list = list;
    }
    
    public final Function1<FineDialog, Unit> getOnDone() {
        return (Function1<FineDialog, Unit>) this.onDone;
    }
    
    public final void setOnDone(Function1<? super FineDialog, Unit> onDone) {
        this.onDone = onDone;
    }
    
    public Function1<? super FineDialog, Unit> onDone;
    public RecyclerView list;
    public View done;
    
    
    public static final class FineAdapter extends RecyclerView.Adapter {
        
        @Override
        public int getItemCount() {
            // The adapter always shows one card for the single fine it was built with.
            return 1;
        }
        
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FineViewHolder viewHolder = (FineViewHolder) holder;
            
            View itemView = viewHolder.itemView;
            Context context = itemView.getContext();
            TextView price = viewHolder.price;
            Float sum = this.fine.sum;
            // A sum such as 1500f is formatted by PriceFormat and placed into
            // price_format_short_space; a null sum shows fine_no_price instead.
            price.setText(sum != null ? context.getString(StringRes.price_format_short_space, new Object[]{PriceFormat.formatFloatPrice(sum.floatValue())}) : context.getString(StringRes.fine_no_price));
            Float sumFull = this.fine.sumFull;
            // The caption and the old price are shown or hidden together, and they show only when
            // sumFull is set.
            if (sumFull == null) {
                viewHolder.getOldPriceCaption().setVisibility(View.GONE);
                viewHolder.oldPrice.setVisibility(View.GONE);
            } else {
                viewHolder.getOldPriceCaption().setVisibility(View.VISIBLE);
                viewHolder.oldPrice.setVisibility(View.VISIBLE);
                viewHolder.oldPrice.setText(context.getString(StringRes.price_format_short_space, new Object[]{PriceFormat.formatFloatPrice(sumFull.floatValue())}));
            }
            
            TextView place = viewHolder.place;
            String placeText = this.fine.place;
            // A null place falls back to fine_no_place; an empty string is shown as it is.
            place.setText(placeText == null ? context.getString(StringRes.fine_no_place) : placeText);
            TextView time = viewHolder.time;
            Double fineTime = this.fine.time;
            String timeText;
            if (fineTime != null) {
                // The Double time is truncated to long before conversion, so any fraction is
                // dropped; 1.9 becomes 1.
                Date date = f.a((long) fineTime.doubleValue());
                timeText = f.a(date, context, null, 2);
                // The formatted text can come back null, which also falls back to fine_no_time.
                if (timeText == null) {
                    timeText = context.getString(StringRes.fine_no_time);
                }
            } else {
                timeText = context.getString(StringRes.fine_no_time);
            }
            time.setText(timeText);
            TextView reason = viewHolder.reason;
            String koapFull = this.fine.koapFull;
            String reasonText;
            // koapFull is used when it is non-null and it is not blank; otherwise koap under
            // the same test; otherwise fine_no_reason.
            if (koapFull != null && !StringsKt.isBlank((CharSequence) koapFull)) {
                reasonText = this.fine.koapFull;
            } else {
                String koap = this.fine.koap;
                reasonText = koap != null && !StringsKt.isBlank((CharSequence) koap) ? this.fine.koap
                        : context.getString(StringRes.fine_no_reason);
            }
            
            reason.setText(reasonText);
            // Any non-null charge counts as paid; the status text, its colour and the done icon
            // switch together.
            if (this.fine.charge != null) {
                viewHolder.status.setText(StringRes.fine_paid);
                TextView status = viewHolder.status;
                status.setTextColor(f.b(context, R.color.fine_paid));
                viewHolder.getDoneIcon().setVisibility(View.VISIBLE);
            } else {
                viewHolder.status.setText(StringRes.fine_not_paid);
                TextView status = viewHolder.status;
                status.setTextColor(f.b(context, R.color.fine_not_paid));
                viewHolder.getDoneIcon().setVisibility(View.GONE);
            }
            
            Fine.Photo[] photos = this.fine.photos;
            int count;
            // A null photo array counts as zero photos and hides the whole photo block.
            if (photos != null) {
                count = photos.length;
            } else {
                count = 0;
            }
            
            if (count == 0) {
                viewHolder.getPhotoBlock().setVisibility(View.GONE);
            } else {
                viewHolder.getPhotoBlock().setVisibility(View.VISIBLE);
                // The indicator gets one page per photo.
                viewHolder.pageIndicator.setCount(count);
                FinePhotos.PhotoAdapter photosAdapter = viewHolder.getPhotos().getPhotosAdapter();
                Fine.Photo[] finePhotos = this.fine.photos;
                // The photos adapter takes the same array, and notifyDataSetChanged then redraws
                // its pages.
                photosAdapter.photos = finePhotos == null ? new Fine.Photo[0] : finePhotos;
                photosAdapter.notifyDataSetChanged();
                // A new PageSelectionBinder is set on each bind so the indicator follows the page
                // of this holder's pager.
                viewHolder.getPhotos().setOnPage(new PageSelectionBinder(viewHolder));
            }
        }
        
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is ignored because there is only one kind of row.
            return new FineDialog.FineAdapter.FineViewHolder(parent);
        }
        
        public FineAdapter(Fine fine) {
            super();
            
            this.fine = fine;
        }
        
        
        public static final class FineViewHolder
        extends RecyclerView.ViewHolder {
            
            public final TextView getOldPriceCaption() {
                return this.oldPriceCaption;
            }
            
            public final FinePhotos getPhotos() {
                return this.photos;
            }
            
            public final View getDoneIcon() {
                return this.doneIcon;
            }
            
            public final View getPhotoBlock() {
                return this.photoBlock;
            }
            
            public FineViewHolder(
                ViewGroup parent
            ) {
                // A null parent leads to LayoutInflater.from(null), so the caller must pass the
                // RecyclerView; false leaves attaching the item view to RecyclerView.
                super(
                    LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(
                        R.layout.view_fine_full_details, parent, false)
                );
                
                // Each field is bound here once to a view id in view_fine_full_details, so
                // onBindViewHolder never searches the tree. The casts require those ids to be text
                // views, the page indicator and FinePhotos.
                View view = this.itemView.findViewById(ViewIds.fine_row_price_old);
                this.oldPrice = (TextView) view;
                view = this.itemView.findViewById(ViewIds.fine_row_price_old_cap);
                this.oldPriceCaption = (TextView) view;
                
                view = this.itemView.findViewById(ViewIds.fine_row_price);
                this.price = (TextView) view;
                view = this.itemView.findViewById(ViewIds.fine_row_stat);
                this.status = (TextView) view;
                view = this.itemView.findViewById(ViewIds.fine_row_place);
                this.place = (TextView) view;
                view = this.itemView.findViewById(ViewIds.fine_row_time);
                this.time = (TextView) view;
                view = this.itemView.findViewById(ViewIds.fine_row_reason);
                this.reason = (TextView) view;
                view = this.itemView.findViewById(ViewIds.fine_row_pages);
                this.pageIndicator = (PageIndicatorView) view;
                view = this.itemView.findViewById(ViewIds.fine_row_photos);
                this.photos = (FinePhotos) view;
                view = this.itemView.findViewById(ViewIds.fine_photo_block);
                this.photoBlock = view;
                view = this.itemView.findViewById(ViewIds.fine_row_done_icon);
                this.doneIcon = view;
            }
            
            public TextView price;
            public final TextView oldPrice;
            public TextView oldPriceCaption;
            public PageIndicatorView pageIndicator;
            public View photoBlock;
            public FinePhotos photos;
            public TextView status;
            public TextView place;
            public TextView time;
            public TextView reason;
            public View doneIcon;
            
        }
        
        
        public final Fine fine;
    }
    
}
