/*
 * Holds a parsed session answer as a tree of nested JSON-mapped types: car, segment with its
 * session specials and meta, and user with billing, details, settings and scanner, plus flags,
 * feedback and support info. The outer class adds accessors that walk this tree one link at a time
 * and stop at the first null. Each one then returns a fixed fallback: null, an empty string,
 * false, 0, -1 for the debt, or true for isFinished. Several accessors build on each other: the
 * state predicates compare getCurrentPerforming with OldState keys, formatTime and isInParkingTax
 * combine getFreeTime with those predicates, and hasDebt reads getDebt. The two setters only write
 * into specials that already exist. conflating supplies a mapper that links the car to the
 * answer's models after parsing.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonIgnore;
import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;
import app.welledex.model.OldState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Root of the parsed answer. The accessors below treat every reference field as possibly null, so
 * callers reading fields directly must do the same.
 */
@JsonEntity
public final class Session {

    @JsonField
    public Car car;

    /**
     * Compared by isNew with "New" and by isVerification with "Verification". The ride state
     * itself comes from segment.session.current_performing, not from this field.
     */
    @JsonField(value = "device_status")
    public String deviceStatus;

    @JsonField
    public Feedback feedback;

    @JsonField
    public Flags flags;

    @JsonField(value = "fueling_ability")
    public Boolean fuelingAbility;

    /**
     * The three futures_* fields arrive under separate keys and are read independently here.
     * Nothing in this class ties the failure flag or the tag id to the offer object.
     */
    @JsonField(value = "futures_offer")
    public Offer futureOffer;

    @JsonField(value = "futures_offer_failed")
    public Boolean futureOfferFailed;

    @JsonField(value = "futures_offer_tag_id")
    public String futureOfferTagId;

    @JsonField(value = "property_patches")
    public PatchContainer[] patches;

    @JsonField
    public POI[] poi;

    @JsonField
    public Segment segment;

    @JsonField(value = "server_time")
    public Long serverTime;

    @JsonField(value = "success_first_trip")
    public Boolean successFirstTrip;

    @JsonField(value = "transportation")
    public Transportation transportation;

    @JsonField
    public User user;

    @JsonField
    public String notification;

    /**
     * Keyed by string. The mapper from conflating passes this map to car.linkModel after parsing,
     * so the car's model is only linked when the answer is read through that mapper.
     */
    @JsonField
    public HashMap<String, Model> models;

    @JsonField(value = "area_common_user_info")
    public SupportInfo info;

    /**
     * Mapped from the short JSON key "sf". Starts as an empty list, but findRemoteCondition still
     * checks it for null before iterating.
     */
    @JsonField(value = "sf")
    public List<CarProperty> actions = new ArrayList<CarProperty>();

    /**
     * The only source for getMileage. The separate segment.diff field is not read by any accessor
     * in this class.
     */
    @JsonField
    public Diff device_diff;


    /**
     * A point of interest shown to the user, with its image, message, title and link, each
     * returned unchanged by its getter.
     */
    @JsonEntity
    public static final class POI {

        @JsonField
        public String image;

        @JsonField
        public String message;

        @JsonField
        public String title;

        @JsonField
        public String url;


        public final String getImage() {
            return this.image;
        }

        public final String getMessage() {
            return this.message;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getUrl() {
            return this.url;
        }
    }


    /**
     * Feedback prompt: a set id plus the buttons to offer. Both may be absent.
     */
    @JsonEntity
    public static final class Feedback {

        @JsonField
        public FeedbackButton[] buttons;

        @JsonField(value = "set_id")
        public String setId;
    }


    /**
     * One feedback choice. It carries both a plain link and a deeplink, and a short and a detailed
     * description, all as optional strings.
     */
    @JsonEntity
    public static final class FeedbackButton {

        @JsonField
        public String button;

        @JsonField
        public String link;

        @JsonField
        public String description;

        @JsonField(value = "detailed_description")
        public String detailedDescription;

        @JsonField
        public String deeplink;

        @JsonField
        public String icon;

        @JsonField
        public String title;
    }


    /**
     * Feature switches from the answer. Each is a boxed Boolean, so a missing key stays null and
     * callers must decide what null means rather than getting false.
     */
    @JsonEntity
    public static final class Flags {

        @JsonField(value = "enable_promo")
        public Boolean enableBenefits;

        @JsonField(value = "enable_new_support_chat")
        public Boolean enableChats;

        @JsonField(value = "enable_cl_switcher")
        public Boolean enableCrossloginSwitcher;

        @JsonField(value = "enable_mitetix")
        public Boolean enableMitetix;

        /**
         * The JSON key and the field name keep this spelling. Renaming either side would stop the
         * value from being filled.
         */
        @JsonField(value = "secrect_button_enabled")
        public Boolean secrectButtonEnabled;


        public final Boolean getEnableBenefits() {
            return this.enableBenefits;
        }

        public final Boolean getEnableChats() {
            return this.enableChats;
        }

        public final Boolean getEnableCrossloginSwitcher() {
            return this.enableCrossloginSwitcher;
        }

