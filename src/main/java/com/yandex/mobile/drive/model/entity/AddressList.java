package com.yandex.mobile.drive.model.entity;

import d.k.y.e;
import d.k.y.f;

import java.util.ArrayList;

/**
 * The list starts empty, not null.
 */
@e
public final class AddressList {
    @f
    public ArrayList<Address> addresses = new ArrayList();
}
