package com.yandex.runtime.model;

/** Stand-in for the maker's MapKit runtime source of a 3D model (the project only names the type). */
public abstract class ModelProvider {
    public abstract String getId();
}
