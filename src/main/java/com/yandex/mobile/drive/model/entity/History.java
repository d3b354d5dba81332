package com.yandex.mobile.drive.model.entity;

import c.j.a.e_2;
import c.j.a.f_2;

import java.util.HashMap;

@e_2
public final class History {

    @f_2
    public HashMap<String, Model> models;

    @f_2
    public Session[] sessions;

    @f_2(value = "property_patches")
    public PatchContainer[] patches;

    /**
     * Primitive, so it reads false whenever it was never set.
     */
    @f_2(value = "has_more")
    public boolean hasMore;
}
