/*
 * Pairs an icon resource with a non-null address for one segment row. SegmentViewHolder hides the
 * icon when its value is 0.
 */
package app.address.picker;

import com.yandex.mobile.drive.model.entity.Address;

public final class SegmentItem {
    public final int iconRes;

    public final Address address;

    public SegmentItem(int i, Address address) {
        // A null address is rejected at construction, so getAddress never returns null.
        if (address == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "address");
            throw null;
        }
        this.iconRes = i;
        this.address = address;
    }

    public final Address getAddress() {
        return this.address;
    }

    public final int getIcon() {
        return this.iconRes;
    }
}
