/*
 * Driving guidance interface: GuidanceListener objects are added with subscribe and dropped with
 * unsubscribe, and the getters expose the current location, route, position on it, speed limit,
 * alternatives and displayed annotations. Setters switch rerouting, alternatives, parking routes,
 * road snapping, toll avoidance and background mode, and choose which kinds of events are spoken.
 * AnnotatedEventTag picks single road event kinds for annotation.
 */
package com.yandex.mapkit.directions.guidance;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.directions.driving.AnnotationLanguage;
import com.yandex.mapkit.directions.driving.DrivingRoute;
import com.yandex.mapkit.directions.driving.VehicleType;
import com.yandex.mapkit.geometry.PolylinePosition;
import com.yandex.mapkit.location.LocationManager;

import java.util.List;

public interface Guide
{
    public void subscribe(GuidanceListener listener);

    public void unsubscribe(GuidanceListener listener);

    /**
     * The result pairs the location with its LocationClass and a NeedCameraJump flag.
     */
    public ClassifiedLocation getLocation();

    /**
     * Reads the ratio that setSpeedingToleranceRatio stores.
     */
    public double getSpeedingToleranceRatio();

    public boolean isSpeedLimitExceeded();

    public LocalizedValue getSpeedLimit();

    public StandingStatus getStandingStatus();

    public String getRoadName();

    public DrivingRoute getRoute();

    public PolylinePosition getRoutePosition();

    public void setRoute(DrivingRoute route);

    public void resetRoute();

    public List<DrivingRoute> getAlternatives();

    public DrivingRoute getParkingRoute();

    public List<LocalizedValue> getAlternativesTimeDifference();

    public DrivingRoute getFreeDriveRoute();

    public FasterAlternative getFasterAlternative();

    /**
     * Returns annotations, upcoming events, the next road name and a lane sign in one
     * DisplayedAnnotations value.
     */
    public DisplayedAnnotations getDisplayedAnnotations();

    public void setSpeakerLanguage(AnnotationLanguage language);

    public void setLocalizedSpeaker(LocalizedSpeaker localizedSpeaker, AnnotationLanguage language);

    public void resume();

    public void suspend();

    public void setReroutingEnabled(boolean status);

    public void setParkingRoutesEnabled(boolean status);

    public void setFreeDrivingAnnotationsEnabled(boolean status);

    public void setSnapToRoadsEnabled(boolean status);

    public boolean isSnapToRoadsEnabled();

    public void setVehicleType(VehicleType type);

    public void setAlternativesEnabled(boolean status);

    public void setTollAvoidanceEnabled(boolean status);

    public void setBackgroundModeEnabled(boolean status);

    public void resetSpeaker();

    public void setSpeedingToleranceRatio(double ratio);

    public void setSpeedLimitExceededAnnotated(boolean status);

    /**
     * Switches annotation for one tag; setRoadEventsAnnotated takes a single flag with no tag.
     */
    public void setRoadEventTagAnnotated(AnnotatedEventTag eventTag, boolean status);

    public void setRoadEventsAnnotated(boolean status);

    public void setStreetsAnnotated(boolean status);

    public void setRouteActionsAnnotated(boolean status);

    public void setParkingRoutesAnnotated(boolean status);

    public void setTollRoadAheadAnnotated(boolean status);

    public void setFasterAlternativeAnnotated(boolean status);

    public SpeedingPolicy getSpeedingPolicy();

    public PolylinePosition getLastViaPosition();

    /**
     * The area comes as lengthwise and transverse doubles.
     */
    public ViewArea getViewArea();

    public void setLocationManager(LocationManager locationManager);

    public void mute();

    public void unmute();
}
