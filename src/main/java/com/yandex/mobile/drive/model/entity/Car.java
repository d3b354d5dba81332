/*
 * Map car entity built on ShortCar and filled from JSON. It holds the current and future location,
 * telematics, tags, filter ids and patch ids. The position comes from the current location, or
 * from the future location when that is the only one, with a fixed fallback when CarVisibility
 * shows cars without a location; the resulting Point is cached after the first full pair. Image
 * URLs come from per-car fields written by applyPatches and fall back to the Model attached by
 * linkModel, so both calls should come before reading icons or getPins. Ownership and busy state
 * are derived from the usage string and tags, and matchesStatus, matchesModel and matchesFilters
 * use them to filter cars.
 */
package com.yandex.mobile.drive.model.entity;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;

import app.drive.common.CarVisibility;
import app.cars.map.CarsLoader;
import app.cars.map.Downloader;
import app.welledex.model.OnlineStatus;
import app.json.annotation.JsonIgnore;
import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.StringsKt;

@JsonEntity
public final class Car extends ShortCar {
    /**
     * Read from the "sf" key; starts as an empty list.
     */
    @JsonField("sf")
    public List<Integer> features;
    @JsonField("session_features")
    public BaseTag[] sfTags;
    /**
     * Ids of patch containers that applyPatches looks up; defaults to an empty array.
     */
    @JsonField
    public Integer[] patches;
    @JsonField
    public Integer cluster;
    @JsonField
    public CarLocation location;
    @JsonField
    public String usage;
    /**
     * Ids that matchesFilters compares against the active filters.
     */
    @JsonField("filters")
    public ArrayList<Long> filterableAttributes;
    @JsonField("insurance_agreement_number")
    public String insuranceNumber;
    @JsonField("geocoded_location")
    public String geocoded;
    @JsonField
    public ArrayList<Tag> tags;
    @JsonField
    public FutureLocation futures_location;
    /**
     * Not read from JSON; only setElectric changes it.
     */
    @JsonIgnore
    public boolean isElectric;
    @JsonField
    public CarTelematics telematics;
    /**
     * Compared exactly with "external_car" by isExternal.
     */
    @JsonField
    public String st;
    /**
     * Matched with "available", ignoring case, by isAvailable.
     */
    @JsonField
    public String status;

    /**
     * Cache for getPoint; once it is set, it is never rebuilt, so later location changes do not
     * move it.
     */
    @JsonIgnore
    public Point _point;
    /**
     * This and the other per-car image fields are overrides written by applyPatches; while null,
     * the getters use the model's value.
     */
    public String iconSmall;
    public Model model;
    public boolean isOrdered;
    /**
     * Key into CarsLoader's car properties, used by getStyleValue.
     */
    @JsonField
    public Integer hd_style;
    @JsonField
    public String[] colors;
    public String dotPin;
    public String carPin;
    @JsonField
    public String[] actions;
    public String iconLarge;
    public String iconAngle;
    public String _fuelIcon;

    /**
     * Mask 1 replaces includeNotReal with CarVisibility.isCarWithoutNumberVisible().
     */
    public Car() {
        this(false, 1, null);
    }

    /**
     * The collections start empty so that loops over them work even when JSON leaves them out.
     */
    public Car(boolean includeNotReal) {
        super(includeNotReal);
        this.features = new ArrayList();
        this.patches = new Integer[0];
        this.filterableAttributes = new ArrayList<>();
        this.tags = new ArrayList<>();
    }

