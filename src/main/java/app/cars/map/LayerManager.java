/*
 * Keeps one process-wide table from z-index to layer id. Each time it adds a map object layer, it
 * reorders the map's sublayers so that the new layer and every registered layer with an equal or
 * higher index move to the top in index order. Sublayers registered with a lower index stay where
 * they are.
 */
package app.cars.map;

import app.cards.MapScreen;

import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.Sublayer;
import com.yandex.mapkit.map.SublayerManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 *
 * Единое место для контроля z-index слоев на карте.
 * Все созданные слои сохраняются в map. Отображаются слои в соответствии с их индексом.
 * На данный момент слой нельзя удалить.
 *
 */

public final class LayerManager {
    /**
     * The table is static, so every map shares it; registering a second layer at an index that is
     * already used replaces the id stored there.
     */
    public static final SortedMap<Integer, String> layers = new TreeMap<>();

    public static final LayerManager instance = new LayerManager();

    public final MapObjectCollection addLayer(final MapScreen map, String layerId, int zIndex) {
        if (map == null) {
            Intrinsics.checkNotNullParameter(null, "map");
            throw null;
        }
        if (layerId == null) {
            Intrinsics.checkNotNullParameter(null, "layerId");
            throw null;
        }
        Map mapKitMap = map.getMapKitMap();
        SublayerManager mapManager = mapKitMap.getSublayerManager();
        Intrinsics.checkExpressionValueIsNotNull(mapManager, "mapKitMap.sublayerManager");
        MapObjectCollection collection = mapKitMap.addMapObjectLayer(layerId);
        Intrinsics.checkExpressionValueIsNotNull(collection, "mapKitMap.addMapObjectLayer(layerId)");
        layers.put(zIndex, layerId);
        // tailMap includes the new index itself and iterates in ascending order, so moving each
        // entry to the end leaves the highest index on top. Example: with 10 mapped to cars and 30
        // to help, adding 20 for parking moves parking and then help to the end, which gives cars,
        // parking, help.
        SortedMap<Integer, String> tailMap = layers.tailMap(zIndex);
        Intrinsics.checkExpressionValueIsNotNull(tailMap, "layers.tailMap(zIndex)");
        Iterator<java.util.Map.Entry<Integer, String>> iterator = tailMap.entrySet().iterator();

        // Слои с индексом не меньше нового по очереди переносятся наверх, сохраняя порядок индексов
        while(iterator.hasNext()) {
            java.util.Map.Entry<Integer, String> entry = iterator.next();
            String entryLayerId = entry.getValue();
            Intrinsics.checkExpressionValueIsNotNull(entryLayerId, "entry.value");
            // Counts how many sublayers carry this id; the sublayer count is read again for each
            // entry.
            Iterable<Integer> indices = RangesKt.until(0, mapManager.size());
            int matches;

            if (indices instanceof Collection && ((Collection<?>) indices).isEmpty()) {
                matches = 0;
            } else {
                Iterator<Integer> indexIterator = indices.iterator();
                matches = 0;

                while(indexIterator.hasNext()) {
                    Sublayer sublayer = mapManager.get(((IntIterator) indexIterator).nextInt());
                    if (Intrinsics.areEqual(sublayer != null ? sublayer.getLayerId() : null, entryLayerId) && ++matches < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }

            // Moving the first match to the end once per match sends every matching sublayer to
            // the top while keeping their order among themselves.
            for (int i = 0; i < matches; ++i) {
                Integer index = mapManager.findFirstOf(entryLayerId);
                if (index != null) {
                    mapManager.moveToEnd(index);
                }
            }

        }

        // The new collection is returned even when no sublayer matched and nothing moved.
        return collection;
    }
}