        public final Boolean getEnableMitetix() {
            return this.enableMitetix;
        }

        public final Boolean getSecrectButtonEnabled() {
            return this.secrectButtonEnabled;
        }

        // Read by ScreenPresenter.scheduleRefresh: a locked, finished session gets no car updates.
        @JsonField(value = "locked")
        public Boolean locked;

        public final Boolean getLocked() {
            return this.locked;
        }
    }


    /**
     * Scanner state for the user. The JSON keys walk_duration and deadline map to duration and
     * deadlineSeconds, and filters starts as an empty list. Every numeric field is a boxed Long
     * that may stay null.
     */
    @JsonEntity
    public static final class ScannerDto {

        @JsonField
        public String action;

        @JsonField
        public Long start;

        @JsonField(value = "walk_duration")
        public Long duration;

        @JsonField(value = "deadline")
        public Long deadlineSeconds;

        @JsonField(value = "is_finished")
        public Boolean finished;

        @JsonField(value = "position")
        public String position;

        @JsonField
        public List<String> filters = new ArrayList<String>();

        public final String getAction() {
            return this.action;
        }

        public final Long getDeadlineSeconds() {
            return this.deadlineSeconds;
        }

        public final Long getDuration() {
            return this.duration;
        }

        public final List<String> getFilters() {
            return this.filters;
        }

        public final Boolean getFinished() {
            return this.finished;
        }

        public final String getPosition() {
            return this.position;
        }

        public final Long getStart() {
            return this.start;
        }
    }


    /**
     * Support contacts for the user's area, mapped from the support_* keys. The feedback field
     * holds the feedback form value, not the Feedback type above.
     */
    @JsonEntity
    public static final class SupportInfo {

        @JsonField(value = "support_phone")
        public String phone;

        @JsonField(value = "support_telegram")
        public String telegram;

        @JsonField(value = "support_feedback_form")
        public String feedback;

        public final String getFeedback() {
            return this.feedback;
        }

        public final String getPhone() {
            return this.phone;
        }

        public final String getTelegram() {
            return this.telegram;
        }
    }


    /**
     * The current ride segment. Its start, finish and session_id are the first choice for
     * getStartDate, getFinishDate and getSessionId, with meta as the fallback when they are
     * missing.
     */
    @JsonEntity
    public static final class Segment {

        @JsonField
        public BillItemDto[] bill;

        @JsonField
        public Diff diff;

        @JsonField
        public Double finish;

        @JsonField
        public Meta meta;

        @JsonField
        public MultiBill multi_bill;

        @JsonField
        public SmallSession session;

        /**
         * Boxed Integer read only through getSessionAcceptanceFinish, which returns it unchanged.
         */
        @JsonField
        public Integer session_acceptance_finish;

        @JsonField
        public String session_id;

        @JsonField
        public Double start;


        public final BillItemDto[] getBill() {
            return this.bill;
        }

        public final Diff getDiff() {
            return this.diff;
        }

        public final Double getFinish() {
            return this.finish;
        }

        public final Meta getMeta() {
            return this.meta;
        }

        public final MultiBill getMultiBill() {
            return this.multi_bill;
        }

        public final SmallSession getSession() {
            return this.session;
        }

        public final Integer getSessionAcceptanceFinish() {
            return this.session_acceptance_finish;
        }

        public final String getSessionId() {
            return this.session_id;
        }

        public final Double getStart() {
            return this.start;
        }
    }

    /**
     * Returns null both when there is no segment and when the segment lacks the value, so callers
     * cannot tell the two cases apart.
     */
    @JsonIgnore
    public final Integer getSessionAcceptanceFinish() {
        Segment segment = this.segment;
        if (segment == null) {
            return null;
        }
        return segment.getSessionAcceptanceFinish();
    }


    /**
     * The signed-in user's data. billing feeds getDebt, getSecondsLeft and getAccounts,
     * details.setup feeds the email and phone accessors, settings feeds isCrossLoginDisabled, and
     * card feeds getPaymethodId.
     */
    @JsonEntity
    public static final class User {

        @JsonField
        public UserBilling billing;

        @JsonField(value = "credit_card")
        public CreditCard card;

        @JsonField(value = "show_chat")
        public ChatDisplayRequestDto chatDisplayRequest;

        @JsonField
        public UserDetails details;

        /**
         * A primitive boolean, unlike most flags here, so it reads false unless the answer sets it
         * to true.
         */
        @JsonField(value = "is_first_riding")
        public boolean firstRide;

        @JsonField
        public Fueling fueling;

        @JsonField
        public Plus plus;

        @JsonField
        public ScannerDto scanner;

        /**
         * Searched by isCrossLoginDisabled for the entry whose id matches
         * UserSetting.disableCrosslogin.
         */
        @JsonField
        public UserSetting[] settings;

        @JsonField(value = "user_id")
        public String userId;


        public final UserBilling getBilling() {
            return this.billing;
        }

        public final CreditCard getCard() {
            return this.card;
        }

        public final ChatDisplayRequestDto getChatDisplayRequest() {
            return this.chatDisplayRequest;
        }

