package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import java.util.ArrayList;

@JsonEntity
public final class FuelingMap {
    @JsonField
    public Map map;

    /**
     * This nested class is named Map, so inside this file it shadows java.util.Map.
     */
    @JsonEntity
    public static final class Map {
        @JsonField
        public ArrayList<FuelingStationDto> stations = new ArrayList<>();
    }

    /** How the API's answer of this kind is read: see app.api.ApiConfig. */
    public static app.api.ValueMapper<FuelingMap> conflating() {
        return app.api.ValueMapper.of(FuelingMap.class);
    }
}
