/*
 * Builds an immutable trip summary from a server Session and a list of fines, and gives it value
 * semantics through equals, hashCode and toString. Factory.create first picks the bills: the
 * segment's multi-bill, else its single bill, else the specials bill. It parses each item array
 * with parseBill and takes the price from those bills or, if there are none, from the specials
 * total. It then resolves the start and finish dates, the start and finish points (segment diff
 * first, device diff second) and the car info. Any missing value among these is reported through
 * YandexMetrica.reportError, and create returns null instead of throwing. The constructor itself
 * throws on any null argument.
 */
package app.resources2;

import android.net.Uri;

import app.welledex.model.GeoPoint;
import app.drive.common.Money;

import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.drive.model.entity.BillItemDto;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.trips.dao.Fine;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TripDetails {
    /**
     * One shared factory; create also reaches parseBill through this same instance.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Shared fallback amount. After reporting an error, parseBill substitutes it for a bonus,
     * discount or common item that has no cost, and its totalKopecks stands in for a missing
     * "total" cost.
     */
    public static final Money ZERO = new Money(0.0d);
    /**
     * Never null. create returns null rather than build a trip without car info.
     */
    public final CarInfo carInfo;
    public final GeoPoint finishPoint;
    /**
     * Stored exactly as create's caller passed it; nothing in the session contributes to it.
     */
    public final List<Fine> fines;
    /**
     * Taken from the session unchanged; create gives up on a session that lacks either date.
     */
    public final Date start;
    /**
     * Every bill parsed for the trip, in source order. It is an empty list, never null, when no
     * bill could be found or parsed.
     */
    public final List<Bill> multiBill;
    /**
     * Each point takes its coordinates from the segment diff first and from the device diff
     * second.
     */
    public final GeoPoint startPoint;
    public final String sessionId;
    /**
     * Either the sum of the bills' totals or, when multiBill is empty, the specials total price,
     * else zero.
     */
    public final Money price;
    public final Date end;

    public static final class Factory {
        /**
         * The marker argument is ignored. The factory holds no state, so the one FACTORY instance
         * serves every call.
         */
        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * Throws if session or fines is null. Returns null, after reporting an
         * IllegalArgumentException, when the start date, finish date, either point or the car info
         * cannot be resolved. A null session id is not checked here, so it reaches the TripDetails
         * constructor and throws there.
         */
        public final TripDetails create(Session session, List<Fine> list) {
            if (session == null) {
                Intrinsics.checkNotNullParameter(null, "session");
                throw null;
            } else if (list == null) {
                Intrinsics.checkNotNullParameter(null, "fines");
                throw null;
            }
            Session.Segment segment = session.segment;
            Session.MultiBill multiBill;
            BillItemDto[][] billArrays;
            List bills;
            // First choice is the segment's multi-bill. If the segment, the multi-bill or its
            // array of bill arrays is null, control drops to the single-bill branch.
            if (segment != null && (multiBill = segment.getMultiBill()) != null
                    && (billArrays = multiBill.getBills()) != null) {
                List arrayList = new ArrayList();
                for (BillItemDto[] billItems : billArrays) {
                    Bill bill = TripDetails.FACTORY.parseBill(billItems);
                    // Arrays that parseBill rejects are skipped, so one bad array still leaves the
                    // others. If every array is rejected, bills ends up an empty list rather than
                    // null, and the specials fallback below is not tried.
                    if (bill != null) {
                        arrayList.add(bill);
                    }
                }
                bills = arrayList;
            } else {
                Session.Segment currentSegment = session.segment;
                if (currentSegment != null) {
                    BillItemDto[] billItems = currentSegment.getBill();
                    if (billItems != null) {
                        // listOfNotNull gives an empty list when parseBill returns null. That
                        // again keeps bills non-null and skips the specials fallback.
                        bills = CollectionsKt.listOfNotNull(TripDetails.FACTORY.parseBill(billItems));
                    } else {
                        bills = null;
                    }
                } else {
                    bills = null;
                }
            }
            // Fall back to the bill of the special offers
            if (bills == null) {
                // Reached only when neither a multi-bill nor a single bill array exists. A null
                // anywhere along segment, session, specials or bill leaves bills null.
                Session.Segment currentSegment = session.segment;
                if (currentSegment != null) {
                    Session.SmallSession smallSession = currentSegment.getSession();
                    if (smallSession != null) {
                        Session.Specials specials = smallSession.getSpecials();
                        if (specials != null) {
                            BillItemDto[] billItems = specials.getBill();
                            if (billItems != null) {
                                bills = CollectionsKt.listOfNotNull(TripDetails.FACTORY.parseBill(billItems));
                            } else {
                                bills = null;
                            }
                        } else {
                            bills = null;
                        }
                    } else {
                        bills = null;
                    }
                } else {
                    bills = null;
                }
            }
            // From here on billList is never null, because a still-null bills becomes the shared
            // empty list.
            List billList = bills == null ? EmptyList.INSTANCE : bills;
            double totalPrice = 0.0d;
            // With no parsed bill, the price comes from the specials total price. It stays 0.0 if
            // any link on that path is null.
            if (billList.isEmpty()) {
                Session.Segment currentSegment = session.segment;
                if (currentSegment != null) {
                    Session.SmallSession smallSession = currentSegment.getSession();
                    if (smallSession != null) {
                        Session.Specials specials = smallSession.getSpecials();
                        if (specials != null) {
                            Double specialsPrice = specials.getTotalPrice();
                            if (specialsPrice != null) {
                                totalPrice = specialsPrice;
                            }
                        }
                    }
                }
            } else {
                // Adds each bill's cost as its getTotalKopecks value. For example, two bills
                // reporting 120.0 and 30.0 give totalPrice 150.0, which later becomes new
                // Money(150.0).
                Iterator it = billList.iterator();
                while (it.hasNext()) {
                    totalPrice += ((Bill) it.next()).getCost().getTotalKopecks();
                }
            }
            // Not null-checked here. A null id reaches the constructor, which throws rather than
            // returning null.
            String sessionId = session.getSessionId();
            Date start = session.getStartDate();
            // Every required value below follows the same pattern. The code builds an
            // IllegalArgumentException, reports its message (or "empty message" if it has none)
            // and returns null. Any failure of the report itself is caught and dropped, so it
            // cannot escape create.
            if (start == null) {
                Throwable illegalArgumentException = new IllegalArgumentException("error.not.null");
                try {
                    String message = illegalArgumentException.getMessage();
                    if (message == null) {
                        message = "empty message";
                    }
                    YandexMetrica.reportError(message, illegalArgumentException);
                } catch (Throwable ignored) {
                }
                // Returning here means the coordinates and car are never examined. Only the first
                // missing value among the dates, points and car is reported per call, although
                // parseBill may already have reported item errors.
                return null;
            }
            Date end = session.getFinishDate();
            if (end == null) {
                Throwable illegalArgumentException2 = new IllegalArgumentException("error.not.null");
                try {
                    String message2 = illegalArgumentException2.getMessage();
                    if (message2 == null) {
                        message2 = "empty message";
                    }
                    YandexMetrica.reportError(message2, illegalArgumentException2);
                } catch (Throwable ignored) {
                }
                return null;
            }
            // Coordinates come from the segment diff, else from the device diff
            Session.Segment startLatitudeSegment = session.segment;
            Session.Diff startLatitudeDiff;
            Session.Location startLatitudeLocation;
            Double startLatitude;
            // Latitude and longitude are resolved separately, so a point can mix sources. If the
            // segment diff's start has a latitude but a null longitude, the latitude comes from
            // the segment and the longitude from device_diff.
            if (startLatitudeSegment == null || (startLatitudeDiff = startLatitudeSegment.getDiff()) == null
                    || (startLatitudeLocation = startLatitudeDiff.getStart()) == null
                    || (startLatitude = startLatitudeLocation.getLatitude()) == null) {
                Session.Diff deviceDiff = session.device_diff;
                if (deviceDiff != null) {
                    Session.Location deviceLocation = deviceDiff.getStart();
                    if (deviceLocation != null) {
                        startLatitude = deviceLocation.getLatitude();
                    } else {
                        startLatitude = null;
                    }
                } else {
                    startLatitude = null;
                }
            }
            Session.Segment startLongitudeSegment = session.segment;
            Session.Diff startLongitudeDiff;
            Session.Location startLongitudeLocation;
            Double startLongitude;
            if (startLongitudeSegment == null || (startLongitudeDiff = startLongitudeSegment.getDiff()) == null
                    || (startLongitudeLocation = startLongitudeDiff.getStart()) == null
                    || (startLongitude = startLongitudeLocation.getLongitude()) == null) {
                Session.Diff deviceDiff = session.device_diff;
                if (deviceDiff != null) {
                    Session.Location deviceLocation = deviceDiff.getStart();
                    if (deviceLocation != null) {
                        startLongitude = deviceLocation.getLongitude();
                    } else {
                        startLongitude = null;
                    }
                } else {
                    startLongitude = null;
                }
            }
            GeoPoint geoPoint;
            // A point is built only when both coordinates were found. One missing coordinate makes
            // the whole point missing.
            if (startLatitude != null && startLongitude != null) {
                geoPoint = new GeoPoint(startLatitude, startLongitude);
            } else {
                geoPoint = null;
            }
            // A missing start point aborts create even when the finish point could have been
            // resolved.
            if (geoPoint == null) {
                Throwable illegalArgumentException3 = new IllegalArgumentException("error.not.null");
                try {
                    String message3 = illegalArgumentException3.getMessage();
                    if (message3 == null) {
                        message3 = "empty message";
                    }
                    YandexMetrica.reportError(message3, illegalArgumentException3);
                } catch (Throwable ignored) {
                }
                return null;
            }
            Session.Segment finishLatitudeSegment = session.segment;
            Session.Diff finishLatitudeDiff;
            Session.Location finishLatitudeLocation;
            Double finishLatitude;
            // Same per-coordinate fallback as the start point, but using each diff's finish
            // location.
            if (finishLatitudeSegment == null || (finishLatitudeDiff = finishLatitudeSegment.getDiff()) == null
                    || (finishLatitudeLocation = finishLatitudeDiff.getFinish()) == null
                    || (finishLatitude = finishLatitudeLocation.getLatitude()) == null) {
                Session.Diff deviceDiff = session.device_diff;
                if (deviceDiff != null) {
                    Session.Location deviceLocation = deviceDiff.getFinish();
                    if (deviceLocation != null) {
                        finishLatitude = deviceLocation.getLatitude();
                    } else {
                        finishLatitude = null;
                    }
                } else {
                    finishLatitude = null;
                }
            }
            Session.Segment finishLongitudeSegment = session.segment;
            Session.Diff finishLongitudeDiff;
            Session.Location finishLongitudeLocation;
            Double finishLongitude;
            if (finishLongitudeSegment == null || (finishLongitudeDiff = finishLongitudeSegment.getDiff()) == null
                    || (finishLongitudeLocation = finishLongitudeDiff.getFinish()) == null
                    || (finishLongitude = finishLongitudeLocation.getLongitude()) == null) {
                Session.Diff deviceDiff = session.device_diff;
                if (deviceDiff != null) {
                    Session.Location deviceLocation = deviceDiff.getFinish();
                    if (deviceLocation != null) {
                        finishLongitude = deviceLocation.getLongitude();
                    } else {
                        finishLongitude = null;
                    }
                } else {
                    finishLongitude = null;
                }
            }
            GeoPoint geoPoint2;
            if (finishLatitude != null && finishLongitude != null) {
                geoPoint2 = new GeoPoint(finishLatitude, finishLongitude);
            } else {
                geoPoint2 = null;
            }
            if (geoPoint2 == null) {
                Throwable illegalArgumentException4 = new IllegalArgumentException("error.not.null");
                try {
                    String message4 = illegalArgumentException4.getMessage();
                    if (message4 == null) {
                        message4 = "empty message";
                    }
                    YandexMetrica.reportError(message4, illegalArgumentException4);
                } catch (Throwable ignored) {
                }
                return null;
            }
            Car car = session.car;
            // A missing car and a null result from CarInfos.of both end in the same
            // report-and-return-null path below.
            CarInfo carInfo = car != null ? CarInfos.of(car) : null;
            if (carInfo == null) {
                Throwable illegalArgumentException5 = new IllegalArgumentException("error.not.null");
                try {
                    String message5 = illegalArgumentException5.getMessage();
                    if (message5 == null) {
                        message5 = "empty message";
                    }
                    YandexMetrica.reportError(message5, illegalArgumentException5);
                } catch (Throwable ignored) {
                }
                return null;
            }
            // The same totalPrice is used whether it came from the bills or the specials. A trip
            // with no bills and no specials total therefore gets new Money(0.0).
            Money money = new Money(totalPrice);
            // billList may be the shared empty list; fines is passed on exactly as received.
            return new TripDetails(sessionId, start, end, geoPoint, geoPoint2, carInfo, money, billList, list);
        }

        /**
         * Turns one bill's item array into a Bill, reading the items in order. The array must be
         * non-null, and create passes only arrays it has checked. As soon as an item lacks a
         * title, this reports the error and returns null, discarding the items already collected.
         */
        public final Bill parseBill(BillItemDto[] billItemDtoArr) {
            List arrayList = new ArrayList();
            int length = billItemDtoArr.length;
            // Stays 0.0 unless a "total" item is present. That item sets the bill's cost and is
            // not added to the item list.
            double total = 0.0d;
            int i = 0;
            // Set to the title of a "tariff" item; stays null if there is none.
            String tariff = null;
            while (i < length) {
                BillItemDto billItemDto = billItemDtoArr[i];
                String title = billItemDto.title;
                if (title == null) {
                    Throwable illegalArgumentException = new IllegalArgumentException("error.not.null");
                    try {
                        String message = illegalArgumentException.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, illegalArgumentException);
                    } catch (Throwable ignored) {
                    }
                    return null;
                }
                String type = billItemDto.type;
                String lowerType;
                if (type != null) {
                    Locale locale = Locale.ROOT;
                    // Locale.ROOT makes the lowercasing independent of the device locale, so
                    // "TOTAL" and "Total" both match "total".
                    lowerType = type.toLowerCase(locale);
                } else {
                    lowerType = null;
                }
                // Unknown or missing types become common items
                switch (lowerType != null ? lowerType : "") {
                    // Bonus, discount and common items that lack a cost are still kept, carrying
                    // ZERO after the error is reported.
                    case "billing_bonus": {
                        Double cost = billItemDto.cost;
                        Money money = cost != null ? new Money(cost) : null;
                        if (money == null) {
                            Throwable illegalArgumentException2 = new IllegalArgumentException("error.not.null");
                            try {
                                String message2 = illegalArgumentException2.getMessage();
                                if (message2 == null) {
                                    message2 = "empty message";
                                }
                                YandexMetrica.reportError(message2, illegalArgumentException2);
                            } catch (Throwable ignored) {
                            }
                            money = ZERO;
                        }
                        arrayList.add(new BillItem.Bonus(title, money));
                        break;
                    }
                    // Only the title is kept, and the item's cost is ignored. A later tariff item
                    // overwrites an earlier one.
                    case "tariff":
                        tariff = title;
                        break;
                    // A later total item overwrites an earlier one. With a missing cost, the total
                    // becomes ZERO.totalKopecks after the error is reported.
                    case "total": {
                        Number cost = billItemDto.cost;
                        if (cost == null) {
                            Throwable illegalArgumentException3 = new IllegalArgumentException("error.not.null");
                            try {
                                String message3 = illegalArgumentException3.getMessage();
                                if (message3 == null) {
                                    message3 = "empty message";
                                }
                                YandexMetrica.reportError(message3, illegalArgumentException3);
                            } catch (Throwable ignored) {
                            }
                            cost = ZERO.totalKopecks;
                        }
                        // This raw cost is later passed to the Money constructor, just as item
                        // costs are.
                        total = cost.doubleValue();
                        break;
                    }
                    case "discount": {
                        Double cost = billItemDto.cost;
                        Money money = cost != null ? new Money(cost) : null;
                        if (money == null) {
                            Throwable illegalArgumentException4 = new IllegalArgumentException("error.not.null");
                            try {
                                String message4 = illegalArgumentException4.getMessage();
                                if (message4 == null) {
                                    message4 = "empty message";
                                }
                                YandexMetrica.reportError(message4, illegalArgumentException4);
                            } catch (Throwable ignored) {
                            }
                            money = ZERO;
                        }
                        // The icon is optional; without one the discount gets a null uri.
                        String icon = billItemDto.icon;
                        Uri uri;
                        if (icon != null) {
                            uri = d.i.a.b.e.r.f.j(icon);
                        } else {
                            uri = null;
                        }
                        arrayList.add(new BillItem.Discount(title, money, uri));
                        break;
                    }
                    // A section keeps only its title; its cost, details and icon are ignored.
                    case "section":
                        arrayList.add(new BillItem.Section(title));
                        break;
                    default: {
                        // details may be null and is stored as is.
                        String details = billItemDto.details;
                        Double cost = billItemDto.cost;
                        Money money = cost != null ? new Money(cost) : null;
                        if (money == null) {
                            Throwable illegalArgumentException5 = new IllegalArgumentException("error.not.null");
                            try {
                                String message5 = illegalArgumentException5.getMessage();
                                if (message5 == null) {
                                    message5 = "empty message";
                                }
                                YandexMetrica.reportError(message5, illegalArgumentException5);
                            } catch (Throwable ignored) {
                            }
                            money = ZERO;
                        }
                        arrayList.add(new BillItem.Common(title, details, money));
                        break;
                    }
                }
                i++;
            }
            // An empty array gives a Bill with cost new Money(0.0), a null tariff and no items.
            return new Bill(new Money(total), tariff, arrayList);
        }
    }

    /**
     * Checks the nine arguments in parameter order, so the name reported is that of the first null
     * one. The fields are assigned only when all nine are non-null.
     */
    public TripDetails(String sessionId, Date start, Date end, GeoPoint startPoint, GeoPoint finishPoint, CarInfo carInfo, Money price, List<Bill> multiBill, List<Fine> fines) {
        if (sessionId == null) {
            Intrinsics.checkNotNullParameter(null, "sessionId");
            throw null;
        } else if (start == null) {
            Intrinsics.checkNotNullParameter(null, "start");
            throw null;
        } else if (end == null) {
            Intrinsics.checkNotNullParameter(null, "end");
            throw null;
        } else if (startPoint == null) {
            Intrinsics.checkNotNullParameter(null, "startPoint");
            throw null;
        } else if (finishPoint == null) {
            Intrinsics.checkNotNullParameter(null, "finishPoint");
            throw null;
        } else if (carInfo == null) {
            Intrinsics.checkNotNullParameter(null, "carInfo");
            throw null;
        } else if (price == null) {
            Intrinsics.checkNotNullParameter(null, "price");
            throw null;
        } else if (multiBill == null) {
            Intrinsics.checkNotNullParameter(null, "multiBill");
            throw null;
        } else if (fines != null) {
            this.sessionId = sessionId;
            this.start = start;
            this.end = end;
            this.startPoint = startPoint;
            this.finishPoint = finishPoint;
            this.carInfo = carInfo;
            this.price = price;
            this.multiBill = multiBill;
            this.fines = fines;
        } else {
            Intrinsics.checkNotNullParameter(null, "fines");
            throw null;
        }
    }

    /**
     * Two trips are equal only when all nine fields are equal. Intrinsics.areEqual compares by
     * equals and treats two nulls as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TripDetails) {
                CharSequence charSequence = this.sessionId;
                TripDetails tripDetails = (TripDetails) obj;
                if (Intrinsics.areEqual(charSequence, tripDetails.sessionId)) {
                    if (Intrinsics.areEqual(this.start, tripDetails.start)) {
                        if (Intrinsics.areEqual(this.end, tripDetails.end)) {
                            if (Intrinsics.areEqual(this.startPoint, tripDetails.startPoint)) {
                                if (Intrinsics.areEqual(this.finishPoint, tripDetails.finishPoint)) {
                                    if (Intrinsics.areEqual(this.carInfo, tripDetails.carInfo)) {
                                        if (Intrinsics.areEqual(this.price, tripDetails.price)) {
                                            if (Intrinsics.areEqual(this.multiBill, tripDetails.multiBill)) {
                                                List list = this.fines;
                                                List<Fine> list2 = tripDetails.fines;
                                                if (Intrinsics.areEqual(list, list2)) {
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns the same list reference the constructor stored.
     */
    public final List<Fine> getFines() {
        return this.fines;
    }

    /**
     * Combines the same nine fields as equals in a multiply-by-31 chain, so equal trips get equal
     * hashes. The zero branches for null fields are not reached for an instance built by the
     * constructor, since it throws on nulls.
     */
    @Override
    public int hashCode() {
        String sessionId = this.sessionId;
        int hashCode = (sessionId != null ? sessionId.hashCode() : 0) * 31;
        Date date = this.start;
        hashCode = (hashCode + (date != null ? date.hashCode() : 0)) * 31;
        Date date2 = this.end;
        hashCode = (hashCode + (date2 != null ? date2.hashCode() : 0)) * 31;
        GeoPoint geoPoint = this.startPoint;
        hashCode = (hashCode + (geoPoint != null ? geoPoint.hashCode() : 0)) * 31;
        GeoPoint geoPoint2 = this.finishPoint;
        hashCode = (hashCode + (geoPoint2 != null ? geoPoint2.hashCode() : 0)) * 31;
        CarInfo carInfo = this.carInfo;
        hashCode = (hashCode + (carInfo != null ? carInfo.hashCode() : 0)) * 31;
        Money money = this.price;
        hashCode = (hashCode + (money != null ? money.hashCode() : 0)) * 31;
        List<Bill> list = this.multiBill;
        hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        List<Fine> list2 = this.fines;
        return hashCode + (list2 != null ? list2.hashCode() : 0);
    }

    /**
     * Writes each field as name=value in constructor parameter order, relying on each field's own
     * toString.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TripDetails(sessionId=");
        stringBuilder.append(this.sessionId);
        stringBuilder.append(", start=");
        stringBuilder.append(this.start);
        stringBuilder.append(", end=");
        stringBuilder.append(this.end);
        stringBuilder.append(", startPoint=");
        stringBuilder.append(this.startPoint);
        stringBuilder.append(", finishPoint=");
        stringBuilder.append(this.finishPoint);
        stringBuilder.append(", carInfo=");
        stringBuilder.append(this.carInfo);
        stringBuilder.append(", price=");
        stringBuilder.append(this.price);
        stringBuilder.append(", multiBill=");
        stringBuilder.append(this.multiBill);
        stringBuilder.append(", fines=");
        stringBuilder.append(this.fines);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