    /**
     * Bit 1 of mask replaces includeNotReal with the current CarVisibility flag. The no-arg
     * constructor always takes this default.
     */
    public Car(boolean includeNotReal, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CarVisibility.INSTANCE.isCarWithoutNumberVisible() : includeNotReal);
    }

    @JsonIgnore
    public final boolean getHasOnlyFuture() {
        FutureLocation futureLocation = futures_location;
        return futureLocation != null && location == null;
    }

    @JsonIgnore
    public final Point getPoint() {
        // Built on the first call that has both coordinates; while either is null, the point stays
        // null and is tried again on the next call.
        if (_point == null) {
            Double lat = getLat();
            Double lon = getLon();
            if (lat != null && lon != null) {
                _point = new Point(lat.doubleValue(), lon.doubleValue());
            }
        }
        return _point;
    }

    @JsonIgnore
    public final Double getLat() {
        Double lat;
        // The future location is used only in the only-future case, otherwise the current
        // location. The fallback is added only when the visibility flag is on.
        if (getHasOnlyFuture()) {
            FutureLocation futures = futures_location;
            lat = futures != null ? futures.lat : null;
        } else {
            CarLocation location = this.location;
            lat = location != null ? location.lat : null;
        }
        // fallback position for cars shown without a location
        if (lat == null && CarVisibility.INSTANCE.isCarWithoutLocationVisible()) {
            lat = Double.valueOf(58.452664d);
        }
        return lat;
    }

    @JsonIgnore
    public final Double getLon() {
        Double lon;
        if (getHasOnlyFuture()) {
            FutureLocation futures = futures_location;
            lon = futures != null ? futures.lon : null;
        } else {
            CarLocation location = this.location;
            lon = location != null ? location.lon : null;
        }
        // The two fallbacks are applied independently, so a car with a real latitude but no
        // longitude gets its real latitude paired with the fallback longitude.
        if (lon == null && CarVisibility.INSTANCE.isCarWithoutLocationVisible()) {
            lon = Double.valueOf(38.172345d);
        }
        return lon;
    }

    @JsonIgnore
    public final int getCourse() {
        CarLocation location = this.location;
        Double course = location != null ? location.course : null;
        // The course is truncated toward zero, and a missing one gives 0; for example 271.9 gives
        // 271.
        return (int) (course != null ? course.doubleValue() : 0.0d);
    }

    /**
     * The per-car override wins over the model value; with neither present, null is returned. The
     * pin and icon getters below follow the same rule.
     */
    public final String getIconSmall() {
        String iconSmall = this.iconSmall;
        if (iconSmall != null) {
            return iconSmall;
        }
        Model model = this.model;
        if (model != null) {
            return model.getIconSmall();
        }
        return null;
    }

    public final String getCarPin() {
        String carPin = this.carPin;
        if (carPin != null) {
            return carPin;
        }
        Model model = this.model;
        if (model != null) {
            return model.getCarPin();
        }
        return null;
    }

    public final String getDotPin() {
        String dotPin = this.dotPin;
        if (dotPin != null) {
            return dotPin;
        }
        Model model = this.model;
        if (model != null) {
            return model.getDotPin();
        }
        return null;
    }

    public final String getIconLarge() {
        String iconLarge = this.iconLarge;
        if (iconLarge != null) {
            return iconLarge;
        }
        Model model = this.model;
        if (model != null) {
            return model.getIconLarge();
        }
        return null;
    }

    public final String getIconAngle() {
        String iconAngle = this.iconAngle;
        if (iconAngle != null) {
            return iconAngle;
        }
        Model model = this.model;
        if (model != null) {
            return model.getIconAngle();
        }
        return null;
    }

    /**
     * After the override and the model icon, the fixed default URL is used, so this getter never
     * returns null.
     */
    public final String getFuelIcon() {
        String fuelIcon = _fuelIcon;
        if (fuelIcon == null) {
            Model model = this.model;
            fuelIcon = model != null ? model.getFuelIcon() : null;
            if (fuelIcon == null) {
                return "https://assets.example/static/tag-icons/v5/gas-black.png";
            }
            return fuelIcon;
        }
        return fuelIcon;
    }

    /**
     * Collects keys in the order dot pin, car pin, small, large, angle, skipping null ones, so the
     * list holds 0 to 5 keys. The two pins use flags (false, true) and the three icons use (true,
     * false).
     */
    public final ArrayList<Downloader.ImageKey> getPins() {
        ArrayList<Downloader.ImageKey> keys = new ArrayList();
        String dotPin = getDotPin();
        if (dotPin != null) {
            keys.add(new Downloader.ImageKey(dotPin, false, true));
        }
        String carPin = getCarPin();
        if (carPin != null) {
            keys.add(new Downloader.ImageKey(carPin, false, true));
        }
        String iconSmall = getIconSmall();
        if (iconSmall != null) {
            keys.add(new Downloader.ImageKey(iconSmall, true, false));
        }
        String iconLarge = getIconLarge();
        if (iconLarge != null) {
            keys.add(new Downloader.ImageKey(iconLarge, true, false));
        }
        String iconAngle = getIconAngle();
        if (iconAngle != null) {
            keys.add(new Downloader.ImageKey(iconAngle, true, false));
        }
        return keys;
    }

    @JsonIgnore
    public final Integer getStyleValue() {
        // Null when CarsLoader has no property for this hd_style.
        CarProperty carProperty = CarsLoader.Companion.getCarProperties().get(hd_style);
        if (carProperty != null) {
            return carProperty.getActionColorInt();
        }
        return null;
    }

    public final Model getModel() {
        return model;
    }

    /**
     * A null modelId leaves the current model as it is; a null map or an unknown id clears it to
     * null.
     */
    public final void linkModel(Map<String, Model> models) {
        String modelId = this.modelId;
        if (modelId != null)
            model = (models != null) ? models.get(modelId) : null;
    }

    /**
     * Each listed patch id is looked up in carPatches, and ids without a container are skipped.
     * Each patch whose key is known overwrites the matching per-car field, and later patches
     * overwrite earlier ones. For example, patches [3] with container 3 holding image_small_url=X
     * sets iconSmall to X, and getIconSmall then returns X instead of the model's value.
     */
    public final void applyPatches(Map<Integer, PatchContainer> carPatches) {
        if (carPatches == null) {
            Intrinsics.checkNotNullParameter(null, "patches");
            throw null;
        }
        Integer[] pp = patches;
        if (pp != null) {
            for (Integer p : pp) {
                PatchContainer container = carPatches.get(p.intValue());
                if (container != null) {
                    PatchContainer.Patch[] patchItems = container.patches;
                    if (patchItems != null) {
                        for (PatchContainer.Patch patch : patchItems) {
                            String key = patch.key;
                            if (key != null) {
                                // The 3x map URL fills carPin and the 3x pin URL fills dotPin;
                                // unknown keys are ignored.
                                switch (key) {
                                    case "image_small_url":
                                        iconSmall = patch.value;
                                        break;
                                    case "image_map_url_3x":
                                        carPin = patch.value;
                                        break;
                                    case "image_angle_url":
                                        iconAngle = patch.value;
                                        break;
                                    case "image_large_url":
                                        iconLarge = patch.value;
                                        break;
                                    case "fuel_icon_url":
                                        _fuelIcon = patch.value;
                                        break;
                                    case "image_pin_url_3x":
                                        dotPin = patch.value;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final boolean isAvailable() {
        // The case is ignored, so "AVAILABLE" also matches.
        return StringsKt.equals(status, "available", true);
    }

    @JsonIgnore
    public final boolean isPetrolTanker() {
        String modelId = this.modelId;
        // Checks for a substring of modelId, ignoring case; for example "fleet_petrol_tanker_2"
        // matches. A null modelId gives false.
        return modelId != null && StringsKt.contains(modelId, "petrol_tanker", true);
    }

    @JsonIgnore
    public final boolean isVolkswagenCaddy() {
        String modelId = this.modelId;
        return modelId != null && StringsKt.contains(modelId, "volkswagen_caddy", true);
    }

    @JsonIgnore
    public final boolean isPorscheMacan() {
        String modelId = this.modelId;
        return modelId != null && StringsKt.contains(modelId, "porsche_macan", true);
    }

    @JsonIgnore
    public final boolean isPorschePanamera() {
        String modelId = this.modelId;
        // True for model ids containing "porsche_carrera", ignoring case.
        return modelId != null && StringsKt.contains(modelId, "porsche_carrera", true);
    }

    @JsonIgnore
    public final boolean isPorsche() {
        return isPorscheMacan() || isPorschePanamera();
    }

    @JsonIgnore
    public final boolean isCommercial() {
        return isPetrolTanker() || isVolkswagenCaddy();
    }

    public final boolean isElectric() {
        return isElectric;
    }

    public final void setElectric(boolean electric) {
        isElectric = electric;
    }

    public final boolean isOrdered() {
        return isOrdered;
    }

    public final void setOrdered(boolean ordered) {
        isOrdered = ordered;
    }

    public final boolean matchesStatus(OnlineStatus status) {
        if (status == null) {
            Intrinsics.checkNotNullParameter(null, "status");
            throw null;
        }
        // OffLine matches only cars that are none of mine, available or busy. The other statuses
        // are not exclusive: a car that is both busy and available matches both OnLine and
        // OtherPerformer.
        switch (status) {
            case OnlyMy: {
                return isMyCar();
            }
            case OnLine: {
                return isAvailable();
            }
            case OtherPerformer: {
                return isBusy();
            }
            case OffLine: {
                return (!isMyCar() && !isAvailable() && !isBusy());
            }
            case Any: {
                return true;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    @JsonIgnore
    public final Integer getFuelDistance() {
        CarTelematics carTelematics = telematics;
        if (carTelematics != null) {
            Double fuel_distance = carTelematics.fuel_distance;
            if (fuel_distance != null) {
                // The distance is truncated to an int; for example 123.8 gives 123.
                return Integer.valueOf((int) fuel_distance.doubleValue());
            }
        }
        return null;
    }

    @JsonIgnore
    public final Integer getFutureDuration() {
        FutureLocation futureLocation = futures_location;
        return futureLocation != null ? futureLocation.duration : null;
    }

    @JsonIgnore
    public final Polygon getFutureArea() {
        FutureLocation futureLocation = futures_location;
        Polygon polygon = null;
        if (futureLocation != null && futureLocation.area != null) {
            // Null unless a future location with an area string exists; the helper turns that
            // string into the polygon.
            polygon = d.i.a.b.e.r.f.a(futureLocation.area, null, 1);
        }
        return polygon;
    }

    @JsonIgnore
    public final int getFuelLevel() {
        Double fuelLevel;
        CarTelematics carTelematics = telematics;
        // Missing telematics or a missing fuel level both give 0, the same as an empty tank.
        if (carTelematics == null || (fuelLevel = carTelematics.fuel_level) == null) {
            return 0;
        }
        return (int) fuelLevel.doubleValue();
    }

    @JsonIgnore
    public final Boolean isEngineOn() {
        CarTelematics carTelematics = telematics;
        return (carTelematics != null) ? carTelematics.is_engine_on : null;
    }

    public final boolean isBusy() {
        boolean anyTagBusy;
        // The car is busy when usage equals "busy" or when any tag reports busy; with no tags and
        // a different usage, the result is false.
        if (!Intrinsics.areEqual(usage, "busy")) {
            ArrayList<Tag> arrayList = tags;
            if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
                Iterator it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        anyTagBusy = false;
                        break;
                    }
                    Tag tag = (Tag) it.next();
                    if (tag.isBusy()) {
                        anyTagBusy = true;
                        break;
                    }
                }
            } else {
                anyTagBusy = false;
            }
            if (!anyTagBusy) {
                return false;
            }
        }
        return true;
    }

    public final boolean isMyCar() {
        boolean anyTagMine;
        // The car is mine when usage equals "my" or when any tag reports mine, with the same scan
        // as isBusy.
        if (!Intrinsics.areEqual(usage, "my")) {
            ArrayList<Tag> arrayList = tags;
            if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
                Iterator it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        anyTagMine = false;
                        break;
                    }
                    Tag tag = (Tag) it.next();
                    if (tag.isMine()) {
                        anyTagMine = true;
                        break;
                    }
                }
            } else {
                anyTagMine = false;
            }
            if (!anyTagMine) {
                return false;
            }
        }
        return true;
    }

    public final boolean isExternal() {
        return Intrinsics.areEqual(st, "external_car");
    }

    public final boolean matchesModel(Set<String> filter) {
        if (filter == null) {
            Intrinsics.checkNotNullParameter(null, "models");
            throw null;
        }
        String modelId = this.modelId;
        // An empty filter or a missing modelId always matches; otherwise the id must be in the
        // set. For example, filter {"a"} rejects modelId "b".
        return (filter.isEmpty() || modelId == null || filter.contains(modelId));
    }

    @JsonEntity
    public static final class CarLocation {
        @JsonField
        public Double lat;
        @JsonField
        public Double lon;
        @JsonField
        public Double course;
    }

    @JsonEntity
    public static final class CarTelematics {
        @JsonField("fuel_level_updated_at")
        public Double fuelLevelUpdatedAt;
        @JsonField
        public Double fuel_distance;
        @JsonField
        public Double fuel_level;
        @JsonField
        public Boolean is_engine_on;
        @JsonField
        public Double mileage;
        @JsonField("mileage_updated_at")
        public Double mileageUpdatedAt;
        @JsonField("ext_voltage")
        public Double extVoltage;
        @JsonField("ext_voltage_updated_at")
        public Double extVoltageUpdatedAt;
        /** Whether the car reports its heating running (started by the car control's start-heating). */
        @JsonField
        public Boolean is_heating;
    }

    /**
     * Predicted position used when the car has no current location; area is the string that
     * getFutureArea turns into a polygon.
     */
    @JsonEntity
    public static final class FutureLocation {
        @JsonField
        public Double lat;
        @JsonField
        public Double lon;
        @JsonField
        public Integer duration;
        @JsonField
        public String area;
    }

    /** Null when the car sends no telematics or no heating state. */
    @JsonIgnore
    public final Boolean isHeating() {
        CarTelematics carTelematics = telematics;
        return (carTelematics != null) ? carTelematics.is_heating : null;
    }

    /** No active filter matches every car; otherwise the car must carry at least one of the filter ids. */
    public final boolean matchesFilters(Set<Long> activeFilters) {
        if (activeFilters == null || activeFilters.isEmpty()) {
            return true;
        }
        if (filterableAttributes != null) {
            // Returns at the first attribute found in the active set; null attributes with a
            // non-empty filter set give false.
            for (Long attribute : filterableAttributes) {
                if (activeFilters.contains(attribute)) {
                    return true;
                }
            }
        }
        return false;
    }
}
