// Part of the stand-in for the app's HTTP API server (see ApiStubServer): phone confirmation by a
// code and the e-mail address of the account.
package stub.api;

import java.util.regex.Pattern;

final class RegistrationApi implements ApiArea {
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{10,15}");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    @Override
    public void register(ApiRoutes routes, ApiState state) {
        routes.post("/support_api/registration/user/phone/submit", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            String phone = call.json().optString("phone", "");
            if (!PHONE.matcher(phone).matches()) {
                return ApiAnswer.error(400, "wrong_phone", "Wrong phone number");
            }
            synchronized (state) {
                account.phone = phone;
                account.phoneVerified = false;
                account.phoneCode = state.newCode();
            }
            return ApiAnswer.ok();
        });
        routes.post("/support_api/registration/user/phone/commit", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            String code = call.json().optString("code", "");
            synchronized (state) {
                if (account.phoneCode == null || !account.phoneCode.equals(code)) {
                    return ApiAnswer.error(400, "wrong_code", "Wrong code");
                }
                account.phoneVerified = true;
                account.phoneCode = null;
            }
            return ApiAnswer.ok();
        });
        routes.post("/support_api/registration/user/email", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            String email = call.json().optString("email", "");
            if (!EMAIL.matcher(email).matches()) {
                return ApiAnswer.error(400, "wrong_email", "Wrong e-mail");
            }
            synchronized (state) {
                // an address sent again unchanged stays confirmed
                account.emailVerified = account.emailVerified && email.equals(account.email);
                account.email = email;
            }
            return ApiAnswer.ok();
        });
    }
}
