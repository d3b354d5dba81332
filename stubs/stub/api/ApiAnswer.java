// Part of the stand-in for the app's HTTP API server (see ApiStubServer): a status and a JSON body.
package stub.api;

import org.json.JSONObject;

public final class ApiAnswer {
    public final int code;
    public final String body;
    /** A binary body and its content type (see bytes()); null for a JSON answer. */
    public final byte[] data;
    public final String contentType;

    public ApiAnswer(int code, String body) {
        this.code = code;
        this.body = body;
        this.data = null;
        this.contentType = null;
    }

    private ApiAnswer(String contentType, byte[] data) {
        this.code = 200;
        this.body = "";
        this.data = data;
        this.contentType = contentType;
    }

    /** A binary body, such as an uploaded file. */
    public static ApiAnswer bytes(String contentType, byte[] data) {
        return new ApiAnswer(contentType, data);
    }

    public static ApiAnswer ok(JSONObject body) {
        return new ApiAnswer(200, body.toString());
    }

    public static ApiAnswer ok() {
        return new ApiAnswer(200, "{}");
    }

    /** An error in the app's error shape: error_details with ui_message, debug_message, error_code. */
    public static ApiAnswer error(int code, String errorCode, String message) {
        JSONObject details = new JSONObject();
        try {
            details.put("ui_message", message).put("debug_message", message)
                    .put("special_info", new JSONObject().put("error_code", errorCode));
            return new ApiAnswer(code, new JSONObject().put("error_details", details).toString());
        } catch (org.json.JSONException e) {
            return new ApiAnswer(code, "{}");
        }
    }
}
