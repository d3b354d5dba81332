/*
 * Defines landing screen shapes: a shared base with body, id, title and type, plus subclasses. The
 * subclasses add button text, color and style settings, bullet points, or a nested personal data
 * prompt. The landings array keeps raw JSON elements, and nothing in this file converts an element
 * into one of the subclasses. ButtonDto repeats the four button keys of LandingDto for the extra
 * buttons it lists.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;
import com.jsoniter.any.Any;

/**
 * landings is parsed as Any[], not as the LandingInfoDto subclasses declared below.
 * setLandings replaces the whole array.
 */
@JsonEntity
public final class LandingsInfoDto {
    @JsonField
    public Any[] landings;

    /**
     * Adds one button label to the base fields.
     */
    @JsonEntity
    public static final class NightDto extends LandingInfoDto {
        @JsonField
        public String button;

        public final String getButton() {
            return this.button;
        }
    }

    /**
     * Same shape as NightDto: one button label on top of the base fields.
     */
    @JsonEntity
    public static final class FilterDto extends LandingInfoDto {
        @JsonField
        public String button;

        public final String getButton() {
            return this.button;
        }
    }

    /**
     * Reads its single button label from next_button rather than button.
     */
    @JsonEntity
    public static final class BusinessDto extends LandingInfoDto {
        @JsonField("next_button")
        public String nextButton;

        public final String getNextButton() {
            return this.nextButton;
        }
    }

    /**
     * Adds a button label and an array of bullet point strings.
     */
    @JsonEntity
    public static final class PlusDto extends LandingInfoDto {
        @JsonField
        public String button;
        @JsonField
        public String[] points;

        public final String getButton() {
            return this.button;
        }

        public final String[] getPoints() {
            return this.points;
        }
    }

    @JsonEntity
    public static final class PorscheDto extends LandingInfoDto {
        /**
         * A nested prompt read from personal_data, with a message and accept and decline labels;
         * it has no initializer, so it starts null.
         */
        @JsonField("personal_data")
        public DataDto personalData;

        @JsonEntity
        public static final class DataDto {
            @JsonField
            public String message;
            @JsonField("accept_button")
            public String acceptButton;
            @JsonField("decline_button")
            public String declineButton;

            public final String getAcceptButton() {
                return this.acceptButton;
            }

            public final String getDeclineButton() {
                return this.declineButton;
            }

            public final String getMessage() {
                return this.message;
            }
        }

        public final DataDto getPersonalData() {
            return this.personalData;
        }
    }

    /**
     * The fullest landing shape. It has a main button whose color, type and style stay raw
     * strings, a closable flag, two colors with transparence values, an icon, bullet points and
     * further buttons.
     */
    @JsonEntity
    public static final class LandingDto extends LandingInfoDto {
        @JsonField("button")
        public String button;
        @JsonField("button_color")
        public String buttonColor;
        @JsonField("button_type")
        public String buttonTypeString;
        @JsonField("button_style")
        public String buttonStyleString;
        /**
         * A boxed Boolean, so isClosable() can return null and callers must handle three states.
         */
        @JsonField("is_closable")
        public Boolean isClosable;
        @JsonField
        public String color1;
        @JsonField
        public String color2;
        @JsonField
        public String icon;
        @JsonField
        public String[] points;
        @JsonField
        public Float transparence1;
        @JsonField
        public Float transparence2;
        @JsonField("other_buttons")
        public ButtonDto[] otherButtons;

        public final String getButton() {
            return this.button;
        }

        public final String getButtonColor() {
            return this.buttonColor;
        }

        /**
         * Returns the raw style string; no mapping to an enum happens here.
         */
        public final String getButtonStyle() {
            return this.buttonStyleString;
        }

        public final String getButtonType() {
            return this.buttonTypeString;
        }

        public final String getColor1() {
            return this.color1;
        }

        public final String getColor2() {
            return this.color2;
        }

        public final String getIcon() {
            return this.icon;
        }

        /**
         * Returns the stored array itself, not a copy.
         */
        public final ButtonDto[] getOtherButtons() {
            return this.otherButtons;
        }

        public final String[] getPoints() {
            return this.points;
        }

        public final Float getTransparence1() {
            return this.transparence1;
        }

        public final Float getTransparence2() {
            return this.transparence2;
        }

        public final Boolean isClosable() {
            return this.isClosable;
        }
    }

    /**
     * Base for every landing subclass. It is non-final so they can extend it, and its getters are
     * final so subclasses cannot change how the base fields are read.
     */
    @JsonEntity
    public static class LandingInfoDto {
        @JsonField
        public String body;
        @JsonField
        public String id;
        @JsonField
        public String title;
        @JsonField
        public String type;

        public final String getBody() {
            return this.body;
        }

        public final String getId() {
            return this.id;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getType() {
            return this.type;
        }
    }

    /**
     * Carries the same four JSON keys as the button fields of LandingDto, for entries in
     * other_buttons.
     */
    @JsonEntity
    public static final class ButtonDto {
        @JsonField("button")
        public String button;
        @JsonField("button_color")
        public String buttonColor;
        @JsonField("button_type")
        public String buttonTypeString;
        @JsonField("button_style")
        public String buttonStyleString;

        public final String getButton() {
            return this.button;
        }

        public final String getButtonColor() {
            return this.buttonColor;
        }

        public final String getButtonStyle() {
            return this.buttonStyleString;
        }

        public final String getButtonType() {
            return this.buttonTypeString;
        }
    }

    /**
     * Returns the stored array itself, so changes the caller makes to its elements are visible
     * here.
     */
    public final Any[] getLandings() {
        return this.landings;
    }

    public final void setLandings(Any[] benefitsModelArr) {
        this.landings = benefitsModelArr;
    }
}
