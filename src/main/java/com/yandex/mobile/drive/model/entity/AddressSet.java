package com.yandex.mobile.drive.model.entity;

import d.k.y.e;
import d.k.y.f;

import java.util.LinkedHashSet;

/**
 * Insertion order is kept. Duplicates are decided by Address.equals, which compares only name, uri
 * and recordId.
 */
@e
public final class AddressSet {
    @f
    public LinkedHashSet<Address> addresses = new LinkedHashSet();
}
