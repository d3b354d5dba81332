package com.yandex.mapkit.indoor;

/** Stand-in for the maker's MapKit listener of indoor plans (the project passes none). */
public interface IndoorStateListener {
}
