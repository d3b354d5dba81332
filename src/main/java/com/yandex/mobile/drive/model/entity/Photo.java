package com.yandex.mobile.drive.model.entity;

import c.j.a.e_2;
import c.j.a.f_2;

@SuppressWarnings("UnnecessaryInterfaceModifier")
@e_2
public final class Photo {

    /**
     * Photo content that extractPhotoData copies into PostAction.Data.content.
     */
    @f_2
    public String photo;

    public Photo() {
    }

    @f_2
    public ScanResult scan;

    @e_2
    public static final class ScanResult {
        @f_2
        public String type;

        public ScanResult() {
        }
    }
}
