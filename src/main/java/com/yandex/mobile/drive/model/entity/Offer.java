/*
 * Models one rental offer read from JSON, plus the values the UI derives from it: the display
 * name, prices with discount fallback, the finish point and area, and map placemarks built from
 * hints. The type checks compare the type string exactly. markAsPackOfferBuilder rewrites that
 * string, so later calls to isPackOfferBuilder and getDisplayTypeName give different answers. The
 * nested List holds a whole offers answer with models, cars, localizations, transport methods and
 * property patches. Discount, Prices, Localizations and Wallet are plain JSON holders. The
 * geometry getters hand raw strings and coordinates to helpers in f, and return null or skip
 * entries when an input is missing.
 */
package com.yandex.mobile.drive.model.entity;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;

import app.json.annotation.JsonField;
import app.json.annotation.JsonIgnore;
import app.json.annotation.Jsonable;
import d.i.a.b.e.r.f;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Jsonable
public final class Offer {
    /**
     * Raw string, read only by getFinishPoint, which returns null when it is absent.
     */
    @JsonField
    public String finish;
    @JsonField("finish_area")
    public String finishArea;
    /**
     * Nullable, so both price getters fall back to 0 when the whole block is missing.
     */
    @JsonField
    public Prices prices;
    @JsonField("car_info")
    public Car car;
    /**
     * Never filled from JSON, so it starts as an empty list. getChild returns this same list, so
     * whatever a caller adds changes the offer itself.
     */
    @JsonIgnore
    public ArrayList<Offer> child = new ArrayList<>();
    @JsonField
    public String name;
    @JsonField
    public String subname;
    /**
     * Compared case-sensitively by isStandartOffer, isFixPoint and isPackOfferBuilder. A null type
     * makes all three false.
     */
    @JsonField("type")
    public String type;
    @JsonField("group_name")
    public String typeName;
    @JsonField("detailed_description")
    public String details;
    @JsonField
    public Boolean switchable;
    @JsonField("pack_price")
    public Integer packPrice;
    @JsonField("constructor_id")
    public String constructorId;
    @JsonField("offer_id")
    public String id;
    @JsonField
    public OfferVisualAppearance visual;
    @JsonField
    public Localizations localizations;
    @JsonField
    public ArrayList<Discount> discounts;
    @JsonField
    public ArrayList<Wallet> wallets;
    /**
     * Stays null when the JSON has no hints, and getHintPlacemarks then returns an empty list
     * rather than null.
     */
    @JsonField
    public OfferHintDto[] hints;
    @JsonField("discount_areas")
    public OfferDiscountAreaDto[] discountAreas;
    @JsonField("short_description")
    public String[] lines;
    /**
     * Nullable Boolean, so a missing key is a third state next to true and false.
     */
    @JsonField("is_fake")
    public Boolean isFake;
    @JsonField("from_scanner")
    public Boolean fromScanner;
    @JsonField("short_name")
    public String shortName;

    public final ArrayList<Offer> getChild() {
        return child;
    }

    /**
     * Intrinsics.areEqual is a null-safe equals, so a null type yields false rather than throwing.
     */
    public final boolean isStandartOffer() {
        return Intrinsics.areEqual((Object)type, (Object)"standart_offer");
    }

    public final boolean isFixPoint() {
        return Intrinsics.areEqual((Object)type, (Object)"fix_point");
    }

    public final boolean isPackOfferBuilder() {
        return Intrinsics.areEqual((Object)type, (Object)"pack_offer_builder");
    }

    /**
     * False when visual is null, when its visual type is null, or when the value differs from
     * "intercity" in any way, case included.
     */
    public final boolean isIntercity() {
        OfferVisualAppearance offerVisualAppearance = visual;
        return Intrinsics.areEqual((Object)(offerVisualAppearance != null ? offerVisualAppearance.getVisualType() : null), (Object)"intercity");
    }

    /**
     * Overwrites type whatever it held and returns this for chaining. Afterwards
     * isPackOfferBuilder is true, the other two type checks are false, and getDisplayTypeName may
     * switch from name to typeName.
     */
    public final Offer markAsPackOfferBuilder() {
        type = "pack_offer_builder";
        return this;
    }

    // The group name is shown only for non-blank names of pack offer builders; otherwise the offer name is used.
    @JsonIgnore
    public final String getDisplayTypeName() {
        String typeName = this.typeName;
        if (typeName != null) {
            // Example: typeName "Packs" on a pack_offer_builder returns "Packs". The same typeName
            // on a standart_offer, or a typeName of "  ", falls through to name, which may itself
            // be null.
            if (!(isPackOfferBuilder() && !StringsKt.isBlank(typeName))) {
                typeName = null;
            }
            if (typeName != null) return typeName;
        }
        return name;
    }

