/*
 * Defines the analytics event names as shared constants, one group per nested class. Each group
 * subclasses EventName and has a constructor that puts the group's dotted prefix in front of a
 * short suffix. A report uses the constant's toString, which returns that full text; for example,
 * Core.GET_XTOKEN gives core.get_xtoken. All constants are created during their class's static
 * initialization, so the names exist as soon as a group is first touched. successParams builds the
 * small success-flag map that goes alongside these events.
 */
package com.yandex.strannik.internal.analytics;

import java.util.Map;

public final class AnalyticsEvents {
    /**
     * A top-level event with no prefix. Its instance initializer sets name to plain error, which
     * differs from every ErrorEvents name because those start with error followed by a dot.
     */
    public static final EventName ERROR = new EventName((byte) 0) {
        {
            this.name = "error";
        }
    };

    /**
     * Events of the not-authorized account prompt; the suffix show, for instance, becomes
     * account_not_authorized.show.
     */
    public static final class AccountNotAuthorized extends EventName {
        public static final AccountNotAuthorized SHOW = new AccountNotAuthorized("show");
        public static final AccountNotAuthorized DISMISS = new AccountNotAuthorized("dismiss");
        public static final AccountNotAuthorized OPEN_RELOGIN = new AccountNotAuthorized("open_relogin");

        public AccountNotAuthorized(String name) {
            super((byte) 0);
            this.name = "account_not_authorized." + name;
        }
    }

    /**
     * Unlike the other groups, this constructor stores the given name as is with no prefix.
     * AM_INFO therefore reports the whole string AM_System AM info, spaces included.
     */
    public static final class AmSystemInfo extends EventName {
        public static final AmSystemInfo AM_INFO = new AmSystemInfo("AM_System AM info");

        public AmSystemInfo(String name) {
            super((byte) 0);
            this.name = name;
        }
    }

    /**
     * Authorization events under the auth. prefix. The nested groups for auto-login, social, mail
     * and Smart Lock flows extend EventName directly rather than Auth, and each builds its own
     * longer prefix.
     */
    public static final class Auth extends EventName {
        /** The auto-login events under the name the auto-login screen uses. */
        public static final class AutoLoginScreen extends EventName {
            /**
             * Reuses the Autologin constant instead of building a new one, so this field and
             * Autologin.SHOW_TOAST are the same object, named auth.autologin.show_toast. Reading
             * this field first initializes Autologin.
             */
            public static final Autologin SHOW_TOAST = Autologin.SHOW_TOAST;

            public AutoLoginScreen(String name) {
                super((byte) 0);
                // Uses the same auth.autologin. prefix as Autologin, so an instance built here
                // with a given suffix prints the same text as the Autologin constant with that
                // suffix.
                this.name = "auth.autologin." + name;
            }
        }

        /** Social sign-in events. */
        public static final class Social extends EventName {
            public static final Social START_ACTIVITY = new Social("start_activity");
            public static final Social ACTIVITY_RESULT = new Social("activity_result");
            public static final Social SUCCESS = new Social("success");
            public static final Social CANCEL = new Social("cancel");
            public static final Social ERROR = new Social("error");

            public Social(String name) {
                super((byte) 0);
                // Shares the auth.social. prefix with SocialAuth. As a result, Social.CANCEL and
                // SocialAuth.CANCEL print identical names, as do the two SUCCESS constants, and a
                // report cannot tell these groups apart.
                this.name = "auth.social." + name;
            }

            public static final class Gimap extends EventName {
                public static final Gimap ERROR = new Gimap("error");

                public Gimap(String name) {
                    super((byte) 0);
                    // Gives auth.social.gimap.error, the prefix GimapAuth also uses, so this name
                    // sits among GimapAuth names such as auth.social.gimap.failed.
                    this.name = "auth.social.gimap." + name;
                }
            }
        }

        /** Mail-account sign-in events. */
        public static final class Mailish {
            /**
             * The enclosing Mailish holds no events and is not an EventName; only this group
             * produces names, for example auth.mailish.gimap.success.
             */
            public static final class Gimap extends EventName {
                public static final Gimap SUCCESS = new Gimap("success");

