/*
 * Groups the four pin holders a car controller can fill, each built around its own cache from a
 * different PlacemarkCacheFactory method. The list holds the same four holders in the order car,
 * user, parking, cluster, so code that walks all slots, such as CarPinController's clear and
 * applyFilters, sees exactly these holders.
 */
package app.map.pins;

import java.util.List;

public final class PinSlotSet {
    public final PinHolder carSlot;
    public final PinHolder userSlot;
    public final PinHolder parkingSlot;
    public final PinHolder clusterSlot;
    private final List<PinHolder> slots;

    public final PinHolder getCarSlot() {
        return this.carSlot;
    }

    public final PinHolder getUserSlot() {
        return this.userSlot;
    }

    public final PinHolder getParkingSlot() {
        return this.parkingSlot;
    }

    public final PinHolder getClusterSlot() {
        return this.clusterSlot;
    }

    public final List<PinHolder> getSlots() {
        return this.slots;
    }

    public PinSlotSet() {
        PlacemarkCacheFactory factory = PlacemarkCacheFactory.INSTANCE;
        this.carSlot = new PinHolder(factory.createIconCache());
        factory = PlacemarkCacheFactory.INSTANCE;
        this.userSlot = new PinHolder(factory.createDefaultCache());
        factory = PlacemarkCacheFactory.INSTANCE;
        this.parkingSlot = new PinHolder(factory.createPinCache());
        factory = PlacemarkCacheFactory.INSTANCE;
        this.clusterSlot = new PinHolder(factory.createTaxiCache());
        // The list is built once from the field values, so it contains the same instances that the
        // getters return.
        this.slots = kotlin.collections.CollectionsKt.listOf(new PinHolder[]{this.carSlot, this.userSlot, this.parkingSlot, this.clusterSlot});
    }
}
