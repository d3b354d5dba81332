/*
 * Holds one API answer as a success flag, either a value or an error, and the status code, all
 * fixed once built. Every static builder forwards to the shared factory, so a success always
 * carries a null error and a failure always carries a null value, while the code is stored exactly
 * as passed.
 */
package app.api;

import com.yandex.mobile.drive.model.entity.Error;

public class ApiResult<T> {

    /**
     * Built with a null marker, which the Factory constructor ignores; the factory keeps no state,
     * so this one instance serves every caller.
     */
    public static final Factory factory = new Factory(null);

    public final boolean success;
    public final T value;
    public final Error error;
    public final int code;

    public ApiResult(boolean success, T value, Error error, int code) {
        this.success = success;
        this.value = value;
        this.error = error;
        this.code = code;
    }

    public static <T> ApiResult<T> success(T value, int code) {
        return factory.success(value, code);
    }

    public static <T> ApiResult<T> failure(Error error, int code) {
        return factory.failure(error, code);
    }

    /**
     * Gives the same result as success(value, code); both names forward to the factory's success.
     */
    public static <T> ApiResult<T> of(T value, int code) {
        return factory.success(value, code);
    }

    public static <T> ApiResult<T> ofError(Error error, int code) {
        return factory.failure(error, code);
    }

    public static final class Factory {

        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public final <T> ApiResult<T> failure(Error error, int i) {
            return new ApiResult<>(false, null, error, i);
        }

        public final <T> ApiResult<T> success(T t, int i) {
            return new ApiResult<>(true, t, null, i);
        }
    }
}
