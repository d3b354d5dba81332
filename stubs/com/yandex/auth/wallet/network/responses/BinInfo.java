// Stand-in for the card wallet SDK's card-look answer of the bin lookup (bank name, colours, logo), missing
// from this checkout. Also the placeholder the binding screen shows before a lookup.
package com.yandex.auth.wallet.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class BinInfo {
    @SerializedName("name")
    public String name;
    /** Background colour of the card, "#RRGGBB". */
    @SerializedName("color")
    public String color;
    /** Colour of the text and controls on the card, "#RRGGBB". */
    @SerializedName("text_color")
    public String textColor;
    /** Gradient stops of the background, used when no single colour is given. */
    @SerializedName("colors")
    public Map<String, String> colors;
    @SerializedName("gradient")
    public Gradient gradient;
    @SerializedName("logo_url")
    public String logoUrl;
    @SerializedName("image_key")
    public String imageKey;

    public BinInfo(String name, String color, String textColor) {
        this.name = name;
        this.color = color;
        this.textColor = textColor;
    }

    public Map<String, String> getColors() {
        return colors;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getImageUrl() {
        return logoUrl;
    }

    public static class Gradient {
        @SerializedName("angle")
        public int angle;
    }
}