                public Gimap(String name) {
                    super((byte) 0);
                    this.name = "auth.mailish.gimap." + name;
                }
            }
        }
        /**
         * Static fields with an initializer are set first, in textual order; the four fields
         * declared without a value are assigned only in the static block further down.
         * AUTH_SUCCESS prints auth.auth_success, repeating the word auth.
         */
        public static final Auth AUTH_SUCCESS = new Auth("auth_success");
        public static final Auth CANCEL = new Auth("cancel");
        public static final Auth AUTH_FAIL;
        public static final Auth AUTH_TRY;
        public static final Auth SAVE_MODERN_ACCOUNT;
        public static final Auth RETURN_ACCOUNT;

        public static final class Autologin extends EventName {
            /**
             * The three constants with initializers are created first, then the static block
             * assigns the four RETRY fields. All seven use the auth.autologin. prefix, so START
             * prints auth.autologin.start.
             */
            public static final Autologin START = new Autologin("start");
            public static final Autologin FINISH = new Autologin("finish");
            public static final Autologin SHOW_TOAST = new Autologin("show_toast");
            public static final Autologin RETRY_SHOW;
            public static final Autologin RETRY_CLICK;
            public static final Autologin RETRY_ERROR;
            public static final Autologin RETRY_SUCCESS;

            static {
                new Autologin("expand_toast");
                new Autologin("start_with_smartlock");
                new Autologin("failed_with_smartlock");
                new Autologin("smartlock_connect_failed");
                RETRY_SHOW = new Autologin("retry_show");
                RETRY_CLICK = new Autologin("retry_click");
                RETRY_ERROR = new Autologin("retry_error");
                RETRY_SUCCESS = new Autologin("retry_success");
            }

            public Autologin(String name) {
                super((byte) 0);
                this.name = "auth.autologin." + name;
            }
        }

        public static final class SmartlockAuth extends EventName {
            /**
             * Smart Lock credential import, save and delete outcomes, named auth.smartlock. plus
             * the suffix, for example auth.smartlock.import_try.
             */
            public static final SmartlockAuth IMPORT_TRY = new SmartlockAuth("import_try");
            public static final SmartlockAuth IMPORT_ERROR = new SmartlockAuth("import_error");
            public static final SmartlockAuth IMPORT_SUCCESS = new SmartlockAuth("import_success");
            public static final SmartlockAuth SAVE_SUCCESS = new SmartlockAuth("save_success");
            public static final SmartlockAuth SAVE_FAIL = new SmartlockAuth("save_fail");

            public static final SmartlockAuth DELETE_SUCCESS = new SmartlockAuth("delete_success");

            public static final SmartlockAuth DELETE_FAILED = new SmartlockAuth("delete_failed");

            public SmartlockAuth(String name) {
                super((byte) 0);
                this.name = "auth.smartlock." + name;
            }
        }

        public static final class SocialAuth extends EventName {
            /**
             * Social sign-in outcomes under auth.social. The NATIVE constants use the same prefix,
             * so NATIVE_CANCEL prints auth.social.native_cancel.
             */
            public static final SocialAuth CANCEL = new SocialAuth("cancel");
            public static final SocialAuth SUCCESS = new SocialAuth("success");
            public static final SocialAuth FAILED = new SocialAuth("failed");
            public static final SocialAuth SHOW_ACTIVITY = new SocialAuth("show_activity");
            public static final SocialAuth ACTIVITY_RESULT = new SocialAuth("activity_result");

            public static final SocialAuth NATIVE_FAILURE = new SocialAuth("native_failure");

            public static final SocialAuth NATIVE_CANCEL = new SocialAuth("native_cancel");

            public static final SocialAuth NATIVE_NOT_SUPPORTED = new SocialAuth("native_not_supported");