    /**
     * The hints as map placemarks (OfferCardView lists a promo's as tappable hints): a hint with
     * discount_info gives a DiscountPlacemark, one with a price (in kopecks) a MoneyPlacemark. Hints
     * without a name, a [lon, lat] coordinate, or either value are left out.
     */
    @JsonIgnore
    public final java.util.List<app.welledex.model.MapPlacemark> getHintPlacemarks() {
        java.util.List<app.welledex.model.MapPlacemark> placemarks = new ArrayList<>();
        if (hints == null) {
            return placemarks;
        }
        // Keeps the order of hints. Null entries inside the array are skipped rather than failing
        // the whole list.
        for (OfferHintDto hint : hints) {
            if (hint == null || hint.name == null || hint.coordinate == null) {
                continue;
            }
            // Whatever f.b returns as null is dropped silently, so a malformed coordinate loses
            // only that one hint.
            app.welledex.model.GeoPoint point = f.b(hint.coordinate.toArray(new Double[0]));
            if (point == null) {
                continue;
            }
            // discount_info wins when a hint carries both it and a price; the price is then
            // ignored.
            if (hint.discountInfo != null) {
                placemarks.add(new app.welledex.model.MapPlacemark.DiscountPlacemark(hint.name, hint.icon, point, hint.discountInfo));
            } else if (hint.price != null) {
                placemarks.add(new app.welledex.model.MapPlacemark.MoneyPlacemark(hint.name, hint.icon, point, new app.drive.common.Money(hint.price)));
            }
        }
        return placemarks;
    }

    /**
     * Returns null when finish is absent; otherwise it returns, unchanged, what f.c gives for the
     * string and the argument " ".
     */
    @JsonIgnore
    public final Point getFinishPoint() {
        String finish = this.finish;
        return finish != null ? f.c(finish, " ") : null;
    }

    /**
     * Null when finish_area is absent; otherwise it returns whatever f.a gives for the string with
     * the arguments null and 1.
     */
    @JsonIgnore
    public final Polygon getFinishPolygon() {
        String finishArea = this.finishArea;
        return finishArea != null ? f.a(finishArea, null, 1) : null;
    }

    /**
     * Prefers the discounted parking price, falls back to the base one, and returns 0 when prices
     * or both values are missing. Example: parking 300 with parking_discounted 250 gives 250,
     * parking 300 alone gives 300, and neither gives 0, which reads the same as a free price.
     */
    @JsonIgnore
    public final int getParkingPrice() {
        Prices prices = this.prices;
        Integer basePrice = null;
        Integer price = prices != null ? prices.parking_discounted : null;
        if (price == null) {
            Prices prices2 = this.prices;
            if (prices2 != null) {
                basePrice = prices2.parking;
            }
            price = basePrice;
        }
        return price != null ? price.intValue() : 0;
    }

    /**
     * Same fallback as getParkingPrice, applied to riding: riding_discounted first, then riding,
     * then 0 when prices is null or both values are.
     */
    @JsonIgnore
    public final int getRidingPrice() {
        Prices prices = this.prices;
        Integer basePrice = null;
        Integer price = prices != null ? prices.riding_discounted : null;
        if (price == null) {
            Prices prices2 = this.prices;
            if (prices2 != null) {
                basePrice = prices2.riding;
            }
            price = basePrice;
        }
        return price != null ? price.intValue() : 0;
    }

    /**
     * One offers answer. models is keyed by string, offers and cars start as an empty list and
     * array rather than null, and patches come from property_patches.
     */
    @Jsonable
    public static final class List {
        @JsonField
        public HashMap<String, Model> models;
        @JsonField
        public ArrayList<Offer> offers = new ArrayList<>();
        @JsonField
        public Localizations localizations;
        @JsonField
        public Transportation transportation;
        @JsonField
        public Car[] cars = new Car[0];
        @JsonField("property_patches")
        public PatchContainer[] patches;

        /**
         * Walks transportation.first_mile.methods. Returns null if transportation or first_mile is
         * null, and otherwise the methods array itself, which may also be null.
         */
        @JsonIgnore
        public final Transportation.Method[] getTransportMethods() {
            Transportation transportation = this.transportation;
            if (transportation == null) return null;
            Transportation.FirstMile firstMile = transportation.first_mile;
            if (firstMile == null) return null;
            return firstMile.methods;
        }

        /** How the API's answer of this kind is read: see app.api.ApiConfig. */
        public static app.api.ResultMapper<List, List> conflating() {
            return app.api.ResultMapper.of(List.class);
        }
    }

    @Jsonable
    public static final class Discount {
        @JsonField
        public String id;
        @JsonField
        public String title;
        @JsonField
        public String description;
        @JsonField
        public Float discount;
        @JsonField("small_icon")
        public String icon;
        @JsonField
        public Boolean visible;
    }

    @Jsonable
    public static final class Prices {
        @JsonField
        public Integer parking;
        @JsonField
        public Integer parking_discounted;
        @JsonField
        public Integer riding;
        @JsonField
        public Integer riding_discounted;
    }

