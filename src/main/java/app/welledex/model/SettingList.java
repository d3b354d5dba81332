/*
 * Holds a settings payload as one Options value. Nested value types cover feedback items, seven
 * menu icon strings, scanner quick filters, and model groups that carry an alert. Each constructor
 * only assigns its arguments, and each type's equals, hashCode and toString cover exactly those
 * constructor fields. Feedback items nest through their own options list, so equality and hashing
 * walk the whole tree. Options adds one query, isBelowMinimalAndroidVersion, plus two non-final
 * fields, locationOptions and chatId, which the constructor leaves at their defaults and which
 * equality, hashing and the text form ignore.
 */
package app.welledex.model;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SettingList {
    /**
     * May be null: equals then compares null against null, and hashCode yields 0.
     */
    public final Options options;

    public static final class Options {
        /**
         * Same SpecialModels type as specialModels, but a separate field that is compared and
         * hashed separately.
         */
        public final SpecialModels electricModels;
        /**
         * Top-level feedback items in list order; each may carry its own nested options.
         */
        public final List<Feedback> feedbacks;
        /**
         * A nullable string hashed just before clusterThreshold; when null it adds 0.
         */
        public final String fixTellMeWhyLink;
        /**
         * A primitive int, so it is never null; equals compares it with != and hashCode adds it
         * unmultiplied at the very end.
         */
        public final int clusterThreshold;
        public final MenuIcons menuIcons;
        /**
         * Boxed and nullable; when null, isBelowMinimalAndroidVersion answers false for every
         * version passed in.
         */
        public final Integer minimalAndroidVersion;
        /**
         * The map style strings are independent nullable values; nothing in this class falls back
         * to mapStyleDefault when another one is null.
         */
        public final String mapStyleDefault;
        public final String mapStyleParking;
        /**
         * A boxed Float compared through Float.equals, so NaN equals NaN, while 0.0f and -0.0f
         * count as different.
         */
        public final Float mapSwitchZoom;
        public final String mapStyleRiding;

        public final String mapStyleRadar;
        /**
         * Order matters: List equality compares elements pairwise by position, so the same filters
         * in another order make two Options unequal.
         */
        public final List<ScannerFastFilter> scannerFastFilters;
        /**
         * Compared and hashed before electricModels, following the constructor order.
         */
        public final SpecialModels specialModels;

        /**
         * One feedback item; items form a tree through options, and nothing here requires any of
         * the six fields to be non-null.
         */
        public static final class Feedback {
            /**
             * Children of the same type; equals, hashCode and toString recurse into each child, so
             * their cost and stack depth grow with the nesting.
             */
            public final List<Feedback> options;
            public final String tag;
            public final String text;

            /**
             * A list, not a set, so two items with the same type strings in a different order are
             * unequal.
             */
            public final List<String> type;
            public final String icon;

            public final String id;

            /**
             * The arguments run id, text, type, tag, icon, options; equals, hashCode and toString
             * use this order, not the field declaration order.
             */
            public Feedback(String id, String text, List<String> type, String tag, String icon, List<Feedback> options) {
                this.id = id;
                this.text = text;
                this.type = type;
                this.tag = tag;
                this.icon = icon;
                this.options = options;
            }

            /**
             * Plain read of tag; returns the same value as the public field.
             */
            public final String getTag() {
                return this.tag;
            }

            /**
             * Returns the stored list itself, so callers that change it change this item's
             * equality and hash.
             */
            public final List<Feedback> getOptions() {
                return this.options;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj instanceof Feedback) {
                    Feedback feedback = (Feedback) obj;
                    // Two items whose fields are all null are equal, and the comparison stops at
                    // the first field that differs.
                    if (Intrinsics.areEqual(this.id, feedback.id) && Intrinsics.areEqual(this.text, feedback.text) && Intrinsics.areEqual(this.type, feedback.type) && Intrinsics.areEqual(this.tag, feedback.tag) && Intrinsics.areEqual(this.icon, feedback.icon) && Intrinsics.areEqual(this.options, feedback.options)) {
                        return true;
                    }
                }
                return false;
            }

            public int hashCode() {
                String idValue = this.id;
                int optionsHash = 0;
                // A 31-multiplier chain in constructor order, with null counting as 0; for
                // example, an item with every field null hashes to 0.
                int idHash = (idValue != null ? idValue.hashCode() : 0) * 31;
                String textValue = this.text;
                int textHash = (idHash + (textValue != null ? textValue.hashCode() : 0)) * 31;
                List<String> typeValue = this.type;
                int typeHash = (textHash + (typeValue != null ? typeValue.hashCode() : 0)) * 31;
                String tagValue = this.tag;
                int tagHash = (typeHash + (tagValue != null ? tagValue.hashCode() : 0)) * 31;
                String iconValue = this.icon;
                int iconHash = (tagHash + (iconValue != null ? iconValue.hashCode() : 0)) * 31;
                List<Feedback> optionList = this.options;
                if (optionList != null) {
                    optionsHash = optionList.hashCode();
                }
                return iconHash + optionsHash;
            }

            public String toString() {
                // Children print through their own toString, so the text grows with the whole
                // tree.
                StringBuilder sb = new StringBuilder();
                sb.append("Feedback(id=");
                sb.append(this.id);
                sb.append(", text=");
                sb.append(this.text);
                sb.append(", type=");
                sb.append(this.type);
                sb.append(", tag=");
                sb.append(this.tag);
                sb.append(", icon=");
                sb.append(this.icon);
                sb.append(", options=");
                sb.append(this.options);
                sb.append(")");
                return sb.toString();
            }
        }

        /**
         * Seven nullable strings; the no-argument and masked constructors let any subset be left
         * null.
         */
        public static final class MenuIcons {
            public final String menuDriveCard;
            public final String menuFilters;
            public final String menuRides;
            public final String menuScanner;
            public final String menuSettings;
            public final String menuSupport;
            public final String menuZones;

            /**
             * Delegates to the masked constructor rather than the seven-argument one.
             */
            public MenuIcons() {
                // Mask 127 is binary 1111111, with all seven bits set, so every field ends up
                // null; the null arguments alone would give the same result.
                this(null, null, null, null, null, null, null, 127);
            }

            public MenuIcons(String menuRides, String menuFilters, String menuZones, String menuSettings, String menuScanner, String menuSupport, String menuDriveCard) {
                // Assigns all seven arguments unchanged, nulls included.
                this.menuRides = menuRides;
                this.menuFilters = menuFilters;
                this.menuZones = menuZones;
                this.menuSettings = menuSettings;
                this.menuScanner = menuScanner;
                this.menuSupport = menuSupport;
                this.menuDriveCard = menuDriveCard;
            }

            // Each set bit of defaultsMask replaces the matching argument with null.
            public MenuIcons(String menuRides, String menuFilters, String menuZones, String menuSettings, String menuScanner, String menuSupport, String menuDriveCard, int defaultsMask) {
                // Bit values follow argument order: 1 menuRides, 2 menuFilters, 4 menuZones, 8
                // menuSettings, 16 menuScanner, 32 menuSupport, 64 menuDriveCard. For example,
                // mask 5 nulls menuRides and menuZones, and bits above 64 are ignored.
                if ((defaultsMask & 1) != 0) {
                    menuRides = null;
                }
                if ((defaultsMask & 2) != 0) {
                    menuFilters = null;
                }
                if ((defaultsMask & 4) != 0) {
                    menuZones = null;
                }
                if ((defaultsMask & 8) != 0) {
                    menuSettings = null;
                }
                if ((defaultsMask & 16) != 0) {
                    menuScanner = null;
                }
                if ((defaultsMask & 32) != 0) {
                    menuSupport = null;
                }
                if ((defaultsMask & 64) != 0) {
                    menuDriveCard = null;
                }
                // Assignment comes after the mask checks, so a masked argument is stored as null
                // even when a value was passed.
                this.menuRides = menuRides;
                this.menuFilters = menuFilters;
                this.menuZones = menuZones;
                this.menuSettings = menuSettings;
                this.menuScanner = menuScanner;
                this.menuSupport = menuSupport;
                this.menuDriveCard = menuDriveCard;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj instanceof MenuIcons) {
                    MenuIcons menuIcons = (MenuIcons) obj;
                    // All seven strings must match, with two nulls counting as equal; two
                    // MenuIcons built with the no-argument constructor are equal.
                    if (Intrinsics.areEqual(this.menuRides, menuIcons.menuRides) && Intrinsics.areEqual(this.menuFilters, menuIcons.menuFilters) && Intrinsics.areEqual(this.menuZones, menuIcons.menuZones) && Intrinsics.areEqual(this.menuSettings, menuIcons.menuSettings) && Intrinsics.areEqual(this.menuScanner, menuIcons.menuScanner) && Intrinsics.areEqual(this.menuSupport, menuIcons.menuSupport) && Intrinsics.areEqual(this.menuDriveCard, menuIcons.menuDriveCard)) {
                        return true;
                    }
                }
                return false;
            }

            public int hashCode() {
                String rides = this.menuRides;
                int driveCardHash = 0;
                // Hashes the seven strings in constructor order, menuRides first; when all are
                // null, as after the no-argument constructor, the result is 0.
                int ridesHash = (rides != null ? rides.hashCode() : 0) * 31;
                String filters = this.menuFilters;
                int filtersHash = (ridesHash + (filters != null ? filters.hashCode() : 0)) * 31;
                String zones = this.menuZones;
                int zonesHash = (filtersHash + (zones != null ? zones.hashCode() : 0)) * 31;
                String settings = this.menuSettings;
                int settingsHash = (zonesHash + (settings != null ? settings.hashCode() : 0)) * 31;
                String scanner = this.menuScanner;
                int scannerHash = (settingsHash + (scanner != null ? scanner.hashCode() : 0)) * 31;
                String support = this.menuSupport;
                int supportHash = (scannerHash + (support != null ? support.hashCode() : 0)) * 31;
                String driveCard = this.menuDriveCard;
                if (driveCard != null) {
                    driveCardHash = driveCard.hashCode();
                }
                return supportHash + driveCardHash;
            }

            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("MenuIcons(menuRides=");
                sb.append(this.menuRides);
                sb.append(", menuFilters=");
                sb.append(this.menuFilters);
                sb.append(", menuZones=");
                sb.append(this.menuZones);
                sb.append(", menuSettings=");
                sb.append(this.menuSettings);
                sb.append(", menuScanner=");
                sb.append(this.menuScanner);
                sb.append(", menuSupport=");
                sb.append(this.menuSupport);
                sb.append(", menuDriveCard=");
                sb.append(this.menuDriveCard);
                sb.append(")");
                return sb.toString();
            }
        }

        /**
         * Four nullable strings; equals, hashCode and toString use them in the constructor order
         * name, url, iconUrl, event.
         */
        public static final class ScannerFastFilter {
            public final String event;
            public final String iconUrl;
            public final String name;
            public final String url;

            public ScannerFastFilter(String name, String url, String iconUrl, String event) {
                this.name = name;
                this.url = url;
                this.iconUrl = iconUrl;
                this.event = event;
            }

            /**
             * A same-instance shortcut, then a type check, then a field-by-field comparison in
             * which two nulls count as equal.
             */
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj instanceof ScannerFastFilter) {
                    ScannerFastFilter scannerFastFilter = (ScannerFastFilter) obj;
                    if (Intrinsics.areEqual(this.name, scannerFastFilter.name) && Intrinsics.areEqual(this.url, scannerFastFilter.url) && Intrinsics.areEqual(this.iconUrl, scannerFastFilter.iconUrl) && Intrinsics.areEqual(this.event, scannerFastFilter.event)) {
                        return true;
                    }
                }
                return false;
            }

            public int hashCode() {
                String nameValue = this.name;
                int eventHash = 0;
                // Example: with all four fields null the hash is 0, since every step adds 0 before
                // multiplying.
                int nameHash = (nameValue != null ? nameValue.hashCode() : 0) * 31;
                String urlValue = this.url;
                int urlHash = (nameHash + (urlValue != null ? urlValue.hashCode() : 0)) * 31;
                String iconUrlValue = this.iconUrl;
                int iconUrlHash = (urlHash + (iconUrlValue != null ? iconUrlValue.hashCode() : 0)) * 31;
                String eventValue = this.event;
                if (eventValue != null) {
                    eventHash = eventValue.hashCode();
                }
                return iconUrlHash + eventHash;
            }

            public String toString() {
                StringBuilder sb = new StringBuilder();
                // The text label reads ScannerFastFilters, with a trailing s, so it differs from
                // the class name.
                sb.append("ScannerFastFilters(name=");
                sb.append(this.name);
                sb.append(", url=");
                sb.append(this.url);
                sb.append(", iconUrl=");
                sb.append(this.iconUrl);
                sb.append(", event=");
                sb.append(this.event);
                sb.append(")");
                return sb.toString();
            }
        }

        /**
         * A set of model strings paired with one alert; both may be null.
         */
        public static final class SpecialModels {
            public final Alert alert;
            /**
             * Compared with Set equality, so element order is irrelevant, and hashed with
             * Set.hashCode, which is the sum of the element hashes.
             */
            public final Set<String> models;

            public static final class Alert {

                public final String decline;
                public final String body;
                public final String title;
                public final String accept;

                /**
                 * The argument order (accept, decline, title, body) differs from the field
                 * declaration order; equals, hashCode and toString follow the argument order.
                 */
                public Alert(String accept, String decline, String title, String body) {
                    this.accept = accept;
                    this.decline = decline;
                    this.title = title;
                    this.body = body;
                }

                public boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (obj instanceof Alert) {
                        // Compares the four strings in argument order, with two nulls counting as
                        // equal.
                        Alert alert = (Alert) obj;
                        if (Intrinsics.areEqual(this.accept, alert.accept) && Intrinsics.areEqual(this.decline, alert.decline) && Intrinsics.areEqual(this.title, alert.title) && Intrinsics.areEqual(this.body, alert.body)) {
                            return true;
                        }
                    }
                    return false;
                }

                public int hashCode() {
                    String acceptValue = this.accept;
                    int bodyHash = 0;
                    // The same 31-chain over accept, decline, title and body, with null counting
                    // as 0; all four null gives 0.
                    int acceptHash = (acceptValue != null ? acceptValue.hashCode() : 0) * 31;
                    String declineValue = this.decline;
                    int declineHash = (acceptHash + (declineValue != null ? declineValue.hashCode() : 0)) * 31;
                    String titleValue = this.title;
                    int titleHash = (declineHash + (titleValue != null ? titleValue.hashCode() : 0)) * 31;
                    String bodyValue = this.body;
                    if (bodyValue != null) {
                        bodyHash = bodyValue.hashCode();
                    }
                    return titleHash + bodyHash;
                }

                public String toString() {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Alert(accept=");
                    sb.append(this.accept);
                    sb.append(", decline=");
                    sb.append(this.decline);
                    sb.append(", title=");
                    sb.append(this.title);
                    sb.append(", body=");
                    sb.append(this.body);
                    sb.append(")");
                    return sb.toString();
                }
            }
            /**
             * Models come first in the arguments; equality and hashing use models, then alert.
             */
            public SpecialModels(Set<String> models, Alert alert) {
                this.models = models;
                this.alert = alert;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj instanceof SpecialModels) {
                    SpecialModels specialModels = (SpecialModels) obj;
                    // Equality needs both the model sets and the alerts to match; Alert equality
                    // compares all four of its strings.
                    if (Intrinsics.areEqual(this.models, specialModels.models) && Intrinsics.areEqual(this.alert, specialModels.alert)) {
                        return true;
                    }
                }
                return false;
            }

            public int hashCode() {
                Set<String> modelSet = this.models;
                int alertHash = 0;
                // The models hash times 31, plus the alert hash; null models with a null alert
                // give 0.
                int modelsHash = (modelSet != null ? modelSet.hashCode() : 0) * 31;
                Alert alertValue = this.alert;
                if (alertValue != null) {
                    alertHash = alertValue.hashCode();
                }
                return modelsHash + alertHash;
            }

            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("SpecialModels(models=");
                // The set prints in its own iteration order, which for unordered sets need not
                // match insertion order.
                sb.append(this.models);
                sb.append(", alert=");
                sb.append(this.alert);
                sb.append(")");
                return sb.toString();
            }
        }
        /**
         * Assigns thirteen arguments in order; equals, hashCode and toString follow this order,
         * not the field declaration order. locationOptions and chatId are not set here.
         */
        public Options(String mapStyleRiding, String mapStyleRadar, Float mapSwitchZoom, String mapStyleParking, String mapStyleDefault, List<Feedback> feedbacks, MenuIcons menuIcons, SpecialModels specialModels, SpecialModels electricModels, Integer minimalAndroidVersion, List<ScannerFastFilter> scannerFastFilters, String fixTellMeWhyLink, int clusterThreshold) {
            this.mapStyleRiding = mapStyleRiding;
            this.mapStyleRadar = mapStyleRadar;
            this.mapSwitchZoom = mapSwitchZoom;
            this.mapStyleParking = mapStyleParking;
            this.mapStyleDefault = mapStyleDefault;
            this.feedbacks = feedbacks;
            this.menuIcons = menuIcons;
            this.specialModels = specialModels;
            this.electricModels = electricModels;
            this.minimalAndroidVersion = minimalAndroidVersion;
            this.scannerFastFilters = scannerFastFilters;
            this.fixTellMeWhyLink = fixTellMeWhyLink;
            this.clusterThreshold = clusterThreshold;
        }

        /**
         * True only when a minimum is set and version is strictly below it. For example, with
         * minimum 24, version 23 gives true, 24 and 25 give false, and a null minimum gives false
         * for any version.
         */
        public final boolean isBelowMinimalAndroidVersion(int version) {
            Integer minimalVersion = this.minimalAndroidVersion;
            // Intrinsics.compare returns a negative, zero or positive result like Integer.compare,
            // and only a negative result counts.
            return minimalVersion != null && Intrinsics.compare(version, minimalVersion.intValue()) < 0;
        }

        /**
         * A same-instance check first, then a type check; no subclass can occur, since Options is
         * final.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Options) {
                Options options = (Options) obj;
                // Fails on the first constructor field that differs, with clusterThreshold checked
                // last. locationOptions and chatId are not compared, so Options that differ only
                // there are equal.
                if (!Intrinsics.areEqual(this.mapStyleRiding, options.mapStyleRiding) || !Intrinsics.areEqual(this.mapStyleRadar, options.mapStyleRadar) || !Intrinsics.areEqual((Object) this.mapSwitchZoom, (Object) options.mapSwitchZoom) || !Intrinsics.areEqual(this.mapStyleParking, options.mapStyleParking) || !Intrinsics.areEqual(this.mapStyleDefault, options.mapStyleDefault) || !Intrinsics.areEqual(this.feedbacks, options.feedbacks) || !Intrinsics.areEqual(this.menuIcons, options.menuIcons) || !Intrinsics.areEqual(this.specialModels, options.specialModels) || !Intrinsics.areEqual(this.electricModels, options.electricModels) || !Intrinsics.areEqual(this.minimalAndroidVersion, options.minimalAndroidVersion) || !Intrinsics.areEqual(this.scannerFastFilters, options.scannerFastFilters) || !Intrinsics.areEqual(this.fixTellMeWhyLink, options.fixTellMeWhyLink) || this.clusterThreshold != options.clusterThreshold) {
                    return false;
                }
                return true;
            }
            return false;
        }

        public int hashCode() {
            String riding = this.mapStyleRiding;

            int linkHash = 0;
            // Chains the thirteen constructor fields with 31, null counting as 0, and adds
            // clusterThreshold raw at the end; for example, every nullable field null with
            // threshold 7 hashes to 7.
            int ridingHash = (riding != null ? riding.hashCode() : 0) * 31;
            String radar = this.mapStyleRadar;
            int radarHash = (ridingHash + (radar != null ? radar.hashCode() : 0)) * 31;
            Float zoom = this.mapSwitchZoom;
            int zoomHash = (radarHash + (zoom != null ? zoom.hashCode() : 0)) * 31;
            String parking = this.mapStyleParking;
            int parkingHash = (zoomHash + (parking != null ? parking.hashCode() : 0)) * 31;
            String defaultStyle = this.mapStyleDefault;
            int defaultStyleHash = (parkingHash + (defaultStyle != null ? defaultStyle.hashCode() : 0)) * 31;
            List<Feedback> feedbackList = this.feedbacks;
            int feedbacksHash = (defaultStyleHash + (feedbackList != null ? feedbackList.hashCode() : 0)) * 31;
            MenuIcons icons = this.menuIcons;
            int menuIconsHash = (feedbacksHash + (icons != null ? icons.hashCode() : 0)) * 31;
            SpecialModels special = this.specialModels;
            int specialModelsHash = (menuIconsHash + (special != null ? special.hashCode() : 0)) * 31;
            SpecialModels electric = this.electricModels;
            int electricModelsHash = (specialModelsHash + (electric != null ? electric.hashCode() : 0)) * 31;
            Integer minimalVersion = this.minimalAndroidVersion;
            int minimalVersionHash = (electricModelsHash + (minimalVersion != null ? minimalVersion.hashCode() : 0)) * 31;
            List<ScannerFastFilter> fastFilters = this.scannerFastFilters;
            int fastFiltersHash = (minimalVersionHash + (fastFilters != null ? fastFilters.hashCode() : 0)) * 31;
            String tellMeWhyLink = this.fixTellMeWhyLink;
            if (tellMeWhyLink != null) {
                linkHash = tellMeWhyLink.hashCode();
            }
            return ((fastFiltersHash + linkHash) * 31) + this.clusterThreshold;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            // Prints the thirteen constructor fields and leaves out locationOptions and chatId.
            sb.append("Options(mapStyleRiding=");
            sb.append(this.mapStyleRiding);
            sb.append(", mapStyleRadar=");
            sb.append(this.mapStyleRadar);
            sb.append(", mapSwitchZoom=");
            sb.append(this.mapSwitchZoom);
            sb.append(", mapStyleParking=");
            sb.append(this.mapStyleParking);
            sb.append(", mapStyleDefault=");
            sb.append(this.mapStyleDefault);
            sb.append(", feedbacks=");
            sb.append(this.feedbacks);
            sb.append(", menuIcons=");
            sb.append(this.menuIcons);
            sb.append(", specialModels=");
            sb.append(this.specialModels);
            sb.append(", electricModels=");
            sb.append(this.electricModels);
            sb.append(", minimalAndroidVersion=");
            sb.append(this.minimalAndroidVersion);
            sb.append(", scannerFastFilters=");
            sb.append(this.scannerFastFilters);
            sb.append(", fixTellMeWhyLink=");
            sb.append(this.fixTellMeWhyLink);
            sb.append(", clusterThreshold=");
            sb.append(this.clusterThreshold);
            sb.append(")");
            return sb.toString();
        }

        // ---- Used by the feedback form (FeedbackView): the options it offers when the settings
        // hold no feedback items. UserOptionsLoader fills it from the answer's location_options.

        public List<Feedback> locationOptions = java.util.Collections.emptyList();

        // ---- Used by the support menu (UserOptionsCallback): the support chat the chats list
        // opens with, from the answer's chat_id; null when the settings name none.

        public String chatId;
    }

    /**
     * Wraps the Options as given; null is accepted.
     */
    public SettingList(Options options) {
        this.options = options;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Equal exactly when the wrapped Options are equal, with two nulls counting as equal.
            return (obj instanceof SettingList) && Intrinsics.areEqual(this.options, ((SettingList) obj).options);
        }
        return true;
    }

    public int hashCode() {
        Options optionsValue = this.options;
        // Returns the Options hash unchanged, with no 31 multiplier; null Options hash to 0.
        return optionsValue != null ? optionsValue.hashCode() : 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints the wrapped Options' full text, nested types included.
        sb.append("SettingList(options=");
        sb.append(this.options);
        sb.append(")");
        return sb.toString();
    }
}
