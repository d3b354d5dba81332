/*
 * Keeps a string-to-string map of named cells, lets callers read only cells from known sets, and
 * builds new maps for changes instead of altering the held one. Instances come from an empty map,
 * a JSON object, two pin codes or a Parcel, and they leave as JSON or as a Parcel holding a count
 * followed by key/value pairs. Two static sets gate access: allCells, copied from the public cell
 * list, limits getValue, and knownCells, which adds StashCells.cells to it, limits getCellValue
 * and withCell.
 */
package com.yandex.strannik.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.api.PassportStash;
import com.yandex.strannik.api.PassportStashCell;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class Stash implements Parcelable, PassportStash {
    public static final Stash empty() {
        return new Stash(new HashMap<>());
    }

    /**
     * Each JSON key whose value is not null becomes a cell holding getString's text. Keys are not
     * checked against knownCells, so unknown ones stay in storage even though getCellValue won't
     * return them. A null json throws, and malformed text throws JSONException.
     */
    public static final Stash fromJson(String json) throws JSONException {
        if (json != null) {
            JSONObject root = new JSONObject(json);
            Map storage = new HashMap();
            Iterator<String> keys = root.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!root.isNull(key)) {
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    String value = root.getString(key);
                    Intrinsics.checkNotNullExpressionValue(value, "rootObject.getString(key)");
                    storage.put(key, value);
                }
            }
            return new Stash(storage);
        }
        Intrinsics.checkNotNullParameter(null, "json");
        throw null;
    }

    public static final Stash fromPinCodeHolder(LegacyExtraData legacyExtraData) {
        return StashFactory.fromPinCodeHolder(legacyExtraData);
    }

    public static final Stash fromPinCodes(String diskPinCode, String mailPinCode) {
        return StashFactory.fromPinCodes(diskPinCode, mailPinCode);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Only cells in allCells pass, and getCellValue then checks knownCells, which contains
     * allCells; a cell known only through StashCells therefore reads as null here.
     */
    public final String getValue(String cell) {
        if (cell != null) {
            if (allCells.contains(cell)) {
                return getCellValue(cell);
            }
            return null;
        }
        Intrinsics.checkNotNullParameter(null, "cell");
        throw null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        if (parcel != null) {
            // Writes the entry count first; StashCreator reads exactly that many key/value string
            // pairs back, in the same order.
            Map<String, String> map = this.storage;
            parcel.writeInt(map.size());
            for (Map.Entry<String, String> entry : map.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "parcel");
        throw null;
    }

    /**
     * Must stay declared above the static block that reads it, because static initializers run in
     * source order and addAll would otherwise receive a null set.
     */
    public static final Set<String> allCells = new HashSet<>(Arrays.asList(Arrays.copyOf(PassportStashCell.ALL_CELLS, PassportStashCell.ALL_CELLS.length)));
    public static final Parcelable.Creator CREATOR = new StashCreator();
    public static final StashFactory Companion = new StashFactory((byte) 0);
    public static final Set<String> knownCells;
    public final Map<String, String> storage;

    public static final class StashFactory {
        public StashFactory(byte marker) {
        }

        public static Stash fromPinCodeHolder(LegacyExtraData legacyExtraData) {
            if (legacyExtraData != null) {
                StashFactory stashFactory = Stash.Companion;
                // Null pin codes are left out of the map, so a holder that has neither yields an
                // empty Stash, just as a null holder does.
                return StashFactory.fromPinCodes(legacyExtraData.diskPinCode, legacyExtraData.mailPinCode);
            }
            StashFactory stashFactory2 = Stash.Companion;
            return new Stash(new HashMap<>());
        }

        public static Stash fromPinCodes(String diskPinCode, String mailPinCode) {
            Map storage = new HashMap();
            if (diskPinCode != null) {
                storage.put("disk_pin_code", diskPinCode);
            }
            if (mailPinCode != null) {
                storage.put("mail_pin_code", mailPinCode);
            }
            return new Stash(storage);
        }
    }

    public static final class StashCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                StashFactory stashFactory = Stash.Companion;
                int size = parcel.readInt();
                // A LinkedHashMap keeps the pairs in parcel order; its initial capacity is the
                // count just read.
                Map storage = new LinkedHashMap(size);
                for (int i = 0; i < size; i++) {
                    storage.put(parcel.readString(), parcel.readString());
                }
                return new Stash(storage);
            }
            Intrinsics.checkNotNullParameter(null, "in");
            throw null;
        }

        @Override
        public final Object[] newArray(int i) {
            return new Stash[i];
        }
    }

    static {
        // Starts from StashCells.cells and adds every public cell, so knownCells always contains
        // allCells.
        Set<String> cells = new HashSet<>(Arrays.asList(Arrays.copyOf(StashCells.cells, StashCells.cells.length)));
        cells.addAll(allCells);
        knownCells = cells;
    }

    /**
     * The map is kept by reference, not copied, so any later change the caller makes to it shows
     * through this Stash.
     */
    public Stash(Map<String, String> map) {
        if (map != null) {
            this.storage = map;
        } else {
            Intrinsics.checkNotNullParameter(null, "storage");
            throw null;
        }
    }

    public final String getCellValue(String cell) {
        if (cell != null) {
            // Cells outside knownCells read as null even when storage holds them, as fromJson or a
            // Parcel can leave them.
            if (!knownCells.contains(cell)) {
                return null;
            }
            return this.storage.get(cell);
        }
        Intrinsics.checkNotNullParameter(null, "cell");
        throw null;
    }

    @Override
    public final String toString() {
        return "Stash(storage=" + this.storage + ")";
    }

    @Override
    public final int hashCode() {
        Map<String, String> storage = this.storage;
        if (storage != null) {
            return storage.hashCode();
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Stash) && Intrinsics.areEqual(this.storage, ((Stash) obj).storage);
        }
        return true;
    }

    public final Stash withCell(String cell, String value, boolean addTimestamp) {
        Map map;
        if (cell == null) {
            Intrinsics.checkNotNullParameter(null, "cell");
            throw null;
        } else if (!knownCells.contains(cell)) {
            // An unknown cell leaves everything unchanged and returns this same instance.
            return this;
        } else {
            // A null value removes the cell from a copy of storage; a non-null value adds or
            // replaces the cell in a new map. In both cases the current map is left untouched.
            if (value == null) {
                Map<String, String> storage = this.storage;
                if (storage == null) {
                    Intrinsics.checkNotNullParameter(null, "$this$minus");
                    throw null;
                }
                Map mutableMap = kotlin.collections.MapsKt.toMutableMap(storage);
                mutableMap.remove(cell);
                map = kotlin.collections.MapsKt.optimizeReadOnlyMap(mutableMap);
            } else {
                map = kotlin.collections.MapsKt.plus(this.storage, new kotlin.Pair(cell, value));
            }
            // The timestamp key is the cell name prefixed with timestamp_, so cell x gets
            // timestamp_x holding System.currentTimeMillis() as decimal text; it is set even when
            // the cell itself was just removed.
            if (addTimestamp) {
                map = kotlin.collections.MapsKt.plus(map, new kotlin.Pair("timestamp_".concat(cell), String.valueOf(System.currentTimeMillis())));
            }
            return new Stash(map);
        }
    }

    public final String toJson() {
        Map<String, String> storage = this.storage;
        // An empty Stash gives null rather than "{}"; fromJson throws on null, so a caller
        // restoring from this output must check for null first.
        if (storage.isEmpty()) {
            return null;
        }
        return new JSONObject(storage).toString();
    }
}
