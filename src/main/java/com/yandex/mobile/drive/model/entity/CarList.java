/*
 * Models the car list response: cars, clusters, models keyed by string, visibility, filters,
 * properties, patches and tags, each starting as an empty collection or array. A Cluster keeps a
 * set of active filter ids that is not read from JSON and is replaced through setActiveFilters.
 * getFilteredCount then sums the per-filter counts for those ids, and that sum feeds equality and
 * hashing.
 */
package com.yandex.mobile.drive.model.entity;

import com.yandex.mapkit.geometry.Point;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;
import app.json.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

@JsonEntity
public final class CarList {
    @JsonField
    public ArrayList<Car> cars = new ArrayList<>();
    @JsonField
    public List<Cluster> clusters = new ArrayList<>();
    @JsonField
    public Map<String, Model> models = new HashMap();
    @JsonField
    public Set<String> visibility = new HashSet();
    @JsonField
    public List<FilterDto> filters = new ArrayList();
    /**
     * Read from the short key "sf"; starts as a zero-length array rather than null.
     */
    @JsonField("sf")
    public CarProperty[] properties = new CarProperty[0];
    @JsonField("property_patches")
    public PatchContainer[] patches = new PatchContainer[0];
    @JsonField("tags")
    public Map<String, Tag> tags = new HashMap();

    @JsonEntity
    public static final class Tag {
        @JsonField
        public String name;
        @JsonField
        public TagDescriptionDto description;
        /**
         * A primitive int, so it is 0 until the JSON sets it.
         */
        @JsonField("cars_count")
        public int count;
    }

    @JsonEntity
    public static final class FilterDto {
        @JsonField
        public Long id;
        @JsonField
        public String name;
        @JsonField
        public String icon;
        @JsonField
        public String text;
        @JsonField("parent_objects")
        public String[] parentFilters;
    }

    @JsonEntity
    public static final class Cluster {
        /**
         * Not part of the JSON; it is set through setActiveFilters and read by getFilteredCount
         * and getActiveFilters.
         */
        @JsonIgnore
        public Set<Long> activeFilters;
        @JsonField
        public Integer count;
        @JsonField
        public Integer id;
        @JsonField
        public String center;
        @JsonField
        public String title;
        @JsonField
        public String message;
        /**
         * Per-filter counts from the "filters" key; the field is final in Java, so the list is
         * filled rather than reassigned in code.
         */
        @JsonField("filters")
        public final List<FilterableAttribute> filterableAttributes = new ArrayList();

        @JsonEntity
        public static final class FilterableAttribute {
            @JsonField
            public Long id;
            @JsonField
            public Integer count;
        }

        /**
         * Starts with an empty set, so getFilteredCount falls back to count until active filters
         * are set.
         */
        public Cluster() {
            this.activeFilters = SetsKt.emptySet();
        }

        public final Set<Long> getActiveFilters() {
            return this.activeFilters;
        }

        /**
         * A null set throws through the Kotlin null check before the field changes.
         */
        public final void setActiveFilters(Set<Long> set) {
            Intrinsics.checkParameterIsNotNull(set, "<set-?>");
            this.activeFilters = set;
        }

        // Sum of the counts of the active filters, or the total count when no filter is active.
        @JsonIgnore
        public final int getFilteredCount() {
            // Example: active ids {1, 3} with attributes (1, 5), (2, 7) and (3, null) give 5. Id 2
            // is not active, and the null count for id 3 is skipped. With no active ids and a null
            // count, the result is 0.
            Integer result;
            if (!this.activeFilters.isEmpty()) {
                Set<Long> set = this.activeFilters;
                List<FilterableAttribute> list = this.filterableAttributes;
                int sum = 0;
                ArrayList arrayList = new ArrayList();
                for (FilterableAttribute filterableAttribute : list) {
                    Integer attributeCount = null;
                    if (CollectionsKt.contains(set, filterableAttribute.id)) {
                        attributeCount = filterableAttribute.count;
                    }
                    if (attributeCount != null) {
                        arrayList.add(attributeCount);
                    }
                }
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    sum += ((Number) iterator.next()).intValue();
                }
                result = Integer.valueOf(sum);
            } else {
                result = this.count;
            }
            return result != null ? result.intValue() : 0;
        }

        @JsonIgnore
        public final Point getCenterPoint() {
            String center = this.center;
            // A missing center gives null without calling the helper.
            if (center != null) {
                return d.i.a.b.e.r.f.c(center, " ");
            }
            return null;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality uses the filtered count instead of count, so clusters with identical JSON
            // differ when their active filters give different sums. filterableAttributes are
            // compared only through that sum.
            if (obj instanceof Cluster) {
                int filteredCount = getFilteredCount();
                Cluster cluster = (Cluster) obj;
                return filteredCount == cluster.getFilteredCount() && Intrinsics.areEqual(this.id, cluster.id) && Intrinsics.areEqual(this.center, cluster.center) && Intrinsics.areEqual(this.title, cluster.title) && Intrinsics.areEqual(this.message, cluster.message);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the same values that equals compares, which keeps the two consistent.
            return Objects.hash(Integer.valueOf(getFilteredCount()), this.id, this.center, this.title, this.message);
        }
    }
}