            public static final class GimapAuth extends EventName {
                /**
                 * Mail sign-in screen events under auth.social.gimap.; SHOW prints
                 * auth.social.gimap.show, and the longer suffixes such as restore_from_track_error
                 * follow the same pattern.
                 */
                public static final GimapAuth SHOW = new GimapAuth("show");
                public static final GimapAuth CANCEL = new GimapAuth("cancel");
                public static final GimapAuth SUCCESS = new GimapAuth("success");

                public static final GimapAuth FAILED = new GimapAuth("failed");

                public static final GimapAuth GIMAP_ERROR = new GimapAuth("gimap_error");

                public static final GimapAuth RESTORE_FROM_TRACK_ERROR = new GimapAuth("restore_from_track_error");

                public static final GimapAuth CANCEL_TO_ANOTHER_PROVIDER = new GimapAuth("cancel_to_another_provider");

                public GimapAuth(String name) {
                    super((byte) 0);
                    this.name = "auth.social.gimap." + name;
                }
            }

            public SocialAuth(String name) {
                super((byte) 0);
                this.name = "auth.social." + name;
            }
        }

        static {
            new Auth("launch");
            AUTH_FAIL = new Auth("auth_fail");
            AUTH_TRY = new Auth("auth_try");
            SAVE_MODERN_ACCOUNT = new Auth("save_modern_account");
            RETURN_ACCOUNT = new Auth("return_account");
        }

        public Auth(String name) {
            super((byte) 0);
            this.name = "auth." + name;
        }
    }

    public static final class BindPhone extends EventName {
        public static final BindPhone NUMBER_NEXT;
        public static final BindPhone NUMBER_ERROR;
        public static final BindPhone SMS_NEXT;

        public static final BindPhone SMS_ERROR;

        public static final BindPhone SMS_RESEND;

        static {
            new BindPhone("number_start");
            // Phone-binding steps under bind_phone. The static block assigns the declared fields
            // in order; NUMBER_NEXT, for example, prints bind_phone.number_next.
            NUMBER_NEXT = new BindPhone("number_next");
            NUMBER_ERROR = new BindPhone("number_error");
            new BindPhone("sms_start");
            SMS_NEXT = new BindPhone("sms_next");
            SMS_ERROR = new BindPhone("sms_error");
            SMS_RESEND = new BindPhone("sms_resend");
            new BindPhone("success");
        }

        public BindPhone(String name) {
            super((byte) 0);
            this.name = "bind_phone." + name;
        }
    }

    public static final class Carousel extends EventName {
        /**
         * Prints carousel.delete_account.
         */
        public static final Carousel DELETE_ACCOUNT = new Carousel("delete_account");

        public Carousel(String name) {
            super((byte) 0);
            this.name = "carousel." + name;
        }
    }

    public static final class Core extends EventName {
        /**
         * Core account-manager operations under core. GET_TOKEN and GET_XTOKEN are the names
         * TrackingWrapper attaches to its reports: core.get_token and core.get_xtoken.
         */
        public static final Core INVALIDATE = new Core("invalidate");
        public static final Core GET_TOKEN = new Core("get_token");
        public static final Core GET_XTOKEN = new Core("get_xtoken");
        public static final Core ACTIVATION;

        public static final Core GET_AUTH_URL;

        public static final Core GET_CODE_BY_TOKEN;

        public static final Core ANNOUNCEMENT_SENT;
        public static final Core ANNOUNCEMENT_RECEIVED;
        public static final Core SYNCHRONIZATION;
        public static final Core STASH_UPDATING;
        public static final Core MASTER_TOKEN_REMOVING;
        public static final Core ACCOUNT_DOWNGRADING;

        public static final Core LEGACY_EXTRA_DATA_UID_REMOVING;
        public static final Core ACCOUNT_REMOVING;

        public static final Core ACCOUNTS_RESTORATION;
        public static final Core INVALID_AUTHENTICATOR;
        public static final Core ACCOUNT_CORRUPTED;
        public static final Core ACCOUNTS_RETRIEVAL;
        public static final Core ACCOUNTS_RESTORATION_RESULT;
        public static final Core ACCOUNTS_COUNT_MISMATCH_AFTER_RESTORATION;
        public static final Core ACCOUNTS_COUNT_MISMATCH_IN_RETRIEVE;

