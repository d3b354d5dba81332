/*
 * Immutable value for one vehicle type row: the area it belongs to, its title, an icon reference
 * and whether it is the active choice. Equality and hashing cover all four fields, so two items
 * built from the same data compare equal.
 */
package app.map.welledex;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleTypeItem {

  public final String areaId;

  public final String title;

  public final String icon;

  public final boolean isActive;

  /**
   * Each string argument is checked by a Kotlin null check that throws on null, so none of the
   * three string fields is ever null.
   */
  public VehicleTypeItem(String areaId, String title, String icon, boolean isActive) {
    if (areaId == null) {
      Intrinsics.checkNotNullParameter(null, "areaId");
      throw null;
    }
    if (title == null) {
      Intrinsics.checkNotNullParameter(null, "title");
      throw null;
    }
    if (icon == null) {
      Intrinsics.checkNotNullParameter(null, "icon");
      throw null;
    }
    this.areaId = areaId;
    this.title = title;
    this.icon = icon;
    this.isActive = isActive;
  }

  public final String getAreaId() {
    return areaId;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof VehicleTypeItem) {
        VehicleTypeItem other = (VehicleTypeItem) o;
        if (Intrinsics.areEqual(areaId, other.areaId) && Intrinsics.areEqual(title, other.title)
            && Intrinsics.areEqual(icon, other.icon) && isActive == other.isActive) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order with the usual multiplier of 31, counting true as 1
    // and false as 0; the null branches cannot be taken after the constructor's checks.
    int result = (areaId != null ? areaId.hashCode() : 0) * 31;
    result = (result + (title != null ? title.hashCode() : 0)) * 31;
    result = (result + (icon != null ? icon.hashCode() : 0)) * 31;
    return result + (isActive ? 1 : 0);
  }

  @Override
  public String toString() {
    return d.b.a.a.a.a(d.b.a.a.a.a("VehicleTypeItem(areaId=").append(areaId).append(", title=").append(title)
        .append(", icon=").append(icon).append(", isActive="), isActive, ")");
  }
}
