/*
 * Shows a list of cars, each paired with an optional walking time, as alternating car rows and
 * thin divider rows in a RecyclerView. Even adapter positions are car rows (view type 100) and odd
 * positions are dividers (type 101). getItemCount, getItemViewType, onCreateViewHolder and
 * onBindViewHolder all rely on that parity rule, and the car row at position p reads clusters[p /
 * 2]. Binding fills in the model name, a pin bitmap from the download cache, fuel and feature
 * tags, the number plate and the walk time. It also attaches a CarTapAction, so a tap reports the
 * row's car to onTapListener.
 */
package app.carousel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.Dimens;
import app.ViewIds;
import app.car.filter.CarPropertyFilter;
import app.cluster.CarWithDistance;
import app.cars.map.Downloader;
import app.map.marker.CarPinHolder;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.CarProperty;
import com.yandex.mobile.drive.model.entity.Model;
import com.yandex.mobile.drive.state.noorder.view.ClusterTags;
import com.yandex.mobile.drive.view.map.NumberPlateView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ClusterListAdapter extends RecyclerView.Adapter {
    /**
     * Receives the Car of a tapped row. It is set once in the constructor, which throws on a null
     * argument.
     */
    public final kotlin.jvm.functions.Function1<Car, kotlin.Unit> onTapListener;
    public List<CarWithDistance> items = kotlin.collections.EmptyList.INSTANCE;
    public String emptyLabel = "";
    /**
     * The list that rows are built from; it starts as the same empty list as items. Counts and
     * binds read it on each call, so after it is replaced the RecyclerView must be notified before
     * the change shows.
     */
    public List<CarWithDistance> clusters = items;

    public ClusterListAdapter(kotlin.jvm.functions.Function1<? super Car, kotlin.Unit> onTap) {
        if (onTap == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "onTap");
            throw null;
        }
        this.onTapListener = (kotlin.jvm.functions.Function1<Car, kotlin.Unit>) onTap;
    }

    // One row per car with a divider row between neighbours.
    @Override
    public int getItemCount() {
        int size = this.clusters.size();
        int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(this.clusters);
        // lastIndex is size - 1, or -1 for an empty list, which is clamped to 0. So 3 cars give 3
        // + 2 = 5 rows, 1 car gives 1 row, and no cars give 0 rows.
        return size + (lastIndex < 0 ? 0 : lastIndex);
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions are car rows (100) and odd ones are dividers (101); for example, position
        // 3 is the divider between car 1 and car 2.
        return (position & 1) != 1 ? 100 : 101;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other class fails this cast with a ClassCastException.
        RecyclerView.ViewHolder holder2 = (ClusterViewHolder) holder;
        if (holder2 == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        // Divider rows have nothing to bind, so only even positions are filled. position >> 1 maps
        // them back to a car; for example, position 4 reads clusters[2].
        if ((position & 1) != 1) {
            CarWithDistance cluster = this.clusters.get(position >> 1);
            Car car = cluster.car;
            View view2 = holder2.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
            AppCompatTextView appCompatTextView = (AppCompatTextView) view2.findViewById(ViewIds.model);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView, "holder.itemView.model");
            Model model = car.getModel();
            String name = null;
            if (model != null) {
                name = model.getName();
            }
            // A missing model and a missing name both show an empty string.
            if (name == null) {
                name = "";
            }
            appCompatTextView.setText(name);
            View view3 = holder2.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "holder.itemView");
            AppCompatImageView appCompatImageView = (AppCompatImageView) view3.findViewById(ViewIds.icon);
            Bitmap bitmap = null;
            // Looks for a pin image cached under the car's pin key. Any exception while resolving
            // or decoding is printed and treated as no image.
            try {
                Downloader.Companion downloader = Downloader.Companion;
                String carPin = car.getCarPin();
                // A null pin key is looked up as the empty string.
                File cacheFileFor = downloader.cacheFileFor(carPin != null ? carPin : "");
                if (cacheFileFor != null) {
                    bitmap = BitmapFactory.decodeFile(cacheFileFor.getAbsolutePath());
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // Falls back to the shared default pin when there is no cache file, when decoding
            // returns null, or when an exception was caught.
            appCompatImageView.setImageBitmap(bitmap != null ? bitmap : CarPinHolder.INSTANCE.getBitmap());
            List<CarProperty> arrayList = new ArrayList<>();
            Integer fuelDistance = car.getFuelDistance();
            String fuelText;
            // The fuel tag prefers remaining range, so 120 gives "120 км". If range is null or not
            // positive, a positive fuel level such as 45 gives "45%". With neither, no fuel tag is
            // added.
            if (fuelDistance != null && fuelDistance.intValue() > 0) {
                Object[] formatArgs = {fuelDistance};
                fuelText = String.format("%d км", Arrays.copyOf(formatArgs, formatArgs.length));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fuelText, "java.lang.String.format(format, *args)");
            } else {
                int fuelLevel = car.getFuelLevel();
                if (fuelLevel > 0) {
                    Object[] formatArgs = {Integer.valueOf(fuelLevel)};
                    fuelText = String.format("%d%%", Arrays.copyOf(formatArgs, formatArgs.length));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fuelText, "java.lang.String.format(format, *args)");
                } else {
                    fuelText = null;
                }
            }
            if (fuelText != null) {
                CarProperty carProperty = new CarProperty();
                carProperty.name = fuelText;
                carProperty.icon = car.getFuelIcon();
                // The fuel tag always goes first in the tag list and is marked as not compactable.
                carProperty.setCanBeCompact(false);
                arrayList.add(carProperty);
            }
            // Feature ids are resolved through this filter's cache; ids with no cache entry are
            // dropped.
            CarPropertyFilter carPropertyFilter = new CarPropertyFilter(null, null, 3);
            Iterable iterable = car.features;
            // Null features means only the fuel tag, if any, is shown.
            if (iterable == null) {
                iterable = kotlin.collections.EmptyList.INSTANCE;
            }
            Collection arrayList2 = new ArrayList();
            // Keeps a feature only if it is found, can be compact and has a non-blank icon. The
            // features keep their order and follow the fuel tag.
            for (Number intValue : (Iterable<Number>) iterable) {
                CarProperty carProperty2 = carPropertyFilter.cache.get(intValue.intValue());
                if (carProperty2 != null) {
                    boolean usable = true;
                    if (!carProperty2.isCanBeCompact()) {
                        usable = false;
                    } else {
                        String icon = carProperty2.icon;
                        if (icon == null) {
                            usable = false;
                        } else if (kotlin.text.StringsKt.isBlank((CharSequence) icon)) {
                            usable = false;
                        }
                    }
                    if (!usable) {
                        carProperty2 = null;
                    }
                }
                if (carProperty2 != null) {
                    arrayList2.add(carProperty2);
                }
            }
            arrayList.addAll(arrayList2);
            View view4 = holder2.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view4, "holder.itemView");
            ((ClusterTags) view4.findViewById(ViewIds.tags)).setProperties(arrayList);
            View view5 = holder2.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view5, "holder.itemView");
            NumberPlateView numberPlateView = (NumberPlateView) view5.findViewById(ViewIds.plate);
            String number = car.getNumber();
            // A null plate number is shown as an empty string.
            numberPlateView.showNumber(number != null ? number : "");
            View view6 = holder2.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view6, "holder.itemView");
            // The tap handler is set again on every bind, so a recycled row reports the car it
            // currently shows.
            ViewUtilsKt.tap(view6, new CarTapAction(this, car));
            Integer distance = cluster.distance;
            View view7 = holder2.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view7, "holder.itemView");
            Context context = view7.getContext();
            View view8 = holder2.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view8, "holder.itemView");
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view8.findViewById(ViewIds.walkDistance);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "holder.itemView.walkDistance");
            // The walk text and walk icon are shown only when a distance is present.
            ViewUtilsKt.setVisible(appCompatTextView2, distance != null);
            View view9 = holder2.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view9, "holder.itemView");
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) view9.findViewById(ViewIds.walkDistance);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "holder.itemView.walkDistance");
            // A null distance or one below 1 uses the near text, which is hidden anyway when the
            // distance is null. Otherwise the distance, for example 7, is passed as the argument
            // of the minutes string.
            appCompatTextView3.setText((distance == null || distance.intValue() < 1) ? context.getString(R.string.cluster_list_car_near) : context.getString(R.string.cluster_list_car_minutes, distance));
            View view10 = holder2.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view10, "holder.itemView");
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) view10.findViewById(ViewIds.walkIcon);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "holder.itemView.walkIcon");
            boolean showWalkIcon = true;
            if (distance == null) {
                showWalkIcon = false;
            }
            ViewUtilsKt.setVisible(appCompatImageView2, showWalkIcon);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else if (viewType == 100) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(com.yandex.mobile.drive.R.layout.view_car, parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare….view_car, parent, false)");
            return new ClusterViewHolder(inflate);
        } else {
            View view = new View(parent.getContext());
            Context context2 = parent.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "parent.context");
            view.setBackgroundColor(d.i.a.b.e.r.f.b(context2, R.color.light_grey));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Dimens.dpToPx(1));
            layoutParams.setMargins((int) Dimens.dpToPx(22), 0, (int) Dimens.dpToPx(22), 0);
            view.setLayoutParams(layoutParams);
            return new ClusterViewHolder(view);
        }
    }

    /**
     * Plain holder for both row kinds; binding looks up child views by id each time. A null view
     * throws through the Kotlin null check.
     */
    public static final class ClusterViewHolder extends RecyclerView.ViewHolder {
        public ClusterViewHolder(View view) {
            super(view);
            if (view == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }
        }
    }
}