        public final UserDetails getDetails() {
            return this.details;
        }

        public final boolean isFirstRide() {
            return this.firstRide;
        }

        public final Fueling getFueling() {
            return this.fueling;
        }

        public final Plus getPlus() {
            return this.plus;
        }

        public final ScannerDto getScanner() {
            return this.scanner;
        }

        public final UserSetting[] getSettings() {
            return this.settings;
        }

        public final String getUserId() {
            return this.userId;
        }


        /**
         * Request to show a support chat. is_closable maps to closeable as a primitive boolean, so
         * it reads false when absent.
         */
        @JsonEntity
        public static final class ChatDisplayRequestDto {

            @JsonField(value = "is_closable")
            public boolean closeable;

            @JsonField
            public String id;

            public final String getId() {
                return this.id;
            }

            public final boolean isCloseable() {
                return this.closeable;
            }
        }
    }

    /**
     * Returns the first entry whose action equals "remote_condition". Intrinsics.areEqual compares
     * null-safely, so an entry with a null action is skipped rather than throwing. The result is
     * null when the list is null or nothing matches.
     */
    public final CarProperty findRemoteCondition() {
        List<CarProperty> actions = this.actions;
        if (actions != null) {
            for (CarProperty property : actions) {
                if (Intrinsics.areEqual(property.action, "remote_condition")) {
                    return property;
                }
            }
        }
        return null;
    }


    /**
     * Wraps one boxed flag. isPlusActivated in the outer class maps a missing value to false.
     */
    @JsonEntity
    public static final class Plus {

        @JsonField
        public Boolean is_activated;

        public final Boolean isActivated() {
            return this.is_activated;
        }
    }


    /**
     * Bonus amount inside UserBilling. No accessor in this class reads it.
     */
    @JsonEntity
    public static final class Bonuses {

        @JsonField
        public Double amount;
    }


    /**
     * The user's card. Its paymethod_id is what getPaymethodId returns.
     */
    @JsonEntity
    public static final class CreditCard {

        @JsonField
        public String paymethod_id;

        public final String getPaymethodId() {
            return this.paymethod_id;
        }
    }


    /**
     * Personal details. The setup child holds the email and phone records that the outer class
     * unwraps.
     */
    @JsonEntity
    public static final class UserDetails {

        @JsonField(value = "first_name")
        public String firstName;

        @JsonField(value = "last_name")
        public String lastName;

        @JsonField
        public String pn;

        @JsonField
        public Setup setup;

        @JsonField
        public String status;

        @JsonField
        public String username;


        public final String getFirstName() {
            return this.firstName;
        }

        public final String getLastName() {
            return this.lastName;
        }

        public final Setup getSetup() {
            return this.setup;
        }

        public final String getStatus() {
            return this.status;
        }

        public final String getUsername() {
            return this.username;
        }
    }


    /**
     * Two Verify records. For email the outer class reads address, and for phone it reads number.
     */
    @JsonEntity
    public static final class Setup {

        @JsonField
        public Verify email;

        @JsonField
        public Verify phone;

        public final Verify getEmail() {
            return this.email;
        }

        public final Verify getPhone() {
            return this.phone;
        }
    }


    /**
     * One contact record with its verification flag. The same type serves email and phone, so each
     * carries both address and number fields.
     */
    @JsonEntity
    public static final class Verify {

        @JsonField
        public String address;

        @JsonField
        public String number;

        @JsonField
        public Boolean verified;

        public final String getAddress() {
            return this.address;
        }

        public final String getNumber() {
            return this.number;
        }

        public final Boolean isVerified() {
            return this.verified;
        }
    }


    /**
     * Inner session state. current_performing is the string the state predicates compare with
     * OldState keys, and specials holds the prices and timers.
     */
    @JsonEntity
    public static final class SmallSession {

        @JsonField
        public String current_performing;

        @JsonField
        public Specials specials;

        public final String getCurrentPerforming() {
            return this.current_performing;
        }

        public final Specials getSpecials() {
            return this.specials;
        }
    }


    /**
     * Prices and timers of the current session. free_time is writable through setFreeTime and read
     * by getFreeTime, formatTime, hasReservationFreeTime and isInParkingTax. The outer getters for
     * price, offer, offer state and cancellation all end here.
     */
    @JsonEntity
    public static final class Specials {

        @JsonField
        public BillItemDto[] bill;

        @JsonField
        public Offer current_offer;

        @JsonField
        public Durations durations_by_tags;

        @JsonField
        public Double free_time;

        @JsonField(value = "current_offer_state")
        public OfferState offerState;

        @JsonField
        public Double total_price;

        @JsonField
        public String total_price_hr;

        @JsonField
        public Boolean is_cancelled;

        public final BillItemDto[] getBill() {
            return this.bill;
        }

        public final Offer getCurrentOffer() {
            return this.current_offer;
        }

        public final Durations getDurationsByTags() {
            return this.durations_by_tags;
        }

        public final Double getFreeTime() {
            return this.free_time;
        }

        public final void setFreeTime(Double freeTime) {
            this.free_time = freeTime;
        }

