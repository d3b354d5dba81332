package com.yandex.mobile.drive.model.entity;

import c.j.a.e_2;
import c.j.a.f_2;

@SuppressWarnings({"unused", "UnnecessaryInterfaceModifier"})
@e_2
public final class SettingList {
    @f_2
    public Options options;

    public SettingList() {
    }

    // Four map style strings, one per map mode. A missing key leaves its field null, and nothing
    // here supplies a default.
    @e_2
    public static final class Options {
        @SuppressWarnings("unused")
        @f_2("map_style_default")
        public String mapStyleDefault;

        @SuppressWarnings("unused")
        @f_2("map_style_parking")
        public String mapStyleParking;

        @SuppressWarnings("unused")
        @f_2("map_style_riding")
        public String mapStyleRiding;

        @SuppressWarnings("unused")
        @f_2("map_style_radar")
        public String mapStyleRadar;

        public Options() {
        }
    }
}
