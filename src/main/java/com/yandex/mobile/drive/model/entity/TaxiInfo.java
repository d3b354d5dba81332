/*
 * Reads taxi options from JSON and builds a one-line price description from the first option.
 */
package com.yandex.mobile.drive.model.entity;

import com.yandex.mobile.drive.R;

import app.drive.common.DriveSdkConfig;
import app.ui.util.ViewUtilsKt;
import app.json.annotation.JsonField;
import app.json.annotation.JsonIgnore;
import app.json.annotation.JsonEntity;

@JsonEntity
public final class TaxiInfo {
    @JsonField
    public Option[] options = new Option[0];
    /**
     * Both texts come from the same first option. With "350" and "Comfort" the string resource
     * taxi_price_format combines them. If only one text is present it is returned alone, and with
     * neither, or when firstOrNull yields no option, the result is null.
     */
    @JsonIgnore
    public final String getPriceDescription() {
        String result;
        Option priceOption = ViewUtilsKt.firstOrNull(this.options);
        String priceText = priceOption != null ? priceOption.price_text : null;
        Option classOption = ViewUtilsKt.firstOrNull(this.options);
        String classText = classOption != null ? classOption.class_text : null;
        if (priceText == null || classText == null) {
            result = priceText == null ? classText : priceText;
        } else {
            result = DriveSdkConfig.Companion.getContext().getString(R.string.taxi_price_format, priceText, classText);
        }
        return result;
    }

    @JsonEntity
    public static final class Option {
        @JsonField
        public String class_text;
        @JsonField
        public String price_text;
        /**
         * Starts at 0, not null, before the mapper fills it.
         */
        @JsonField(value = "min_price")
        public Integer minimalPrice = 0;
        @JsonField(value = "waiting_time")
        public float waitingSeconds;
    }

    /** How the API's answer of this kind is read: see app.api.ApiConfig. */
    public static app.api.ValueMapper<TaxiInfo> conflating() {
        return app.api.ValueMapper.of(TaxiInfo.class);
    }
}
