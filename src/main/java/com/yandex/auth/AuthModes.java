package com.yandex.auth;

import java.util.Map;

/**
 * Available auth modes.
 * Is used to fill {@link ConfigData#mAuthMode} flags that is used in {@link ConfigData#toFilter()}.
 */
public final class AuthModes {

    /**
     * Auth mode flag which used to show login authorization.
     */
    public static final int FLAG_LOGIN = 2;

    /**
     * Auth mode flag which used to show team authorization.
     */
    public static final int FLAG_TEAM = 4;

    /**
     * Auth mode flag which used to show social networks.
     */
    public static final int FLAG_SOCIAL = 8;

    /**
     * Auth mode flag which used to show phone number auth.
     */
    public static final int FLAG_PHONE = 16;

    /**
     * Auth mode flag which used to show external mail auth.
     */
    public static final int FLAG_EXTERNAL_MAIL = 32;

    /**
     * String representation of {@link #FLAG_LOGIN}.
     */
    public static final String LOGIN_NAME = "login";
    /**
     * String representation of {@link #FLAG_TEAM}.
     */
    public static final String TEAM_NAME = "team";
    /**
     * String representation of {@link #FLAG_SOCIAL}.
     */
    public static final String SOCIAL_NAME = "social";
    /**
     * String representation of {@link #FLAG_PHONE}.
     */
    public static final String PHONE_NAME = "phone";
    /**
     * String representation of {@link #FLAG_EXTERNAL_MAIL}.
     */
    public static final String EXTERNAL_MAIL_NAME = "external_mail";

    public static final Map<String, Integer> NAME_TO_MODE =
            new androidx.collection.ArrayMap<>();
    public static final Map<Integer, String> MODE_TO_NAME =
            new androidx.collection.ArrayMap<>();

    static {
        NAME_TO_MODE.put(LOGIN_NAME, FLAG_LOGIN);
        NAME_TO_MODE.put(TEAM_NAME, FLAG_TEAM);
        NAME_TO_MODE.put(SOCIAL_NAME, FLAG_SOCIAL);
        NAME_TO_MODE.put(PHONE_NAME, FLAG_PHONE);
        NAME_TO_MODE.put(EXTERNAL_MAIL_NAME, FLAG_EXTERNAL_MAIL);

        MODE_TO_NAME.put(FLAG_LOGIN, LOGIN_NAME);
        MODE_TO_NAME.put(FLAG_TEAM, TEAM_NAME);
        MODE_TO_NAME.put(FLAG_SOCIAL, SOCIAL_NAME);
        MODE_TO_NAME.put(FLAG_PHONE, PHONE_NAME);
        MODE_TO_NAME.put(FLAG_EXTERNAL_MAIL, EXTERNAL_MAIL_NAME);
    }

    /**
     * Converts string representation of auth mode to corresponding mode int value.
     *
     * @param modeName auth mode name
     * @return auth mode int value
     */
    public static int modeFromName(String modeName) {
        if (modeName == null || modeName.isEmpty()) {
            // return default flag if modeName was null or empty
            return FLAG_LOGIN;
        }

        Integer modeValue = NAME_TO_MODE.get(modeName);
        return modeValue == null ? FLAG_LOGIN : modeValue;
    }

    /**
     * Converts auth mode int value to corresponding string representation.
     *
     * @param mode auth mode int value
     * @return string representation of auth mode
     */
    public static String nameFromMode(int mode) {
        String modeName = MODE_TO_NAME.get(mode);
        return modeName == null ? LOGIN_NAME : modeName;
    }

    /**
     * Checks if given auth modes is equals to flag.
     *
     * @param mode auth mode
     * @param flag auth mode flag
     * @return true if auth mode equals flag, else false
     */
    public static boolean equalsMode(int mode, int flag) {
        return mode == flag;
    }

    /**
     * Checks the given flag in auth mode flags.
     *
     * @param mode auth mode flags
     * @param flag auth mode flag
     * @return true if flag was found in auth mode flags, else false
     */
    public static boolean hasFlag(int mode, int flag) {
        return ((mode & flag) == flag);
    }
}
