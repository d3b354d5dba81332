package com.yandex.mobile.drive.model.entity;

import d.k.y.e;
import d.k.y.f;

/**
 * tag has no default and may be null; getTag returns it unchanged.
 */
@e
public class BaseTag {
    @f
    public String tag;

    public final String getTag() {
        return tag;
    }
}
