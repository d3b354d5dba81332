package com.yandex.mapkit.indoor;

/** Stand-in for the maker's MapKit runtime type IndoorPlan (missing from the checkout): the methods that IndoorPlanBinding implements. */
public interface IndoorPlan {
    String getActiveLevelId();
    void setActiveLevelId(String id);
    java.util.List<IndoorLevel> getLevels();
}

