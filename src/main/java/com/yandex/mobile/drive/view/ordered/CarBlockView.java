/*
 * Card showing one car during a session: a fuel or range line with an icon, a brand image, the
 * model name, a number plate and a row of property chips. bindCar fills these from a Car, keeping
 * only properties flagged showDuringSession. bindProperties first turns a property list into an id
 * map and then delegates to bindCar. The constructor creates and adds all six children once;
 * binding only changes their content and visibility. measureAndPlace positions every child by hand
 * from the given width.
 */
package com.yandex.mobile.drive.view.ordered;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.CarProperty;
import com.yandex.mobile.drive.model.entity.Model;
import com.yandex.mobile.drive.view.map.NumberPlateView;

import app.Dimens;
import app.car.filter.AcceptAllPredicate;
import app.car.filter.CarPropertyFilter;
import app.car.preview.PropertyChipGroup;
import app.drive.common.ColorRes;
import app.welledex.model.SettingList;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class CarBlockView extends NestedScrollLayout {
    public final AppCompatImageView brandImage;
    /**
     * Always true; the parent layout reads it through getCanBeEmpty.
     */
    public final boolean emptyAllowed;
    public final AppCompatImageView fuelIcon;
    public final AppCompatTextView fuelText;
    public final AppCompatTextView modelText;
    public final PropertyChipGroup propertiesView;
    public final NumberPlateView plateView;

    public CarBlockView(Context context) {
        this(context, (AttributeSet) null, 2, (DefaultConstructorMarker) null);
    }

    public CarBlockView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.emptyAllowed = true;
        AppCompatImageView fuelIcon = new AppCompatImageView(context);
        fuelIcon.setImageResource(R.drawable.ic_fuel);
        this.fuelIcon = fuelIcon;
        AppCompatTextView fuelText = new AppCompatTextView(context);
        fuelText.setTextColor(Color.parseColor("#3B3B3E"));
        ViewUtilsKt.setFont(fuelText, R.font.yandex_sans_medium);
        ViewUtilsKt.setTextSizeSp(fuelText, 13.0f);
        this.fuelText = fuelText;
        AppCompatImageView brandImage = new AppCompatImageView(context);
        brandImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.brandImage = brandImage;
        AppCompatTextView modelText = new AppCompatTextView(context);
        ViewUtilsKt.setFont(modelText, R.font.yandex_sans_medium);
        ViewUtilsKt.setTextSizeSp(modelText, 22.0f);
        modelText.setGravity(Gravity.START);
        modelText.setTextColor(Color.BLACK);
        modelText.setLines(1);
        this.modelText = modelText;
        this.propertiesView = new PropertyChipGroup(context, false, (int) Dimens.dpToPx(56), (int) Dimens.dpToPx(16), (int) Dimens.dpToPx(1), null, 32);
        this.plateView = new NumberPlateView(context);
        addView(this.fuelIcon);
        addView(this.fuelText);
        addView(this.brandImage);
        addView(this.modelText);
        addView(this.propertiesView);
        addView(this.plateView);
    }

    /**
     * Kotlin default-argument constructor: bit 2 of mask set means the attribute set was omitted,
     * so null is used.
     */
    public CarBlockView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    /**
     * Returns a new list of the properties with showDuringSession set, in input order, leaving the
     * input unchanged. An empty input gives an empty list.
     */
    public final List<CarProperty> filterSessionProperties(List<CarProperty> list) {
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            if (((CarProperty) next).showDuringSession) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    @Override
    public void measureAndPlace(int width, int height) {
        // The brand image area grows with the available width
        int headerHeight = (int) (Dimens.dpToPx(22) + ((float) width) / 330.0f * 190.0f);
        // Chips take exactly the full width at their natural height and start where the header
        // ends.
        this.propertiesView.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setOrigin(this.propertiesView, 0, headerHeight);
        this.fuelIcon.measure(ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(24)), ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(24)));
        AppCompatImageView fuelIcon = this.fuelIcon;
        ViewUtilsKt.setOrigin(fuelIcon, (int) Dimens.dpToPx(28), (int) Dimens.dpToPx(49));
        // Placed after the icon on purpose: the icon's right edge sets both the text's width,
        // reduced by 4dp, and its x position.
        this.fuelText.measure(ViewUtilsKt.specMinusDp(4, width - fuelIcon.getRight()), ViewUtilsKt.unspecifiedSpec);
        // Centres the text on the icon. For example, an icon 24 high at top 49 with text 16 high
        // puts the text top at 49 + 4 = 53.
        int fuelTextTop = ((this.fuelIcon.getMeasuredHeight() - this.fuelText.getMeasuredHeight()) / 2) + this.fuelIcon.getTop();
        ViewUtilsKt.setOrigin(this.fuelText, this.fuelIcon.getRight() + ((int) Dimens.dpToPx(4)), fuelTextTop);
        this.plateView.measure(ViewUtilsKt.unspecifiedSpec, ViewUtilsKt.unspecifiedSpec);
        NumberPlateView numberPlateView = this.plateView;
        // The plate sits 16dp from the right and top edges and must be placed before modelText,
        // whose width depends on the plate's left edge.
        ViewUtilsKt.setOrigin(numberPlateView, (width - numberPlateView.getMeasuredWidth()) - ((int) Dimens.dpToPx(16)), (int) Dimens.dpToPx(16));
        // The model name is limited to the space left of the plate minus 36dp and, being set to
        // one line, does not wrap under it.
        this.modelText.measure(ViewUtilsKt.specMinusDp(36, this.plateView.getLeft()), ViewUtilsKt.unspecifiedSpec);
        int modelTextTop = ((this.plateView.getMeasuredHeight() - this.modelText.getMeasuredHeight()) / 2) + this.plateView.getTop();
        ViewUtilsKt.setOrigin(this.modelText, (int) Dimens.dpToPx(26), modelTextTop);
        // Image height is the header height minus its 27dp top offset, so it ends at the header.
        this.brandImage.measure(ViewUtilsKt.specMinusDpFloat(10, (float) width), ViewUtilsKt.exactSpecFloat(((float) headerHeight) - Dimens.dpToPx(27)));
        // Starting 5dp in with a width reduced by 10dp, the image leaves an equal 5dp margin on
        // each side.
        ViewUtilsKt.setOrigin(this.brandImage, (int) Dimens.dpToPx(5), (int) Dimens.dpToPx(27));
        // Total height is the header plus the measured chip row, so more chip rows make the card
        // taller.
        setMeasuredDimension(width, this.propertiesView.getMeasuredHeight() + headerHeight);
    }

    public final void bindCar(Car car, CarPropertyFilter carPropertyFilter) {
        String number;
        boolean hasFuelInfo;
        String fuelInfo = null;
        // The filter with an accept-all predicate is applied first, then only session-visible
        // properties are shown.
        List<CarProperty> filterProperties = carPropertyFilter.filterFeatures(car, AcceptAllPredicate.INSTANCE);
        this.propertiesView.setProperties(CollectionsKt.toList(filterSessionProperties(filterProperties)));
        NumberPlateView numberPlateView = this.plateView;
        if (car != null) {
            number = car.getNumber();
        } else {
            number = null;
        }
        // The plate colour, highlight range and highlight colour are showNumber's own defaults
        numberPlateView.showNumber(number != null ? number : "", d.i.a.b.e.r.f.b(getContext(), ColorRes.gray_plate), kotlin.ranges.IntRange.Companion.getEMPTY(), Color.RED);
        AppCompatTextView modelText = this.modelText;
        String modelName = null;
        if (car != null) {
            Model model = car.getModel();
            if (model != null) {
                modelName = model.getName();
            }
        }
        // A missing car or model shows empty text instead of keeping the previous car's name.
        modelText.setText(modelName != null ? modelName : "");
        ViewUtilsKt.loadImage(this.brandImage, car != null ? car.getIconLarge() : null);
        if (car != null) {
            Integer fuelDistance = car.getFuelDistance();
            // Range is preferred over fuel level: a range of 120 shows "120 км". A null or zero
            // range with 40 percent fuel shows "40%". When neither is positive there is no text,
            // and both the icon and the text are hidden.
            if (fuelDistance != null && fuelDistance.intValue() > 0) {
                fuelInfo = fuelDistance + " км";
            } else if (car.getFuelLevel() > 0) {
                fuelInfo = car.getFuelLevel() + "%";
            }
            if (fuelInfo == null || StringsKt.isBlank(fuelInfo)) {
                hasFuelInfo = false;
            } else {
                hasFuelInfo = true;
            }
            // With no fuel info, the old text is not cleared, but it is hidden by the visibility
            // call below.
            if (hasFuelInfo) {
                this.fuelText.setText(fuelInfo);
            }
        } else {
            hasFuelInfo = false;
        }
        ViewUtilsKt.setVisible(this.fuelIcon, hasFuelInfo);
        if (hasFuelInfo) {
            // The icon switches to the electric-charging drawable when the filter reports the
            // car's model through isModelInSettings, and otherwise shows the fuel drawable.
            this.fuelIcon.setImageResource(carPropertyFilter.isModelInSettings(car) ? R.drawable.ic_electric_fueling : R.drawable.ic_fuel);
        }
        ViewUtilsKt.setVisible(this.fuelText, hasFuelInfo);
    }

    /**
     * Builds an id-to-property map from the session-visible properties, dropping those with a null
     * id. For a repeated id, the later property wins but keeps the position of the first one.
     */
    public final void bindProperties(Car car, List<CarProperty> list) {
        Iterable iterable = filterSessionProperties(list);
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Pair pair = null;
            CarProperty carProperty = (CarProperty) it.next();
            Number number = carProperty.id;
            if (number != null) {
                pair = new Pair(Integer.valueOf(number.intValue()), carProperty);
            }
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        // Sizes the map from the pair count, with a floor of 16, so small lists still get the
        // default capacity.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Pair pair = (Pair) it2.next();
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        // The filter gets this map and null options. bindCar then filters by showDuringSession
        // again, which keeps the same set.
        bindCar(car, new CarPropertyFilter(linkedHashMap, (SettingList.Options) null, 2));
    }

    @Override
    public boolean getCanBeEmpty() {
        return this.emptyAllowed;
    }

    public final void setOnDescriptionListener(Function1<? super String, Unit> function1) {
        this.propertiesView.setOnDescription(function1);
    }
}
