/*
 * Models the landings the app can show as immutable value objects under one abstract base.
 * LandingInfo holds an id and a title. Each final subclass adds its own text, button and list
 * fields, stores its own copies of id and title, and overrides getId and getTitle to return them.
 * Every subclass checks its required arguments for null after the super call, and defines equals,
 * hashCode and toString over all the fields it stores. CommonLanding also nests ButtonInfo and the
 * enums whose string values name button actions, button styles and a special car type.
 */
package app.quarenor;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Being abstract, it is only created through a subclass, and it has no equals or hashCode of its
 * own; each subclass supplies value equality.
 */
public abstract class LandingInfo {
    /**
     * These base fields get the same id and title that each subclass stores again in its own
     * same-named fields. Reading through a LandingInfo reference gives these fields, and reading
     * through a subclass reference gives the subclass copies. Both hold equal values.
     */
    public final String id;
    public final String title;

    /**
     * body and the final marker are accepted but not stored, and every subclass here passes null
     * for the marker.
     */
    public LandingInfo(String id, String title, String body, DefaultConstructorMarker defaultConstructorMarker) {
        this.id = id;
        this.title = title;
    }

    /**
     * Carries the largest payload: title, body, two int colours, a list of points, a main button,
     * further buttons, a closable flag, and an optional type and icon URL.
     */
    public static final class CommonLanding extends LandingInfo {
        public final String body;
        public final int color1;
        public final int color2;
        /**
         * The main button is required; otherButtons may be empty but not null.
         */
        public final ButtonInfo button;
        public final boolean isClosable;
        /**
         * id may be null here, because the constructor checks only title, body, points, button and
         * otherButtons.
         */
        public final String id;
        public final String title;
        public final List<String> points;
        public final List<ButtonInfo> otherButtons;
        /**
         * type and iconUrl are never checked, so either may be null; equals and hashCode both
         * handle null.
         */
        public final String type;
        public final String iconUrl;

        /**
         * Describes one button: its label, an int colour, a style and the action a tap triggers.
         * All four take part in equals and hashCode.
         */
        public static final class ButtonInfo {
            public final ButtonActionType actionType;
            public final int color;
            public final ButtonStyle style;
            public final String text;