        public final OfferState getOfferState() {
            return this.offerState;
        }

        public final Double getTotalPrice() {
            return this.total_price;
        }

        public final String getTotalPriceHr() {
            return this.total_price_hr;
        }

        public final Boolean isCancelled() {
            return this.is_cancelled;
        }
    }


    /**
     * Bills as an array of bill-item arrays, one inner array per bill.
     */
    @JsonEntity
    public static final class MultiBill {

        @JsonField
        public BillItemDto[][] bills;

        public final BillItemDto[][] getBills() {
            return this.bills;
        }
    }


    /**
     * A coordinate pair with boxed values. Either coordinate may be null.
     */
    @JsonEntity
    public static final class Location {

        @JsonField
        public Double latitude;

        @JsonField
        public Double longitude;

        public final Double getLatitude() {
            return this.latitude;
        }

        public final Double getLongitude() {
            return this.longitude;
        }
    }


    /**
     * Live figures of the current offer: overrun and overtime amounts and prices, remaining
     * distance and time. The JSON keys differ from the field names, for example overrun_time maps
     * to overTime. Distances are Doubles and the other numbers Integers.
     */
    @JsonEntity
    public static final class OfferState {

        @JsonField
        public Boolean exceeded;

        @JsonField(value = "overrun_distance")
        public Double overDistance;

        @JsonField(value = "overrun_price")
        public Integer overDistancePrice;

        @JsonField(value = "overrun_time")
        public Integer overTime;

        @JsonField(value = "overtime_price")
        public Integer overTimePrice;

        @JsonField(value = "pack_price_round")
        public Integer packPrice;

        @JsonField(value = "remaining_distance")
        public Double remainingDistance;

        @JsonField(value = "remaining_time")
        public Integer remainingTime;

        @JsonField(value = "waiting_price")
        public Integer waitingPrice;

        // ---- Added for the offers and booking UI: the flag its status block follows.
        @JsonField(value = "enabled")
        public Boolean enabled;

        public final Boolean getEnabled() {
            return this.enabled;
        }

        public final Boolean getExceeded() {
            return this.exceeded;
        }

        public final Double getOverDistance() {
            return this.overDistance;
        }

        public final Integer getOverDistancePrice() {
            return this.overDistancePrice;
        }

        public final Integer getOverTime() {
            return this.overTime;
        }

        public final Integer getOverTimePrice() {
            return this.overTimePrice;
        }

        public final Integer getPackPrice() {
            return this.packPrice;
        }

        public final Double getRemainingDistance() {
            return this.remainingDistance;
        }

        public final Integer getRemainingTime() {
            return this.remainingTime;
        }

        public final Integer getWaitingPrice() {
            return this.waitingPrice;
        }
    }


    /**
     * Start and finish locations and mileage. The outer getMileage reads this type only through
     * device_diff.
     */
    @JsonEntity
    public static final class Diff {

        @JsonField
        public Location finish;

        @JsonField
        public Float mileage;

        @JsonField
        public Location start;

        public final Location getFinish() {
            return this.finish;
        }

        public final Float getMileage() {
            return this.mileage;
        }

        public final Location getStart() {
            return this.start;
        }
    }


    /**
     * A billing account with a balance, used by the two checks below. The id "card" marks the card
     * account.
     */
    @JsonEntity
    public static final class Account {

        @JsonField
        public Integer balance;

        @JsonField
        public String id;

        @JsonField
        public String name;

        public final Integer getBalance() {
            return this.balance;
        }

        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        @JsonIgnore
        public final boolean isCardAccount() {
            // Null-safe comparison, so a null id gives false.
            return Intrinsics.areEqual(this.id, "card");
        }

        @JsonIgnore
        public final boolean isPayable() {
            // A card account is payable whatever its balance. Any other account needs a balance
            // above zero, and a null balance counts as 0. Example: id "card" with balance null
            // gives true, another id with balance 0 gives false, and with balance 150 gives true.
            Integer balance = this.balance;
            return isCardAccount() || (balance != null ? balance.intValue() : 0) > 0;
        }
    }


    /**
     * Durations per tag. Only old_state_riding is mapped, and setOldStateRiding writes it in
     * place.
     */
    @JsonEntity
    public static final class Durations {

        @JsonField
        public Double old_state_riding;

        public final Double getOldStateRiding() {
            return this.old_state_riding;
        }

        public final void setOldStateRiding(Double oldStateRiding) {
            this.old_state_riding = oldStateRiding;
        }
    }


    /**
     * Segment metadata used as the fallback source for session id, start and finish, and as the
     * only source for isFinished.
     */
    @JsonEntity
    public static final class Meta {

        @JsonField
        public Double finish;

        @JsonField
        public Boolean finished;

        @JsonField
        public String session_id;

        @JsonField
        public Double start;

        public final Double getFinish() {
            return this.finish;
        }

        public final Boolean isFinished() {
            return this.finished;
        }

        public final String getSessionId() {
            return this.session_id;
        }

        public final Double getStart() {
            return this.start;
        }
    }


