/*
 * A listener registered through Guide.subscribe and removed through Guide.unsubscribe. Every
 * callback takes no arguments, so a handler learns the new state by calling the Guide getters, for
 * example getRoadName or getDisplayedAnnotations.
 */
package com.yandex.mapkit.directions.guidance;

public interface GuidanceListener
{
    public void onLocationUpdated();

    public void onRoutePositionUpdated();

    public void onRoadNameUpdated();

    public void onSpeedLimitUpdated();

    public void onSpeedLimitExceededUpdated();

    public void onStandingStatusUpdated();

    public void onRouteUpdated();

    public void onAlternativesUpdated();

    public void onAlternativesTimeDifferenceUpdated();

    public void onFasterAlternativeUpdated();

    public void onFasterAlternativeAnnotated();

    public void onFreeDriveRouteUpdated();

    public void onParkingRoutesUpdated();

    public void onReturnedToRoute();

    public void onLostRoute();

    public void onFinishedRoute();

    public void onSpeedLimitExceeded();

    public void onUpcomingEventsUpdated();

    public void onLastViaPositionChanged();

    public void onLaneSignUpdated();

    public void onAnnotationsUpdated();

    public void onManeuverAnnotated();
}