            /**
             * The three reference arguments must be non-null. The error names the last two
             * buttonStyle and buttonActionType, not style and actionType.
             */
            public ButtonInfo(String text, int color, ButtonStyle style, ButtonActionType actionType) {
                if (text == null) {
                    Intrinsics.checkNotNullParameter(null, "text");
                    throw null;
                }
                if (style == null) {
                    Intrinsics.checkNotNullParameter(null, "buttonStyle");
                    throw null;
                }
                if (actionType == null) {
                    Intrinsics.checkNotNullParameter(null, "buttonActionType");
                    throw null;
                }
                this.text = text;
                this.color = color;
                this.style = style;
                this.actionType = actionType;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                // An object equals itself at once; otherwise the other object must be a ButtonInfo
                // whose text, colour, style and action all match.
                if (this != obj) {
                    if (obj instanceof ButtonInfo) {
                        ButtonInfo buttonInfo = (ButtonInfo) obj;
                        // The enum fields compare by identity, since each enum constant is a
                        // single instance.
                        if (Intrinsics.areEqual(this.text, buttonInfo.text) && this.color == buttonInfo.color && Intrinsics.areEqual(this.style, buttonInfo.style) && Intrinsics.areEqual(this.actionType, buttonInfo.actionType)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override // java.lang.Object
            public int hashCode() {
                String str = this.text;
                int i = 0;
                // Folds the fields as ((text * 31 + color) * 31 + style) * 31 + action, with 0 for
                // a null reference. For example, hashes 1, 2, 3 and 4 give ((31 + 2) * 31 + 3) *
                // 31 + 4 = 31810. Enum hashCode is identity-based, so the result can differ
                // between runs and is only meaningful in memory.
                int hashCode = ((str != null ? str.hashCode() : 0) * 31 + this.color) * 31;
                ButtonStyle buttonStyle = this.style;
                int hashCode2 = (hashCode + (buttonStyle != null ? buttonStyle.hashCode() : 0)) * 31;
                ButtonActionType buttonActionType = this.actionType;
                if (buttonActionType != null) {
                    i = buttonActionType.hashCode();
                }
                return hashCode2 + i;
            }

            @Override // java.lang.Object
            public String toString() {
                // The printed labels buttonColor, buttonStyle and buttonActionType differ from the
                // field names color, style and actionType.
                StringBuilder sb = new StringBuilder("Button(text=");
                sb.append(this.text);
                sb.append(", buttonColor=");
                sb.append(this.color);
                sb.append(", buttonStyle=");
                sb.append(this.style);
                sb.append(", buttonActionType=");
                sb.append(this.actionType);
                sb.append(")");
                return sb.toString();
            }
        }

        /**
         * Each constant carries a string value; Cancel's is cancel_action rather than its
         * lower-cased name. The declaration order fixes the ordinals, which ButtonActionSwitchMap
         * reads when it initialises. Reordering the constants keeps that map matching, while a new
         * constant maps to 0 there.
         */
        public enum ButtonActionType {
            Close("close"),
            Pay("pay"),
            Support("support"),
            Continue("continue"),
            Cancel("cancel_action");
            
            /**
             * The string form of the action; this enum defines no lookup from a string back to a
             * constant.
             */
            public final String value;

            ButtonActionType(String value) {
                this.value = value;
            }
        }

        /**
         * Two button styles, Solid and Bordered, each paired with its lower-case string value.
         */
        public enum ButtonStyle {
            Solid("solid"),
            Bordered("bordered");
            
            public final String value;

            ButtonStyle(String value) {
                this.value = value;
            }
        }

        /**
         * Holds one constant, SpecialCar, with the string value special_car.
         */
        public enum SpecialCarType {
            SpecialCar("special_car");
            
            public final String value;

            SpecialCarType(String value) {
                this.value = value;
            }
        }

        public CommonLanding(String id, String title, String body, int color1, int color2, List<String> points, ButtonInfo button, List<ButtonInfo> otherButtons, boolean isClosable, String type, String iconUrl) {
            // Java requires the super call first, so the base id and title are set before the null
            // checks run. If a check fails, it throws and the partly built object is never
            // returned.
            super(id, title, body, null);
            if (title == null) {
                Intrinsics.checkNotNullParameter(null, "title");
                throw null;
            }
            if (body == null) {
                Intrinsics.checkNotNullParameter(null, "body");
                throw null;
            }
            if (points == null) {
                Intrinsics.checkNotNullParameter(null, "points");
                throw null;
            }
            if (button == null) {
                Intrinsics.checkNotNullParameter(null, "button");
                throw null;
            }
            if (otherButtons == null) {
                Intrinsics.checkNotNullParameter(null, "otherButtons");
                throw null;
            }
            // The lists are stored as given, not copied. If a caller later changes a mutable list,
            // this landing's equals and hashCode results change with it.
            this.id = id;
            this.title = title;
            this.body = body;
            this.color1 = color1;
            this.color2 = color2;
            this.points = points;
            this.button = button;
            this.otherButtons = otherButtons;
            this.isClosable = isClosable;
            this.type = type;
            this.iconUrl = iconUrl;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            // Same-reference objects are equal at once. Otherwise all eleven fields must match,
            // with the lists compared element by element in order under List.equals.
            if (this != obj) {
                if (obj instanceof CommonLanding) {
                    CommonLanding commonLanding = (CommonLanding) obj;
                    // id and title are read through getId and getTitle, which this class overrides
                    // to return its own fields.
                    if (Intrinsics.areEqual(getId(), commonLanding.getId()) && Intrinsics.areEqual(getTitle(), commonLanding.getTitle()) && Intrinsics.areEqual(this.body, commonLanding.body) && this.color1 == commonLanding.color1 && this.color2 == commonLanding.color2 && Intrinsics.areEqual(this.points, commonLanding.points) && Intrinsics.areEqual(this.button, commonLanding.button) && Intrinsics.areEqual(this.otherButtons, commonLanding.otherButtons) && this.isClosable == commonLanding.isClosable && Intrinsics.areEqual(this.type, commonLanding.type) && Intrinsics.areEqual(this.iconUrl, commonLanding.iconUrl)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Overrides the base getter to return this class's own id field; equals, hashCode and
         * toString all read id through it.
         */
        @Override // app.quarenor.LandingInfo
        public String getId() {
            return this.id;
        }

        @Override // app.quarenor.LandingInfo
        public String getTitle() {
            return this.title;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Folds the eleven fields in equals order: the running total is multiplied by 31 and
            // the next field's hash is added, with 0 for null. color1 and color2 add their int
            // values, and isClosable adds 1 or 0. Suppose every reference field adds 0, the
            // colours are 2 and 3, and isClosable is true. The colour step gives (2 * 31 + 3) * 31
            // = 2015, three more * 31 steps give 60028865, and adding 1 then * 31 gives
            // 1860894846. The last * 31 overflows int and wraps to 1853165378.
            String id = getId();
            int i = 0;
            int hashCode = (id != null ? id.hashCode() : 0) * 31;
            String title = getTitle();
            int hashCode2 = (hashCode + (title != null ? title.hashCode() : 0)) * 31;
            String str = this.body;
            int hashCode3 = (((hashCode2 + (str != null ? str.hashCode() : 0)) * 31 + this.color1) * 31 + this.color2) * 31;
            List<String> list = this.points;
            int hashCode4 = (hashCode3 + (list != null ? list.hashCode() : 0)) * 31;
            ButtonInfo buttonInfo = this.button;
            int hashCode5 = (hashCode4 + (buttonInfo != null ? buttonInfo.hashCode() : 0)) * 31;
            List<ButtonInfo> list2 = this.otherButtons;
            int hashCode6 = (hashCode5 + (list2 != null ? list2.hashCode() : 0)) * 31;
            int i3 = this.isClosable ? 1 : 0;
            int i5 = (hashCode6 + i3) * 31;
            String str2 = this.type;
            int i6 = (i5 + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.iconUrl;
            if (str3 != null) {
                i = str3.hashCode();
            }
            return i6 + i;
        }

        @Override // java.lang.Object
        public String toString() {
            // Prints all eleven fields under their own names inside CommonLanding(...).
            StringBuilder sb = new StringBuilder("CommonLanding(id=");
            sb.append(getId());
            sb.append(", title=");
            sb.append(getTitle());
            sb.append(", body=");
            sb.append(this.body);
            sb.append(", color1=");
            sb.append(this.color1);
            sb.append(", color2=");
            sb.append(this.color2);
            sb.append(", points=");
            sb.append(this.points);
            sb.append(", button=");
            sb.append(this.button);
            sb.append(", otherButtons=");
            sb.append(this.otherButtons);
            sb.append(", isClosable=");
            sb.append(this.isClosable);
            sb.append(", type=");
            sb.append(this.type);
            sb.append(", iconUrl=");
            sb.append(this.iconUrl);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * A landing with id, title, body and a single button label, all strings; of these, only id may
     * be null.
     */
    public static final class FilterLanding extends LandingInfo {
        public final String id;
        public final String title;
        public final String body;
        public final String button;

        public FilterLanding(String id, String title, String body, String button) {
            super(id, title, body, null);
            if (title == null) {
                Intrinsics.checkNotNullParameter(null, "title");
                throw null;
            }
            if (body == null) {
                Intrinsics.checkNotNullParameter(null, "body");
                throw null;
            }
            if (button == null) {
                Intrinsics.checkNotNullParameter(null, "button");
                throw null;
            }
            this.id = id;
            this.title = title;
            this.body = body;
            this.button = button;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            // Equal when the other object is a FilterLanding with matching id, title, body and
            // button; a null id on both sides counts as a match.
            if (this != obj) {
                if (obj instanceof FilterLanding) {
                    FilterLanding filterLanding = (FilterLanding) obj;
                    if (Intrinsics.areEqual(getId(), filterLanding.getId()) && Intrinsics.areEqual(getTitle(), filterLanding.getTitle()) && Intrinsics.areEqual(this.body, filterLanding.body) && Intrinsics.areEqual(this.button, filterLanding.button)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override // app.quarenor.LandingInfo
        public String getId() {
            return this.id;
        }

        @Override // app.quarenor.LandingInfo
        public String getTitle() {
            return this.title;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Equivalent to ((id * 31 + title) * 31 + body) * 31 + button, with 0 for null. For
            // example, a null id with title, body and button hashes 1, 2 and 3 gives ((0 + 1) * 31
            // + 2) * 31 + 3 = 1026.
            String id = getId();
            int i = 0;
            int hashCode = (id != null ? id.hashCode() : 0) * 31;
            String title = getTitle();
            int hashCode2 = title != null ? title.hashCode() : 0;
            String str = this.body;
            int hashCode3 = str != null ? str.hashCode() : 0;
            String str2 = this.button;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return (((hashCode2 + hashCode) * 31) + hashCode3) * 31 + i;
        }

        @Override // java.lang.Object
        public String toString() {
            // The printed prefix is Filter, not the full class name.
            StringBuilder sb = new StringBuilder("Filter(id=");
            sb.append(getId());
            sb.append(", title=");
            sb.append(getTitle());
            sb.append(", body=");
            sb.append(this.body);
            sb.append(", button=");
            sb.append(this.button);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Same shape as FilterLanding: id, title, body and button strings, with only id allowed to be
     * null. The two never equal each other, because each equals requires its own class.
     */
    public static final class NightLanding extends LandingInfo {
        public final String id;
        public final String title;
        public final String body;
        public final String button;

        public NightLanding(String id, String title, String body, String button) {
            super(id, title, body, null);
            if (title == null) {
                Intrinsics.checkNotNullParameter(null, "title");
                throw null;
            }
            if (body == null) {
                Intrinsics.checkNotNullParameter(null, "body");
                throw null;
            }
            if (button == null) {
                Intrinsics.checkNotNullParameter(null, "button");
                throw null;
            }
            this.id = id;
            this.title = title;
            this.body = body;
            this.button = button;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            // Uses early returns but tests the same four fields in the same order as
            // FilterLanding.equals.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NightLanding)) {
                return false;
            }
            NightLanding nightLanding = (NightLanding) obj;
            return Intrinsics.areEqual(getId(), nightLanding.getId()) && Intrinsics.areEqual(getTitle(), nightLanding.getTitle()) && Intrinsics.areEqual(this.body, nightLanding.body) && Intrinsics.areEqual(this.button, nightLanding.button);
        }

        @Override // app.quarenor.LandingInfo
        public String getId() {
            return this.id;
        }

        @Override // app.quarenor.LandingInfo
        public String getTitle() {
            return this.title;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Uses the same fold as FilterLanding, so a NightLanding and a FilterLanding with the
            // same four strings hash alike even though they are not equal.
            String id = getId();
            int i = 0;
            int hashCode = (id != null ? id.hashCode() : 0) * 31;
            String title = getTitle();
            int hashCode2 = title != null ? title.hashCode() : 0;
            String str = this.body;
            int hashCode3 = str != null ? str.hashCode() : 0;
            String str2 = this.button;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return (((hashCode2 + hashCode) * 31) + hashCode3) * 31 + i;
        }

        @Override // java.lang.Object
        public String toString() {
            // The printed prefix is Night, followed by the four fields under their own names.
            StringBuilder sb = new StringBuilder("Night(id=");
            sb.append(getId());
            sb.append(", title=");
            sb.append(getTitle());
            sb.append(", body=");
            sb.append(this.body);
            sb.append(", button=");
            sb.append(this.button);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Like NightLanding, except that its button label field is named nextButton; id may be null.
     */
    public static final class BusinessLanding extends LandingInfo {
        public final String id;
        public final String title;
        public final String body;
        public final String nextButton;

        public BusinessLanding(String id, String title, String body, String nextButton) {
            super(id, title, body, null);
            if (title == null) {
                Intrinsics.checkNotNullParameter(null, "title");
                throw null;
            }
            if (body == null) {
                Intrinsics.checkNotNullParameter(null, "body");
                throw null;
            }
            if (nextButton == null) {
                Intrinsics.checkNotNullParameter(null, "nextButton");
                throw null;
            }
            this.id = id;
            this.title = title;
            this.body = body;
            this.nextButton = nextButton;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BusinessLanding)) {
                return false;
            }
            BusinessLanding businessLanding = (BusinessLanding) obj;
            // Matches on id, title, body and nextButton, with getId and getTitle reading this
            // class's own fields.
            return Intrinsics.areEqual(getId(), businessLanding.getId()) && Intrinsics.areEqual(getTitle(), businessLanding.getTitle()) && Intrinsics.areEqual(this.body, businessLanding.body) && Intrinsics.areEqual(this.nextButton, businessLanding.nextButton);
        }

        @Override // app.quarenor.LandingInfo
        public String getId() {
            return this.id;
        }

        @Override // app.quarenor.LandingInfo
        public String getTitle() {
            return this.title;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Folds id, title, body and nextButton with the same 31-based formula as the other
            // four-string landings.
            String id = getId();
            int i = 0;
            int hashCode = (id != null ? id.hashCode() : 0) * 31;
            String title = getTitle();
            int hashCode2 = title != null ? title.hashCode() : 0;
            String str = this.body;
            int hashCode3 = str != null ? str.hashCode() : 0;
            String str2 = this.nextButton;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return (((hashCode2 + hashCode) * 31) + hashCode3) * 31 + i;
        }

        @Override // java.lang.Object
        public String toString() {
            // nextButton is printed under that name after the Business prefix.
            StringBuilder sb = new StringBuilder("Business(id=");
            sb.append(getId());
            sb.append(", title=");
            sb.append(getTitle());
            sb.append(", body=");
            sb.append(this.body);
            sb.append(", nextButton=");
            sb.append(this.nextButton);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Holds only id, title and a required type string. It has no body field, and the body handed
     * to the base constructor is not stored.
     */
    public static final class PhoneBindingLanding extends LandingInfo {
        public final String id;
        public final String title;
        public final String type;

        public PhoneBindingLanding(String id, String title, String type) {
            super(id, title, "", null);
            if (title == null) {
                Intrinsics.checkNotNullParameter(null, "title");
                throw null;
            }
            if (type == null) {
                Intrinsics.checkNotNullParameter(null, "type");
                throw null;
            }
            this.id = id;
            this.title = title;
            this.type = type;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            // Equal only to another PhoneBindingLanding with the same id, title and type.
            if (this != obj) {
                if (obj instanceof PhoneBindingLanding) {
                    PhoneBindingLanding phoneBindingLanding = (PhoneBindingLanding) obj;
                    if (Intrinsics.areEqual(getId(), phoneBindingLanding.getId()) && Intrinsics.areEqual(getTitle(), phoneBindingLanding.getTitle()) && Intrinsics.areEqual(this.type, phoneBindingLanding.type)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override // app.quarenor.LandingInfo
        public String getId() {
            return this.id;
        }

        @Override // app.quarenor.LandingInfo
        public String getTitle() {
            return this.title;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Computes (id * 31 + title) * 31 + type, with 0 for null. For example, hashes 5, 7
            // and 11 give (5 * 31 + 7) * 31 + 11 = 5033.
            String id = getId();
            int i = 0;
            int hashCode = (id != null ? id.hashCode() : 0) * 31;
            String title = getTitle();
            int hashCode2 = title != null ? title.hashCode() : 0;
            String str = this.type;
            if (str != null) {
                i = str.hashCode();
            }
            return ((hashCode2 + hashCode) * 31) + i;
        }

        @Override // java.lang.Object
        public String toString() {
            StringBuilder sb = new StringBuilder("PhoneBinding(id=");
            sb.append(getId());
            sb.append(", title=");
            sb.append(getTitle());
            sb.append(", type=");
            sb.append(this.type);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Adds a list of point strings to the title, body and button strings. The list is stored as
     * given and compared element by element in equals.
     */
    public static final class PlusLanding extends LandingInfo {
        public final String id;
        public final String title;
        public final String body;
        public final String button;
        public final List<String> points;

        public PlusLanding(String id, String title, String body, String button, List<String> points) {
            super(id, title, body, null);
            if (title == null) {
                Intrinsics.checkNotNullParameter(null, "title");
                throw null;
            }
            if (body == null) {
                Intrinsics.checkNotNullParameter(null, "body");
                throw null;
            }
            if (button == null) {
                Intrinsics.checkNotNullParameter(null, "button");
                throw null;
            }
            if (points == null) {
                Intrinsics.checkNotNullParameter(null, "points");
                throw null;
            }
            this.id = id;
            this.title = title;
            this.body = body;
            this.button = button;
            this.points = points;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof PlusLanding) {
                    PlusLanding plusLanding = (PlusLanding) obj;
                    // All five fields must match, and points must match in length, order and
                    // elements.
                    if (Intrinsics.areEqual(getId(), plusLanding.getId()) && Intrinsics.areEqual(getTitle(), plusLanding.getTitle()) && Intrinsics.areEqual(this.body, plusLanding.body) && Intrinsics.areEqual(this.button, plusLanding.button) && Intrinsics.areEqual(this.points, plusLanding.points)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override // app.quarenor.LandingInfo
        public String getId() {
            return this.id;
        }

        @Override // app.quarenor.LandingInfo
        public String getTitle() {
            return this.title;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // The nested expression equals (((id * 31 + title) * 31 + body) * 31 + button) * 31 +
            // points. For example, hashes 1, 2, 3, 4 and 5 give 986115.
            String id = getId();
            int i = 0;
            int hashCode = (id != null ? id.hashCode() : 0) * 31;
            String title = getTitle();
            int hashCode2 = title != null ? title.hashCode() : 0;
            String str = this.body;
            int hashCode3 = str != null ? str.hashCode() : 0;
            String str2 = this.button;
            int hashCode4 = str2 != null ? str2.hashCode() : 0;
            List<String> list = this.points;
            if (list != null) {
                i = list.hashCode();
            }
            return ((hashCode4 + ((((hashCode2 + hashCode) * 31) + hashCode3) * 31)) * 31) + i;
        }

        @Override // java.lang.Object
        public String toString() {
            StringBuilder sb = new StringBuilder("Plus(id=");
            sb.append(getId());
            sb.append(", title=");
            sb.append(getTitle());
            sb.append(", body=");
            sb.append(this.body);
            sb.append(", button=");
            sb.append(this.button);
            sb.append(", points=");
            sb.append(this.points);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * The only landing here whose constructor also rejects a null id. It carries a body, accept
     * and decline button labels, and a message, all required.
     */
    public static final class PorscheLanding extends LandingInfo {
        public final String id;
        public final String title;
        public final String acceptButton;
        public final String body;
        public final String declineButton;
        public final String message;

        public PorscheLanding(String id, String title, String body, String acceptButton, String declineButton, String message) {
            super(id, title, body, null);
            if (id == null) {
                Intrinsics.checkNotNullParameter(null, "id");
                throw null;
            }
            if (title == null) {
                Intrinsics.checkNotNullParameter(null, "title");
                throw null;
            }
            if (body == null) {
                Intrinsics.checkNotNullParameter(null, "body");
                throw null;
            }
            if (acceptButton == null) {
                Intrinsics.checkNotNullParameter(null, "acceptButton");
                throw null;
            }
            if (declineButton == null) {
                Intrinsics.checkNotNullParameter(null, "declineButton");
                throw null;
            }
            if (message == null) {
                Intrinsics.checkNotNullParameter(null, "message");
                throw null;
            }
            this.id = id;
            this.title = title;
            this.body = body;
            this.acceptButton = acceptButton;
            this.declineButton = declineButton;
            this.message = message;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PorscheLanding)) {
                return false;
            }
            PorscheLanding porscheLanding = (PorscheLanding) obj;
            // All six string fields must match, read in constructor order.
            return Intrinsics.areEqual(getId(), porscheLanding.getId()) && Intrinsics.areEqual(getTitle(), porscheLanding.getTitle()) && Intrinsics.areEqual(this.body, porscheLanding.body) && Intrinsics.areEqual(this.acceptButton, porscheLanding.acceptButton) && Intrinsics.areEqual(this.declineButton, porscheLanding.declineButton) && Intrinsics.areEqual(this.message, porscheLanding.message);
        }

        @Override // app.quarenor.LandingInfo
        public String getId() {
            return this.id;
        }

        @Override // app.quarenor.LandingInfo
        public String getTitle() {
            return this.title;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Continues the 31-fold across six fields in equals order: id, title, body,
            // acceptButton, declineButton and message, with 0 for null.
            String id = getId();
            int i = 0;
            int hashCode = (id != null ? id.hashCode() : 0) * 31;
            String title = getTitle();
            int hashCode2 = title != null ? title.hashCode() : 0;
            String str = this.body;
            int hashCode3 = str != null ? str.hashCode() : 0;
            String str2 = this.acceptButton;
            int hashCode4 = str2 != null ? str2.hashCode() : 0;
            String str3 = this.declineButton;
            int hashCode5 = str3 != null ? str3.hashCode() : 0;
            String str4 = this.message;
            if (str4 != null) {
                i = str4.hashCode();
            }
            return ((((((((hashCode2 + hashCode) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + i;
        }

        @Override // java.lang.Object
        public String toString() {
            // Prints the six fields in constructor order under their own names, after this class's
            // prefix.
            StringBuilder sb = new StringBuilder("Porsche(id=");
            sb.append(getId());
            sb.append(", title=");
            sb.append(getTitle());
            sb.append(", body=");
            sb.append(this.body);
            sb.append(", acceptButton=");
            sb.append(this.acceptButton);
            sb.append(", declineButton=");
            sb.append(this.declineButton);
            sb.append(", message=");
            sb.append(this.message);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * The base getters read the base fields. Every subclass here overrides both to return its own
     * copies, which hold the same values.
     */
    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }
}