    /**
     * Outstanding debt: an amount and the seconds left, read by getDebt and getSecondsLeft with
     * different fallbacks.
     */
    @JsonEntity
    public static final class UserDebt {

        @JsonField
        public Double amount;

        @JsonField
        public Double seconds_left;

        public final Double getAmount() {
            return this.amount;
        }

        public final Double getSecondsLeft() {
            return this.seconds_left;
        }
    }


    /**
     * One user setting as id, name, type and value strings. The constant holds the id that
     * isCrossLoginDisabled searches for, although that method compares with its own literal.
     */
    @JsonEntity
    public static final class UserSetting {

        public static final String disableCrosslogin = "disable_cross_login";

        public static final SettingCompanion Companion = new SettingCompanion(null);

        @JsonField
        public String id;

        @JsonField
        public String name;

        @JsonField
        public String type;

        @JsonField
        public String value;


        public final String getId() {
            return this.id;
        }

        public final String getValue() {
            return this.value;
        }


        /**
         * Holds no state. Its constructor ignores its marker argument, and the Companion instance
         * exists only as a static holder.
         */
        public static final class SettingCompanion {

            public SettingCompanion(DefaultConstructorMarker $constructor_marker) {
            }
        }
    }


    /**
     * Bonuses, debt and accounts of the user. getAccounts in the outer class hands out this list
     * object itself, not a copy.
     */
    @JsonEntity
    public static final class UserBilling {

        @JsonField
        public Bonuses bonuses;

        @JsonField
        public UserDebt debt;

        @JsonField
        public ArrayList<Account> accounts;

        public final ArrayList<Account> getAccounts() {
            return this.accounts;
        }

        public final UserDebt getDebt() {
            return this.debt;
        }
    }

    /**
     * Returns -1 when any link down to the amount is missing, so the caller can tell "no debt
     * data" from a zero debt. hasDebt relies on this, since -1 fails its check for a value above
     * 0.
     */
    @JsonIgnore
    public final double getDebt() {
        User user = this.user;
        if (user != null) {
            UserBilling billing = user.getBilling();
            if (billing != null) {
                UserDebt debt = billing.getDebt();
                if (debt != null) {
                    Double amount = debt.getAmount();
                    if (amount != null) {
                        return amount.doubleValue();
                    }
                }
            }
        }
        return -1.0d;
    }

    /** Seconds left before the unpaid debt ends the rental (the debt's seconds_left), 0 when there is none. */
    @JsonIgnore
    public final double getSecondsLeft() {
        // Unlike getDebt, a missing link here yields 0, not -1.
        User user = this.user;
        UserBilling billing = user != null ? user.getBilling() : null;
        UserDebt debt = billing != null ? billing.getDebt() : null;
        Double secondsLeft = debt != null ? debt.getSecondsLeft() : null;
        return secondsLeft != null ? secondsLeft.doubleValue() : 0.0d;
    }

    /** The ride's total price so far (the segment's specials), 0 when it is missing. */
    @JsonIgnore
    public final double getTotalPrice() {
        // Walks the same segment, session and specials chain used by getTotalPriceHr,
        // getCurrentOffer, getCurrentOfferState, getFreeTime and isCancelled.
        Segment segment = this.segment;
        SmallSession session = segment != null ? segment.getSession() : null;
        Specials specials = session != null ? session.getSpecials() : null;
        Double totalPrice = specials != null ? specials.getTotalPrice() : null;
        return totalPrice != null ? totalPrice.doubleValue() : 0.0d;
    }

    /**
     * Returns the billing's own list, so changes made through the result change this session. It
     * is null when the user, the billing or the list is missing.
     */
    @JsonIgnore
    public final List<Account> getAccounts() {
        User user = this.user;
        if (user != null) {
            UserBilling billing = user.getBilling();
            if (billing != null) {
                return billing.getAccounts();
            }
        }
        return null;
    }