        static {
            new Core("pin_create");
            new Core("pin_reset");
            // Each field declared above without a value gets its single assignment in this block.
            // Java requires every such final field to be assigned exactly once, so a new constant
            // must be both declared and assigned.
            ACTIVATION = new Core("activation");
            GET_AUTH_URL = new Core("get_auth_url");
            GET_CODE_BY_TOKEN = new Core("get_code_by_token");
            ANNOUNCEMENT_SENT = new Core("announcement_sent");
            ANNOUNCEMENT_RECEIVED = new Core("announcement_received");
            SYNCHRONIZATION = new Core("synchronization");
            STASH_UPDATING = new Core("stash_updating");
            new Core("master_token_revoking");
            MASTER_TOKEN_REMOVING = new Core("master_token_removing");
            ACCOUNT_DOWNGRADING = new Core("account_downgrading");
            LEGACY_EXTRA_DATA_UID_REMOVING = new Core("legacy_extra_data_uid_removing");
            ACCOUNT_REMOVING = new Core("account_removing");
            ACCOUNTS_RESTORATION = new Core("accounts_restoration");
            INVALID_AUTHENTICATOR = new Core("invalid_authenticator");
            ACCOUNT_CORRUPTED = new Core("account_corrupted");
            ACCOUNTS_RETRIEVAL = new Core("accounts_retrieval");
            ACCOUNTS_RESTORATION_RESULT = new Core("accounts_restoration_result");
            // Names can run long; this one prints core.accounts_count_mismatch_after_restoration.
            ACCOUNTS_COUNT_MISMATCH_AFTER_RESTORATION = new Core("accounts_count_mismatch_after_restoration");
            ACCOUNTS_COUNT_MISMATCH_IN_RETRIEVE = new Core("accounts_count_mismatch_in_retrieve");
        }

        public Core(String name) {
            super((byte) 0);
            this.name = "core." + name;
        }
    }

    public static final class Diagnostic extends EventName {
        /**
         * Diagnostic events under diagnostic.; SHOW_FRAGMENT_NPE prints
         * diagnostic.show_fragment_npe.
         */
        public static final Diagnostic SMS_SCREEN_CLOSE = new Diagnostic("sms_screen_close");
        public static final Diagnostic SMARTLOCK_RESULT_NULL = new Diagnostic("smartlock_result_null");
        public static final Diagnostic SOCIAL_REG_PORTAL_ACCOUNT = new Diagnostic("social_reg_portal_account");
        public static final Diagnostic SHOW_FRAGMENT_NPE = new Diagnostic("show_fragment_npe");
        public static final Diagnostic AUTHENTICATOR_NULL = new Diagnostic("authenticator_null");

        public static final Diagnostic AUTHENTICATOR_FIXED = new Diagnostic("authenticator_fixed");

        public static final Diagnostic AUTHENTICATOR_NOT_FIXED = new Diagnostic("authenticator_not_fixed");

        public Diagnostic(String name) {
            super((byte) 0);
            this.name = "diagnostic." + name;
        }
    }

    public static final class ErrorEvents extends EventName {
        /**
         * Error events under error. The fields are assigned in the static block; SHOW_ERROR, for
         * instance, prints error.show_error.
         */
        public static final ErrorEvents APPLICATION_SIGNATURE_MISMATCH;
        public static final ErrorEvents APPLICATION_SIGNATURE_CHECKING_ERROR;
        public static final ErrorEvents GOOGLE_API_CLIENT_CONNECTION;
        public static final ErrorEvents DAGGER_INIT;

        public static final ErrorEvents RUNTIME_CONFIGURATION_VALIDATOR_WARNING;

        public static final ErrorEvents RELOGIN_LEGACY_ACCOUNT;

