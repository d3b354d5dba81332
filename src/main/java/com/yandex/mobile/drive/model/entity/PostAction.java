/*
 * Reply sent for a bot action, produced by LeadMessage.Action.toPostAction. Which fields of data
 * are set depends on the ActionType. The type serialises through the enum.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

/**
 * Тип действия на сообщении.
 *
 */
@JsonEntity
public final class PostAction {

    public PostAction() {
        super();
    }

    @JsonField
    public String id;
    @JsonField
    public LeadMessage.Action.ActionType type;

    /**
     * Starts non-null, so the License, Passport and CreditCard branches can write into it directly
     * without allocating one.
     */
    @JsonField
    public Data data = new Data();

    @JsonEntity
    public static final class Data {

        /**
         * Контент фотографии
         */
        @JsonField
        public String content;

        @JsonField
        public Photo.ScanResult[] scanners;

        @JsonField
        public Pan pan;

        /**
         * ИД платежной карты в платежном сервисе
         */
        @JsonField
        public String payment_id;

        /**
         * Nested photo data for two-sided documents. Each of these four slots holds one photo's
         * content, or null when that photo is missing.
         */
        @JsonField
        public Data biographical;

        @JsonField
        public Data registration;

        @JsonField
        public Data front;

        @JsonField
        public Data back;

        public Data() {
        }
    }

    @JsonEntity
    public static final class Pan {

        /**
         * Номер карты - начало
         */
        @JsonField
        public String prefix;

        /**
         * Номер карты - окончание
         */
        @JsonField
        public String suffix;

        public Pan() {
            super();
        }
    }
}
