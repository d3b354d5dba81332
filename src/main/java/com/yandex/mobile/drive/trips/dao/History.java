package com.yandex.mobile.drive.trips.dao;

import com.yandex.mobile.drive.model.entity.Model;
import com.yandex.mobile.drive.model.entity.PatchContainer;
import com.yandex.mobile.drive.model.entity.Session;

import d.k.y.e;
import d.k.y.f;

import java.util.HashMap;

@e
public final class History {
    @f
    public Session[] sessions;

    @f
    public HashMap<String, Model> models;

    @f("property_patches")
    public PatchContainer[] patches;

    /**
     * This is a primitive, so it is false unless set. The array and map fields may be null.
     */
    @f("has_more")
    public boolean hasMore;
}
