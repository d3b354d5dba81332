package com.yandex.mobile.drive.model.entity;

import c.j.a.e_2;
import c.j.a.f_2;

/**
 * Тип действия на сообщении.
 *
 */
@e_2
public final class PostAction {

    public PostAction() {
        super();
    }

    @f_2
    public String id;
    @f_2
    public LeadMessage.Action.ActionType type;

    /**
     * Starts non-null so toPostAction can set card and document fields on it directly.
     */
    @f_2
    public Data data = new Data();

    @e_2
    public static final class Data {

        /**
         * Контент фотографии
         */
        @f_2
        public String content;

        @f_2
        public Photo.ScanResult[] scanners;

        /**
         * Holds only the first six and the last four characters of the card number.
         */
        @f_2
        public Pan pan;

        /**
         * ИД платежной карты в платежном сервисе
         */
        @f_2
        public String payment_id;

        /**
         * biographical and registration are set for Passport, front and back for License. Each is
         * null when its photo is missing.
         */
        @f_2
        public Data biographical;

        @f_2
        public Data registration;

        @f_2
        public Data front;

        @f_2
        public Data back;

        public Data() {
        }
    }

    @e_2
    public static final class Pan {

        /**
         * Номер карты - начало
         */
        @f_2
        public String prefix;

        /**
         * Номер карты - окончание
         */
        @f_2
        public String suffix;

        public Pan() {
            super();
        }
    }
}
