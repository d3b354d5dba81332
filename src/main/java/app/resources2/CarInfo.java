/*
 * Describes a car by plate number, optional short model name, full model name and optional icon,
 * and derives a display name once, at construction. Equality, hashing and the text form use only
 * the four given fields. Leaving out the display name stays consistent, because it is computed
 * from two of those fields.
 */
package app.resources2;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CarInfo {
    public final String plateNumber;
    public final String modelShortName;
    public final String modelName;
    /**
     * Never null: it is either the short name or the required full model name.
     */
    public final String displayName;
    public final Uri icon;

    /**
     * Plate number and model name must be non-null and throw otherwise. For example, a short name
     * of "Alpha" gives a display name of "Alpha", while null, "" or "   " with the model name
     * "Alpha Long" gives "Alpha Long".
     */
    public CarInfo(String plateNumber, String modelShortName, String modelName, Uri icon) {
        if (plateNumber == null) {
            Intrinsics.checkNotNullParameter(null, "plateNumber");
            throw null;
        }
        if (modelName == null) {
            Intrinsics.checkNotNullParameter(null, "modelName");
            throw null;
        }
        this.plateNumber = plateNumber;
        this.modelShortName = modelShortName;
        this.modelName = modelName;
        this.icon = icon;
        // Falls back to the full model name when the short name is missing or blank.
        displayName = ((this.modelShortName == null) || (StringsKt.isBlank(this.modelShortName)) ? this.modelName : this.modelShortName);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof CarInfo)) {
                CarInfo carInfo = (CarInfo) other;
                if ((Intrinsics.areEqual(plateNumber, carInfo.plateNumber))
                        && (Intrinsics.areEqual(modelShortName, carInfo.modelShortName))
                        && (Intrinsics.areEqual(modelName, carInfo.modelName))
                        && (Intrinsics.areEqual(icon, carInfo.icon))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields 31 at a time in the order plate, short name, model name, icon, using
        // 0 for each null.
        String plateValue = plateNumber;
        int plateHash = (plateValue != null ? plateValue.hashCode() : 0) * 31;
        String shortNameValue = modelShortName;
        int shortNameHash = (plateHash + (shortNameValue != null ? shortNameValue.hashCode() : 0)) * 31;
        String modelValue = modelName;
        int modelHash = (shortNameHash + (modelValue != null ? modelValue.hashCode() : 0)) * 31;
        Uri iconValue = icon;
        return modelHash + (iconValue != null ? iconValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CarInfo(plateNumber=");
        builder.append(plateNumber);
        builder.append(", modelShortName=");
        builder.append(modelShortName);
        builder.append(", modelName=");
        builder.append(modelName);
        builder.append(", icon=");
        builder.append(icon);
        builder.append(")");
        return builder.toString();
    }
}
