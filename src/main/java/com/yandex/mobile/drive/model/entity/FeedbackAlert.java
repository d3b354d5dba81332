/*
 * Holds a feedback notification with message, submessage and button text, and exposes a static
 * mapper for reading it from the API.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class FeedbackAlert {
    @JsonField
    public Notification notification;

    @JsonEntity
    public static final class Notification {
        @JsonField
        public String message;
        @JsonField
        public String submessage;
        @JsonField
        public String button;
    }

    /** How the API's answer of this kind is read: see app.api.ApiConfig. */
    public static app.api.ResultMapper<FeedbackAlert, FeedbackAlert> serializer() {
        // The same class serves as both type arguments of the mapper.
        return app.api.ResultMapper.of(FeedbackAlert.class);
    }
}
