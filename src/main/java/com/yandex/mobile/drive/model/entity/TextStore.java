/*
 * Holds promo landings as raw JSON values until parseLandings turns each one into a typed
 * CommonLanding subclass, chosen by its "type" string. getMappedLandings returns nothing until
 * parseLandings has run. The list is never cleared, so a second call appends every landing again.
 * Input order is kept, and elements with unknown types or errors are dropped one by one.
 */
package com.yandex.mobile.drive.model.entity;

import android.graphics.Color;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;
import com.jsoniter.any.Any;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

/**
 * Содержимое промо-страниц
 */
@JsonEntity
public final class TextStore {

    /**
     * Kept as raw values because each element's target class is known only after its type field is
     * read.
     */
    @JsonField
    public Any[] landings;

    /**
     * Filled only by parseLandings.
     */
    public ArrayList<CommonLanding> mappedLandinds = new ArrayList<CommonLanding>();

    public final ArrayList<CommonLanding> getMappedLandings() {
        return this.mappedLandinds;
    }

    /**
     * Returns this so it can be chained after deserialisation.
     */
    public final TextStore parseLandings() {
        final Any[] landings = this.landings;
        if (landings != null) {
            for (final Any raw : landings) {
                try {
                    // An element whose type lookup or conversion throws is caught below and
                    // skipped. The remaining elements are still parsed.
                    final String type = raw.get("type").toString();
                    CommonLanding landing = null;

                    // Dispatches on the exact wire name. For example, "radar_start" becomes
                    // Scanner and "common_bbcode" becomes Landing.
                    if (Intrinsics.areEqual(type, LandingType.Common.apiName)) {
                        landing = raw.as(Landing.class);
                    } else if (Intrinsics.areEqual(type, LandingType.Plus.apiName)) {
                        landing = raw.as(Plus.class);
                    } else if (Intrinsics.areEqual(type, LandingType.Porsche.apiName)) {
                        landing = raw.as(Porsche.class);
                    } else if (Intrinsics.areEqual(type, LandingType.Business.apiName)) {
                        landing = raw.as(Business.class);
                    } else if (Intrinsics.areEqual(type, LandingType.Night.apiName)) {
                        landing = raw.as(Night.class);
                    } else if (Intrinsics.areEqual(type, LandingType.Filter.apiName)) {
                        landing = raw.as(Filter.class);
                    } else if (Intrinsics.areEqual(type, LandingType.Scanner.apiName)) {
                        landing = raw.as(Scanner.class);
                    } else if (Intrinsics.areEqual(type, LandingType.Velar.apiName)) {
                        landing = raw.as(Velar.class);
                    }

                    // An unrecognised type leaves landing null, so that element is silently
                    // skipped.
                    if (landing != null) {
                        mappedLandinds.add(landing);
                    }
                } catch (final Throwable exc) {
                    exc.printStackTrace();
                }
            }
        }

        return this;
    }

    /**
     * Landing types as sent in the {@code type} field
     */
    public enum LandingType {
        /**
         * Wire values used only for the dispatch in parseLandings. Common maps to the Landing
         * class, not to CommonLanding.
         */
        Common("common_bbcode"),
        Plus("plus"),
        Porsche("porsche_start"),
        Business("business_start"),
        Night("night_parking_restricted"),
        Filter("filters_start"),
        Scanner("radar_start"),
        Velar("velar");

        public final String apiName;

        LandingType(String apiName) {
            this.apiName = apiName;
        }
    }

    /**
     * Fields every landing shares. The class is left non-final so each landing subclass adds its
     * own fields on top.
     */
    @SuppressWarnings("UnnecessaryInterfaceModifier")
    @JsonEntity
    public static class CommonLanding {

        @JsonField
        public String type;

        @JsonField
        public String id;

        @JsonField
        public String title;

        @JsonField
        public String body;

        public final String getBody() {
            return body;
        }

        public final String getTitle() {
            return title;
        }

        public final String getId() {
            return id;
        }
    }

    @SuppressWarnings({"unused", "UnnecessaryInterfaceModifier"})
    @JsonEntity
    public static final class Porsche extends CommonLanding {
        // Nested prompt with a message and the texts for accept and decline buttons.
        @JsonField
        public Data personal_data;

        public final Data getPersonalData() {
            return personal_data;
        }

        @JsonEntity
        public static final class Data {

            @JsonField
            public String message;

            @JsonField
            public String decline_button;

            @JsonField
            public String accept_button;


            public final String getMessage() {
                return message;
            }

            public final String getDeclineButton() {
                return decline_button;
            }