        public static final ErrorEvents WRONG_DATA_IN_PASSPORT_API;
        public static final ErrorEvents SHOW_UNKNOWN_ERROR;
        public static final ErrorEvents SHOW_ERROR;

        static {
            new ErrorEvents("release_application_with_debug_library");
            APPLICATION_SIGNATURE_MISMATCH = new ErrorEvents("application_signature_mismatch");
            APPLICATION_SIGNATURE_CHECKING_ERROR = new ErrorEvents("application_signature_checking_error");
            GOOGLE_API_CLIENT_CONNECTION = new ErrorEvents("google_api_client_connection");
            DAGGER_INIT = new ErrorEvents("dagger_init");
            RUNTIME_CONFIGURATION_VALIDATOR_WARNING = new ErrorEvents("runtime_configuration_validator_warning");
            new ErrorEvents("social_auth");
            RELOGIN_LEGACY_ACCOUNT = new ErrorEvents("relogin_legacy_account");
            WRONG_DATA_IN_PASSPORT_API = new ErrorEvents("wrong_data_in_passport_api");
            new ErrorEvents("passport_job_intent_service_dequeue_work_error");
            new ErrorEvents("passport_generic_work_item_complete_error");
            SHOW_UNKNOWN_ERROR = new ErrorEvents("show_unknown_error");
            SHOW_ERROR = new ErrorEvents("show_error");
        }

        public ErrorEvents(String name) {
            super((byte) 0);
            this.name = "error." + name;
        }
    }

    /**
     * Base of every event group. Subclass constructors call super and only then set name, so name
     * holds the full text only once the subclass constructor has returned.
     */
    public static abstract class EventName {
        /**
         * The constants are shared, so assigning name on one changes what every later report of
         * that constant prints.
         */
        public String name;

        public EventName(byte b) {
        }

        @Override
        public String toString() {
            // Returns the full dotted name, letting a constant be passed wherever its text is
            // logged. It returns null if read before a subclass constructor has set name.
            return this.name;
        }
    }

    public static final class Linkage extends EventName {
        /**
         * Linkage checks and choices under linkage.; METHOD_LINK prints linkage.method_link.
         */
        public static final Linkage CHECK_FOR_LINKAGE = new Linkage("check_for_linkage");
        public static final Linkage METHOD_LINK = new Linkage("method_link");
        public static final Linkage METHOD_CANCEL = new Linkage("method_cancel");

        public Linkage(String name) {
            super((byte) 0);
            this.name = "linkage." + name;
        }
    }

    public static final class LoginSdk extends EventName {
        /**
         * Uses loginsdk. with no separator. Compare AuthSdk: this ACCEPT prints loginsdk.accept,
         * while AuthSdk.ACCEPT prints auth_sdk.accept.
         */
        public static final LoginSdk ACCEPT = new LoginSdk("accept");
        public static final LoginSdk DECLINE = new LoginSdk("decline");
        public static final LoginSdk SHOW_SCOPES = new LoginSdk("show_scopes");
        public static final LoginSdk ERROR = new LoginSdk("error");

        public LoginSdk(String name) {
            super((byte) 0);
            this.name = "loginsdk." + name;
        }
    }

    public static final class Local extends EventName {
        // Local events the account operations report.
        public static final Local ACCOUNT_REMOVAL = new Local("account_removal");
        /**
         * Local events under local.; MASTER_TOKEN_INVALIDATED prints
         * local.master_token_invalidated.
         */
        public static final Local MASTER_TOKEN_INVALIDATED = new Local("master_token_invalidated");
        public static final Local REGISTER_ACCOUNT_WITH_PHONE;
        public static final Local REGISTER_PHONISH;
        public static final Local AUTHORIZE_BY_CODE;
        public static final Local AUTHORIZE_BY_COOKIE;

        public static final Local AUTHORIZE_BY_SOCIAL;

        public static final Local AUTHORIZE_BY_NATIVE_SOCIAL;