    /**
     * Returns an empty string, never null, when the user, details, setup, email record or address
     * is missing.
     */
    @JsonIgnore
    public final String getEmailAddress() {
        User user = this.user;
        if (user != null) {
            UserDetails details = user.getDetails();
            if (details != null) {
                Setup setup = details.getSetup();
                if (setup != null) {
                    Verify email = setup.getEmail();
                    if (email != null) {
                        String address = email.getAddress();
                        if (address != null) {
                            return address;
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Any missing link, or a null verified flag, reads as not verified.
     */
    @JsonIgnore
    public final boolean isEmailVerified() {
        User user = this.user;
        if (user != null) {
            UserDetails details = user.getDetails();
            if (details != null) {
                Setup setup = details.getSetup();
                if (setup != null) {
                    Verify email = setup.getEmail();
                    if (email != null) {
                        Boolean isVerified = email.isVerified();
                        if (isVerified != null) {
                            return isVerified.booleanValue();
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * For the phone record this reads the number field, not address, and returns an empty string
     * when anything in the chain is missing.
     */
    @JsonIgnore
    public final String getPhoneAddress() {
        User user = this.user;
        if (user != null) {
            UserDetails details = user.getDetails();
            if (details != null) {
                Setup setup = details.getSetup();
                if (setup != null) {
                    Verify phone = setup.getPhone();
                    if (phone != null) {
                        String number = phone.getNumber();
                        if (number != null) {
                            return number;
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Same walk as isEmailVerified, but through the phone record. A missing link gives false.
     */
    @JsonIgnore
    public final boolean isPhoneVerified() {
        User user = this.user;
        if (user != null) {
            UserDetails details = user.getDetails();
            if (details != null) {
                Setup setup = details.getSetup();
                if (setup != null) {
                    Verify phone = setup.getPhone();
                    if (phone != null) {
                        Boolean isVerified = phone.isVerified();
                        if (isVerified != null) {
                            return isVerified.booleanValue();
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Whether the user has the "disable_cross_login" setting set to "1"; null when there is no user or no settings.
     */
    @JsonIgnore
    public final Boolean isCrossLoginDisabled() {
        User user = this.user;
        if (user != null) {
            UserSetting[] settings = user.getSettings();
            if (settings != null) {
                // Stops at the first matching entry. An empty settings array returns false, not
                // null, so null means only that there is no user or no settings at all. Example:
                // an entry with that id but value "0" gives false.
                boolean disabled = false;
                for (UserSetting setting : settings) {
                    if (Intrinsics.areEqual(setting.getId(), "disable_cross_login")
                            && Intrinsics.areEqual(setting.getValue(), "1")) {
                        disabled = true;
                        break;
                    }
                }
                return disabled;
            }
        }
        return null;
    }

    /**
     * A missing user, plus record or flag gives false.
     */
    @JsonIgnore
    public final boolean isPlusActivated() {
        User user = this.user;
        if (user != null) {
            Plus plus = user.getPlus();
            if (plus != null) {
                Boolean isActivated = plus.isActivated();
                if (isActivated != null) {
                    return isActivated.booleanValue();
                }
            }
        }
        return false;
    }

    /**
     * Returns null when the chain is missing, and also when the specials exist but carry no
     * human-readable price.
     */
    @JsonIgnore
    public final String getTotalPriceHr() {
        Segment segment = this.segment;
        if (segment != null) {
            SmallSession session = segment.getSession();
            if (session != null) {
                Specials specials = session.getSpecials();
                if (specials != null) {
                    return specials.getTotalPriceHr();
                }
            }
        }
        return null;
    }

    /**
     * Each missing piece (segment, meta or flag) counts as finished. A session with no segment
     * data is therefore treated as ended rather than active.
     */
    @JsonIgnore
    public final boolean isFinished() {
        Segment segment = this.segment;
        if (segment == null) {
            return true;
        }
        Meta meta = segment.getMeta();
        if (meta == null) {
            return true;
        }
        Boolean isFinished = meta.isFinished();
        if (isFinished == null) {
            return true;
        }
        return isFinished.booleanValue();
    }

    /**
     * Null when there is no user, no card, or no payment method id on the card.
     */
    @JsonIgnore
    public final String getPaymethodId() {
        User user = this.user;
        if (user == null) {
            return null;
        }
        CreditCard card = user.getCard();
        if (card == null) {
            return null;
        }
        return card.getPaymethodId();
    }

    /**
     * Prefers the segment's own session_id and falls back to meta's only when it is null. Example:
     * segment id null and meta id "abc" gives "abc". When both are missing the result is an empty
     * string.
     */
    @JsonIgnore
    public final String getSessionId() {
        Segment segment = this.segment;
        String sessionId = segment != null ? segment.getSessionId() : null;
        if (sessionId == null) {
            Segment segment2 = this.segment;
            Meta meta = segment2 != null ? segment2.getMeta() : null;
            if (meta != null) {
                sessionId = meta.getSessionId();
            }
        }
        return sessionId != null ? sessionId : "";
    }

    /**
     * Takes segment.start, else meta.start. The cast to long drops the fractional part before the
     * value is handed on, for example 12.9 becomes 12. The result is null when both are missing.
     */
    @JsonIgnore
    public final Date getStartDate() {
        Segment segment = this.segment;
        Double start = segment != null ? segment.getStart() : null;
        if (start == null) {
            Segment segment2 = this.segment;
            Meta meta = segment2 != null ? segment2.getMeta() : null;
            start = meta != null ? meta.getStart() : null;
        }
        if (start != null) {
            return d.i.a.b.e.r.f.a((long) start.doubleValue());
        }
        return null;
    }

    /**
     * Mirrors getStartDate: segment.finish first, then meta.finish, truncated to long, and null
     * when neither exists.
     */
    @JsonIgnore
    public final Date getFinishDate() {
        Segment segment = this.segment;
        Double finish = segment != null ? segment.getFinish() : null;
        if (finish == null) {
            Segment segment2 = this.segment;
            Meta meta = segment2 != null ? segment2.getMeta() : null;
            finish = meta != null ? meta.getFinish() : null;
        }
        if (finish != null) {
            return d.i.a.b.e.r.f.a((long) finish.doubleValue());
        }
        return null;
    }

    /**
     * This and the other state checks compare getCurrentPerforming with an OldState key through a
     * null-safe equality, so a missing state does not throw.
     */
    @JsonIgnore
    public final boolean isAccepted() {
        return Intrinsics.areEqual(getCurrentPerforming(), OldState.Accept.stateKey);
    }

    @JsonIgnore
    public final boolean isRiding() {
        return Intrinsics.areEqual(getCurrentPerforming(), OldState.Riding.stateKey);
    }

    @JsonIgnore
    public final boolean isParking() {
        return Intrinsics.areEqual(getCurrentPerforming(), OldState.Parking.stateKey);
    }

    /**
     * Reads deviceStatus, not the session's current_performing like the neighbouring state checks.
     */
    @JsonIgnore
    public final boolean isNew() {
        return Intrinsics.areEqual(this.deviceStatus, "New");
    }

    @JsonIgnore
    public final boolean isReservation() {
        return Intrinsics.areEqual(getCurrentPerforming(), OldState.Reservation.stateKey);
    }

    /**
     * Also reads deviceStatus, matching the exact string "Verification".
     */
    @JsonIgnore
    public final boolean isVerification() {
        return Intrinsics.areEqual(this.deviceStatus, "Verification");
    }

    @JsonIgnore
    public final boolean isWaiting() {
        return Intrinsics.areEqual(getCurrentPerforming(), OldState.Waiting.stateKey);
    }

    /**
     * Null when the segment, its session or the state string is missing.
     */
    @JsonIgnore
    public final String getCurrentPerforming() {
        Segment segment = this.segment;
        SmallSession session = segment != null ? segment.getSession() : null;
        if (session != null) {
            return session.getCurrentPerforming();
        }
        return null;
    }

    /**
     * Missing specials and a missing free_time both give 0, so callers cannot tell "no data" from
     * "no free time left".
     */
    @JsonIgnore
    public final double getFreeTime() {
        Segment segment = this.segment;
        SmallSession session = segment != null ? segment.getSession() : null;
        Specials specials = session != null ? session.getSpecials() : null;
        if (specials == null) {
            return 0.0d;
        }
        Double freeTime = specials.getFreeTime();
        return freeTime != null ? freeTime.doubleValue() : 0.0d;
    }

    /**
     * Writes into the existing specials only and does nothing when the segment, session or
     * specials are missing. It never creates them.
     */
    public final void setFreeTime(double newFreeTime) {
        Segment segment = this.segment;
        SmallSession session = segment != null ? segment.getSession() : null;
        Specials specials = session != null ? session.getSpecials() : null;
        if (specials != null) {
            specials.setFreeTime(Double.valueOf(newFreeTime));
        }
    }

    /**
     * The riding duration from durations_by_tags, or 0 when any link is missing.
     */
    @JsonIgnore
    public final double getOldStateRiding() {
        Segment segment = this.segment;
        double oldStateRiding = 0.0d;
        SmallSession session = segment != null ? segment.getSession() : null;
        Specials specials = session != null ? session.getSpecials() : null;
        Durations durations = specials != null ? specials.getDurationsByTags() : null;
        Double oldStateRiding2 = durations != null ? durations.getOldStateRiding() : null;
        if (oldStateRiding2 != null) {
            oldStateRiding = oldStateRiding2.doubleValue();
        }
        return oldStateRiding;
    }

    /**
     * Needs the Durations object to exist already. When it or anything above it is missing, the
     * value is silently dropped.
     */
    public final void setOldStateRiding(double time) {
        Durations durations;
        Segment segment = this.segment;
        SmallSession session = segment != null ? segment.getSession() : null;
        Specials specials = session != null ? session.getSpecials() : null;
        if (specials != null) {
            durations = specials.getDurationsByTags();
        } else {
            durations = null;
        }
        if (durations != null) {
            durations.setOldStateRiding(Double.valueOf(time));
        }
    }

    /**
     * Reads device_diff only. A missing diff or mileage gives 0.
     */
    @JsonIgnore
    public final float getMileage() {
        Float mileage;
        Diff diff = this.device_diff;
        if (diff != null) {
            mileage = diff.getMileage();
        } else {
            mileage = null;
        }
        if (mileage != null) {
            return mileage.floatValue();
        }
        return 0.0f;
    }

    /**
     * Null when any link is missing or the specials carry no offer.
     */
    @JsonIgnore
    public final Offer getCurrentOffer() {
        Segment segment = this.segment;
        SmallSession session = segment != null ? segment.getSession() : null;
        Specials specials = session != null ? session.getSpecials() : null;
        if (specials != null) {
            return specials.getCurrentOffer();
        }
        return null;
    }

    /**
     * Same chain as getCurrentOffer, ending at current_offer_state.
     */
    @JsonIgnore
    public final OfferState getCurrentOfferState() {
        Segment segment = this.segment;
        SmallSession session = segment != null ? segment.getSession() : null;
        Specials specials = session != null ? session.getSpecials() : null;
        if (specials != null) {
            return specials.getOfferState();
        }
        return null;
    }

    /**
     * Example: an amount of 250.5 gives true. An amount of 0 gives false, and so does a missing
     * debt, because getDebt returns -1.
     */
    @JsonIgnore
    public final boolean hasDebt() {
        return getDebt() > 0;
    }

    /**
     * Scans car.sfTags and returns on the first tag equal to "car_registrator". A missing car or
     * tag array gives false.
     */
    @JsonIgnore
    public final boolean hasCarRegistrator() {
        Car car = this.car;
        if (car != null) {
            BaseTag[] sfTags = car.sfTags;
            if (sfTags != null) {
                for (BaseTag tag : sfTags) {
                    if (Intrinsics.areEqual(tag.getTag(), "car_registrator")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same scan as hasCarRegistrator, looking for "child_seat".
     */
    @JsonIgnore
    public final boolean hasChildSeat() {
        Car car = this.car;
        if (car != null) {
            BaseTag[] sfTags = car.sfTags;
            if (sfTags != null) {
                for (BaseTag tag : sfTags) {
                    if (Intrinsics.areEqual(tag.getTag(), "child_seat")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True for a reservation without remaining free time that already has a positive total price.
     */
    @JsonIgnore
    public final boolean hasReservationFreeTime() {
        Double totalPrice;
        // getFreeTime turns missing data into 0, so a reservation without specials passes this
        // check and then fails on the defaulted total price below. Example: a reservation with
        // free time 0 and total 30 gives true, and with free time 120 gives false.
        if (!isReservation() || getFreeTime() > 0.0d) {
            return false;
        }
        Segment segment = this.segment;
        SmallSession session = segment != null ? segment.getSession() : null;
        Specials specials = session != null ? session.getSpecials() : null;
        if (specials != null) {
            totalPrice = specials.getTotalPrice();
        } else {
            totalPrice = null;
        }
        if (totalPrice == null) {
            totalPrice = Double.valueOf(0.0d);
        }
        if (totalPrice.doubleValue() > 0.0d) {
            return true;
        }
        return false;
    }

    /**
     * Null when transportation or its first_mile is missing, otherwise the methods array as
     * stored.
     */
    @JsonIgnore
    public final Transportation.Method[] getFirstMileMethods() {
        Transportation.FirstMile firstMile;
        Transportation transportation2 = this.transportation;
        if (transportation2 == null) {
            firstMile = null;
        } else {
            firstMile = transportation2.first_mile;
        }
        if (firstMile != null) {
            return firstMile.methods;
        }
        return null;
    }

    /**
     * Remaining free time as minutes:seconds, otherwise the human-readable total price.
     */
    @JsonIgnore
    public final String formatTime() {
        // Free time at or below 0.01 counts as none, and riding or parking always shows the price.
        // When the human-readable price is missing, the result is an empty string.
        if (!(getFreeTime() > 0.01d) || isParking() || isRiding()) {
            String totalPriceHr = getTotalPriceHr();
            return totalPriceHr != null ? totalPriceHr : "";
        }
        // The cast keeps whole seconds. Example: 125.7 becomes 125, so seconds is 5 and minutes is
        // 2, giving " 2:05". %2d pads single-digit minutes with a space, and larger values widen,
        // so 3725 gives "62:05". String.format uses the default locale.
        int freeTime = Math.max((int) getFreeTime(), 0);
        int seconds = freeTime % 60;
        int minutes = (freeTime - seconds) / 60;
        return String.format("%2d:%02d", minutes, seconds);
    }

    /**
     * Any missing link, or a null flag, reads as not cancelled.
     */
    @JsonIgnore
    public final boolean isCancelled() {
        Segment segment = this.segment;
        SmallSession session = segment != null ? segment.getSession() : null;
        Specials specials = session != null ? session.getSpecials() : null;
        if (specials == null) {
            return false;
        }
        Boolean isCancelled = specials.isCancelled();
        if (isCancelled == null) {
            return false;
        }
        return isCancelled.booleanValue();
    }

    /**
     * The car, only while riding or parking.
     */
    public final Car getRidingCar() {
        // Returns null both when there is no car and when the session is in another state, for
        // example a reservation.
        Car car = this.car;
        return car != null && (isRiding() || isParking()) ? car : null;
    }

    /**
     * How the API's answer of this kind is read: see app.api.ApiConfig. The car is linked to its
     * model from the answer's models, as the other session readers do (CoreService, SessionResponseParser).
     */
    public static app.api.ResultMapper<Session, Session> conflating() {
        // Passes Session.class and a function to the mapper. The function links the parsed car to
        // the answer's models and returns the same instance. Without this step the car keeps no
        // link to its model entry.
        return new app.api.ResultMapper<Session, Session>(Session.class, session -> {
            if (session.car != null) {
                session.car.linkModel(session.models);
            }
            return session;
        });
    }

    /** Parking with no free time left, so the parking is charged (the ride panel turns its tint). */
    @JsonIgnore
    public final boolean isInParkingTax() {
        // Uses the same 0.01 threshold as formatTime, so the price display and this flag switch
        // over together. Example: parking with free time 0.005 gives true, and with 30 seconds
        // left gives false.
        return isParking() && !(getFreeTime() > 0.01d);
    }
}