    @Jsonable
    public static final class Localizations {
        @JsonField("empty_title")
        public String emptyTitle;
        @JsonField("empty_subtitle")
        public String emptySubtitle;
        @JsonField("fix_point_ride_stop_line1")
        public String fixPointRideStopLine1;
        @JsonField("fix_point_ride_stop_line2")
        public String fixPointRideStopLine2;
        @JsonField("fix_point_ride_details")
        public String fixPointRideDetails;
        @JsonField("fix_point_ride_waiting")
        public String fixPointRideWaiting;
        @JsonField("fix_point_ride_tariff_name")
        public String fixPointRideTariffName;
        @JsonField("fix_point_ride_tariff_name_v2")
        public String fixPointRideTariffNameV2;
        @JsonField("fix_point_ride_above_limits")
        public String fixPointRideAboveLimits;
        @JsonField("fix_point_ride_above_limits_km")
        public String fixPointRideAboveLimitsKm;
        @JsonField("fix_point_ride_text")
        public String fixPointRideText;
        @JsonField("fix_point_ride_card")
        public String fixPointRideCard;
        @JsonField("futures_caption_description")
        public String futureCaptionDescription;
        @JsonField("empty_fast")
        public String emptyFast;
        @JsonField("empty_button")
        public String emptyButton;
        @JsonField("fix_point_subtitle_text")
        public String fixPointSubtitleText;
        @JsonField("fix_point_waiting_time")
        public String fixPointWaitingTime;
        @JsonField("fix_point_waiting_time_formatted")
        public String fixPointWaitingTimeFormatted;
        @JsonField("fix_point_book_car")
        public String fixPointBookCar;
        @JsonField("fix_point_another_address")
        public String fixPointAnotherAddress;
        @JsonField("fix_point_add_address")
        public String fixPointAddAddress;
        @JsonField("details_while_driving")
        public String detailsWhileDriving;
        @JsonField("intercity_subtitle")
        public String intercitySubtitle;
        @JsonField("intercity_destination_point")
        public String intercityDestinationPoint;
        @JsonField("intercity_waiting_time")
        public String intercityWaitingTime;
        @JsonField("intercity_waiting_time_formatted")
        public String intercityWaitingTimeFormatted;
        @JsonField("intercity_tell_why")
        public String intercityTellWhy;
        @JsonField("intercity_destination_city_name")
        public String intercityDestinationName;
        @JsonField("intercity_book")
        public String intercityBook;

        public final String getEmptyTitle() {
            return emptyTitle;
        }

        public final String getEmptySubtitle() {
            return emptySubtitle;
        }

        public final String getFixPointRideStopLine1() {
            return fixPointRideStopLine1;
        }

        public final String getFixPointRideStopLine2() {
            return fixPointRideStopLine2;
        }

        public final String getFixPointRideDetails() {
            return fixPointRideDetails;
        }

        public final String getFixPointRideWaiting() {
            return fixPointRideWaiting;
        }

        public final String getFixPointRideTariffName() {
            return fixPointRideTariffName;
        }

        public final String getFixPointRideTariffNameV2() {
            return fixPointRideTariffNameV2;
        }

        public final String getFixPointRideAboveLimits() {
            return fixPointRideAboveLimits;
        }

        public final String getFixPointRideAboveLimitsKm() {
            return fixPointRideAboveLimitsKm;
        }

        public final String getFixPointRideText() {
            return fixPointRideText;
        }

        public final String getFixPointRideCard() {
            return fixPointRideCard;
        }

        public final String getFutureCaptionDescription() {
            return futureCaptionDescription;
        }

        public final String getEmptyFast() {
            return emptyFast;
        }

        public final String getEmptyButton() {
            return emptyButton;
        }

        public final String getFixPointSubtitleText() {
            return fixPointSubtitleText;
        }

        public final String getFixPointWaitingTime() {
            return fixPointWaitingTime;
        }

        public final String getFixPointWaitingTimeFormatted() {
            return fixPointWaitingTimeFormatted;
        }

        public final String getFixPointBookCar() {
            return fixPointBookCar;
        }

        public final String getFixPointAnotherAddress() {
            return fixPointAnotherAddress;
        }

        public final String getFixPointAddAddress() {
            return fixPointAddAddress;
        }

        public final String getDetailsWhileDriving() {
            return detailsWhileDriving;
        }

        public final String getIntercitySubtitle() {
            return intercitySubtitle;
        }

        public final String getIntercityDestinationPoint() {
            return intercityDestinationPoint;
        }

        public final String getIntercityWaitingTime() {
            return intercityWaitingTime;
        }

        public final String getIntercityWaitingTimeFormatted() {
            return intercityWaitingTimeFormatted;
        }

        public final String getIntercityTellWhy() {
            return intercityTellWhy;
        }

        public final String getIntercityDestinationName() {
            return intercityDestinationName;
        }

        public final String getIntercityBook() {
            return intercityBook;
        }

        // ---- Added for the offers and booking UI: the promo card's texts.
        @JsonField("order_button_text")
        public String orderButtonText;
        @JsonField("description")
        public String description;
        @JsonField("promo_subtitle")
        public String promoSubtitle;

        public final String getOrderButtonText() {
            return orderButtonText;
        }

        public final String getDescription() {
            return description;
        }

        public final String getPromoSubtitle() {
            return promoSubtitle;
        }
    }

    @Jsonable
    public static final class Wallet {
        @JsonField
        public String id;
        @JsonField
        public Boolean selected;
    }

}