        public static final Local LOGIN_TO_ACCOUNT;
        public static final Local AUTHORIZE_BY_MAILISH;
        public static final Local AUTHORIZE_BY_NATIVE_MAILISH;
        public static final Local MASTER_TOKEN_CORRUPTING;
        public static final Local AUTHORIZE_BY_OTP;
        public static final Local UPGRADE_SOCIAL_ACCOUNT;
        public static final Local SYNCED_BY_SSO;

        public static final Local PROVIDER_CALL_PASSPORT_PROCESS;
        public static final Local APPLICATION_REMOVE_ACCOUNT;

        static {
            new Local("request_client_token");
            // Assigns the fields declared above without a value, in declaration order; each gets
            // exactly one instance.
            REGISTER_ACCOUNT_WITH_PHONE = new Local("register_account_with_phone");
            REGISTER_PHONISH = new Local("register_phonish");
            AUTHORIZE_BY_CODE = new Local("authorize_by_code");
            AUTHORIZE_BY_COOKIE = new Local("authorize_by_cookie");
            AUTHORIZE_BY_SOCIAL = new Local("authorize_by_social");
            AUTHORIZE_BY_NATIVE_SOCIAL = new Local("authorize_by_native_social");
            new Local("authorize_by_device_code");
            LOGIN_TO_ACCOUNT = new Local("login_to_account");
            AUTHORIZE_BY_MAILISH = new Local("authorize_by_mailish");
            AUTHORIZE_BY_NATIVE_MAILISH = new Local("authorize_by_native_mailish");
            MASTER_TOKEN_CORRUPTING = new Local("master_token_corrupting");
            AUTHORIZE_BY_OTP = new Local("authorize_by_otp");
            UPGRADE_SOCIAL_ACCOUNT = new Local("upgrade_social_account");
            SYNCED_BY_SSO = new Local("synced_by_sso");
            PROVIDER_CALL_PASSPORT_PROCESS = new Local("provider_call_passport_process");
            APPLICATION_REMOVE_ACCOUNT = new Local("application_remove_account");
        }

        public Local(String name) {
            super((byte) 0);
            this.name = "local." + name;
        }
    }

    public static final class SecurePush extends EventName {
        /**
         * Secure-push dialog events under secure_push.; CHANGE_PASS_ERROR prints
         * secure_push.change_pass_error.
         */
        public static final SecurePush GET_PUSH = new SecurePush("get_push");
        public static final SecurePush SHOW_DIALOG = new SecurePush("show_dialog");
        public static final SecurePush OK_BUTTON = new SecurePush("ok_button");
        public static final SecurePush CHANGE_PASS_BUTTON = new SecurePush("change_pass_button");
        public static final SecurePush CHANGE_PASS_ERROR = new SecurePush("change_pass_error");

        public SecurePush(String name) {
            super((byte) 0);
            this.name = "secure_push." + name;
        }
    }

    public static final class SendAuthToTrack extends EventName {
        /**
         * REQUEST prints send_auth_to_track.request, the event TrackingWrapper.trackWithUid
         * reports for each tracked call.
         */
        public static final SendAuthToTrack ERROR = new SendAuthToTrack("error");
        public static final SendAuthToTrack SUCCESS = new SendAuthToTrack("success");
        public static final SendAuthToTrack REQUEST = new SendAuthToTrack("request");

        public SendAuthToTrack(String name) {
            super((byte) 0);
            this.name = "send_auth_to_track." + name;
        }
    }

    public static final class SocialBinding extends EventName {
        /**
         * Social account binding outcomes under social_binding.; TRY prints social_binding.try.
         */
        public static final SocialBinding TRY = new SocialBinding("try");
        public static final SocialBinding CANCEL = new SocialBinding("cancel");
        public static final SocialBinding SUCCESS = new SocialBinding("success");
        public static final SocialBinding FAILED = new SocialBinding("failed");
        public static final SocialBinding SHOW_ACTIVITY = new SocialBinding("show_activity");

        public static final SocialBinding ACTIVITY_RESULT = new SocialBinding("activity_result");

        public SocialBinding(String name) {
            super((byte) 0);
            this.name = "social_binding." + name;
        }
    }