            public final String getAcceptButton() {
                return accept_button;
            }
        }
    }

    @JsonEntity
    public static final class Plus extends CommonLanding {
        /**
         * Defaults to an empty array, so getPoints is non-null unless the JSON sets it to null.
         */
        @JsonField
        public String[] points = new String[0];

        @JsonField
        public String button;


        public final String[] getPoints() {
            return points;
        }


        public final String getButton() {
            return button;
        }
    }

    @JsonEntity
    public static final class Scanner extends CommonLanding {
        @JsonField
        public String button;

        public final String getButton() {
            return button;
        }
    }

    @SuppressWarnings({"unused", "UnnecessaryInterfaceModifier"})
    @JsonEntity
    public static final class Velar extends CommonLanding {
        // Same empty-array default as in Plus.
        @JsonField
        public String[] points = new String[0];

        @JsonField
        public String button;


        public final String[] getPoints() {
            return points;
        }

        public final String getButton() {
            return button;
        }
    }

    @SuppressWarnings({"unused", "UnnecessaryInterfaceModifier"})
    @JsonEntity
    public static final class Night extends CommonLanding {
        @JsonField
        public String button;

        public final String getButton() {
            return button;
        }
    }

    @SuppressWarnings({"unused", "UnnecessaryInterfaceModifier"})
    @JsonEntity
    public static final class Filter extends CommonLanding {
        @JsonField
        public String button;
    }

    @SuppressWarnings({"unused", "UnnecessaryInterfaceModifier"})
    @JsonEntity
    public static final class Business extends CommonLanding {
        @JsonField
        public String next_button;

        public final String getNextButton() {
            return next_button;
        }
    }

    /**
     * Landing for the "common_bbcode" type. Its two colours are hex strings, each with its own
     * transparency between 0 and 1.
     */
    @SuppressWarnings({"unused", "UnnecessaryInterfaceModifier"})
    @JsonEntity
    public static final class Landing extends CommonLanding {

        @JsonField
        public String color1;

        @JsonField
        public String color2;

        @JsonField
        public Float transparence1;

        @JsonField
        public Float transparence2;

        @JsonField
        public String button;

        @JsonField
        public String button_color;

        // Has no default, unlike Plus and Velar, so getPoints may return null.
        @JsonField
        public String[] points;


        public final String getButton() {
            return button;
        }

        public final String[] getPoints() {
            return points;
        }

        // Clamps the transparency to 0..1 and scales it to 0..255; null means fully opaque. It
        // prefixes that alpha as two hex digits and parses "#AARRGGBB". For example, "#FF0000"
        // with 0.5 gives alpha 127, then "7f", then "#7fFF0000". A null colour uses fallback.
        // Fallback must be a valid six-digit hex without '#', or the catch itself throws.
        public final int toArgbColor(String bbcodeColor, final Float alphaTransparence, String fallback) {
            int argbColor;
            try {
                final int alpha = (int) ((alphaTransparence != null ? Math.min(Math.max(alphaTransparence, 0.0F), 1.0F) : 1.0F) * 255.0F);
                String color = bbcodeColor != null ? bbcodeColor : fallback;
                color = StringsKt.replace(color, "#", "", false);
                String alphaHex = Integer.toHexString(alpha);
                // Pads small alphas: 0.02 gives 5, written as "05". Without the pad the string
                // would have seven hex digits and fail to parse.
                if (alphaHex.length() < 2) {
                    alphaHex = "0" + alphaHex;
                }
                argbColor = Color.parseColor("#" + alphaHex + color);
            } catch (final Throwable exc) {
                // On any parse failure the fallback is used fully opaque, and the requested
                // transparency is ignored.
                exc.printStackTrace();
                //default value
                argbColor = Color.parseColor("#" + fallback);
            }

            return argbColor;
        }

        // Always opaque, and white when button_color is missing or invalid.
        public final int getButtonColor() {
            return toArgbColor(button_color, 1.0f, "FFFFFF");
        }

        // Uses transparence1, and black when color1 is missing or invalid.
        public final int getColor1Argb() {
            return toArgbColor(color1, transparence1, "000000");
        }

        public final int getColor2Argb() {
            // An empty string counts as unspecified too. The fallback returns the full color1
            // result, including transparence1, so transparence2 is then ignored.
            final String color2 = this.color2;

            // falls back to color1 when color2 is not specified
            return ((color2 != null) && (color2.length()) != 0) ? toArgbColor(color2, transparence2, "000000") : getColor1Argb();


        }
    }
}