    public static final class Sso extends EventName {
        /**
         * Single sign-on events under sso.; INSERT_ACCOUNTS_FAILED prints
         * sso.insert_accounts_failed.
         */
        public static final Sso CONTENT_PROVIDER_CLIENT_ERROR = new Sso("content_provider_client_error");
        public static final Sso IS_TRUSTED_ERROR = new Sso("is_trusted_error");
        public static final Sso SEND_BROADCAST_IN_BOOTSTRAP = new Sso("send_broadcast_in_bootstrap");
        public static final Sso SEND_BROADCAST_IN_BACKUP = new Sso("send_broadcast_in_backup");
        public static final Sso INSERT_ACCOUNTS_IN_BOOTSTRAP = new Sso("insert_accounts_in_bootstrap");

        public static final Sso INSERT_ACCOUNTS_IN_BACKUP = new Sso("insert_accounts_in_backup");

        public static final Sso SYNC_ACCOUNTS = new Sso("sync_accounts");

        public static final Sso GIVE_ACCOUNTS = new Sso("give_accounts");

        public static final Sso FETCH_ACCOUNTS = new Sso("fetch_accounts");
        public static final Sso RECEIVE_ACCOUNTS = new Sso("receive_accounts");
        public static final Sso INSERT_ACCOUNTS_FAILED = new Sso("insert_accounts_failed");
        public static final Sso INSERT_ACCOUNTS_START = new Sso("insert_accounts_start");
        public static final Sso INSERT_ACCOUNTS_FINISH = new Sso("insert_accounts_finish");
        public static final Sso CREATE_LAST_ACTION_ADD = new Sso("create_last_action_add");

        public Sso(String name) {
            super((byte) 0);
            this.name = "sso." + name;
        }
    }

    public static Map<String, String> successParams(boolean success) {
        // Builds a new one-entry map on every call, so callers may add entries. The flag is stored
        // as the text 1 or 0 rather than true or false, the same encoding TrackingWrapper writes
        // under its success key.
        Map<String, String> map = new androidx.collection.ArrayMap<>();
        map.put("success", success ? "1" : "0");
        return map;
    }

    // Events of the account operations and screens that the tables above lack.
    public static final class Common extends EventName {
        /**
         * Common events under common.; X_TOKEN prints common.x_token.
         */
        public static final Common CODE_FOR_AM = new Common("code_for_am");
        public static final Common X_TOKEN = new Common("x_token");
        public static final Common DOWNGRADE_ACCOUNT = new Common("downgrade_account");
        public static final Common LEGACY_EXTRA_DATA_UPDATE = new Common("legacy_extra_data_update");

        public Common(String name) {
            super((byte) 0);
            this.name = "common." + name;
        }
    }

    public static final class AccountSelector extends EventName {
        /**
         * Prints account_selector.remove_account.
         */
        public static final AccountSelector REMOVE_ACCOUNT = new AccountSelector("remove_account");

        public AccountSelector(String name) {
            super((byte) 0);
            this.name = "account_selector." + name;
        }
    }

    public static final class AuthByTrack extends EventName {
        /**
         * Prints auth_by_track.success.
         */
        public static final AuthByTrack SUCCESS = new AuthByTrack("success");

        public AuthByTrack(String name) {
            super((byte) 0);
            this.name = "auth_by_track." + name;
        }
    }

    public static final class AuthSdk extends EventName {
        /**
         * Prints auth_sdk.accept or auth_sdk.decline.
         */
        public static final AuthSdk ACCEPT = new AuthSdk("accept");
        public static final AuthSdk DECLINE = new AuthSdk("decline");

        public AuthSdk(String name) {
            super((byte) 0);
            this.name = "auth_sdk." + name;
        }
    }

    public static final class SocialRegistration extends EventName {
        /**
         * Prints social_registration.success.
         */
        public static final SocialRegistration SUCCESS = new SocialRegistration("success");

        public SocialRegistration(String name) {
            super((byte) 0);
            this.name = "social_registration." + name;
        }
    }
}
