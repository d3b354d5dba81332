/*
 * Wraps a native protocol engine built from a URL and key, plus the value types it returns. The
 * engine produces raw short vectors (auth data, a connection start from a ShortArray32 key,
 * command requests) and turns received data back into a Response, whose auth, command and
 * encryption parts are read out as separate wrappers. Each wrapper holds a raw nativePtr and an
 * ownsNative flag. Objects returned by engine methods own their native memory, while part getters
 * return non-owning views. Command and ResultCode take all their codes from native getters;
 * ErrorCode takes its first code from a native getter and numbers the rest with a running counter.
 */
package com.yandex.mobile.drive.vega.protocol;

public class Vega {
  /**
   * Raw address of the native object; 0 once close() has run.
   */
  public transient long nativePtr;
  /**
   * When true, close() deletes the native object; the flag is cleared before the delete call.
   */
  public transient boolean ownsNative;

  public Vega(long ptr, boolean owns) {
    ownsNative = owns;
    nativePtr = ptr;
  }

  public Vega(final String url, final String key) {
    // Allocates a native engine from url and key and owns it, so close() or finalize() frees it.
    this(VegaProtocolJNI.new_Vega(url, key), true);
  }

  public ShortVector getAuthData(final String email, boolean ignoreAuthError) {
    // The result owns its native vector; it is freed with release(), not close().
    return new ShortVector(VegaProtocolJNI.Vega_authData(nativePtr, this, email, ignoreAuthError), true);
  }

  public CommandRequest createCommandRequest(final Command tag) {
    // tag must be non-null; only its numeric code is passed to native code, not the Command
    // object.
    return new CommandRequest(VegaProtocolJNI.Vega_commandRequest(nativePtr, this, tag.getCode()), true);
  }

  public Response parseResponse(final ShortVector data) {
    // A null data is passed as pointer 0. The returned Response owns its native object, but the
    // parts read from it do not.
    return new Response(VegaProtocolJNI.Vega_parseResponse(nativePtr, this, ShortVector.getPointer(data), data), true);
  }

  public ShortVector startConnection(ShortArray32 key) {
    // A null key is passed as pointer 0; the returned vector is owned, as with getAuthData.
    return new ShortVector(VegaProtocolJNI.Vega_startConnection(nativePtr, this, ShortArray32.getPointer(key), key), true);
  }

  /**
   * Synchronized and repeatable: nativePtr is zeroed whether or not this wrapper owned the object,
   * so later calls see 0 and skip the delete.
   */
  public synchronized void close() {
    if (nativePtr != 0) {
      if (ownsNative) {
        ownsNative = false;
        VegaProtocolJNI.delete_Vega(nativePtr);
      }

      nativePtr = 0;
    }
  }

  public void finalize() {
    // Fallback for wrappers that were never closed explicitly; after an earlier close() this does
    // nothing.
    close();
  }

  /**
   * Enum-like command tag whose numeric codes are fetched from native getters while the class is
   * initialized.
   */
  public final static class Command {
    /**
     * Each constant's code comes from a VegaProtocolJNI getter, so initializing this class calls
     * into VegaProtocolJNI.
     */
    public final static Command RESTART = new Command("RESTART", VegaProtocolJNI.Vega_RESTART_get());
    public final static Command CLOSE_DOORS = new Command("CLOSE_DOORS", VegaProtocolJNI.Vega_CLOSE_DOORS_get());
    public final static Command OPEN_DOORS = new Command("OPEN_DOORS", VegaProtocolJNI.Vega_OPEN_DOORS_get());
    public final static Command START_OF_LEASE = new Command("START_OF_LEASE", VegaProtocolJNI.Vega_START_OF_LEASE_get());
    public final static Command END_OF_LEASE = new Command("END_OF_LEASE", VegaProtocolJNI.Vega_END_OF_LEASE_get());
    public final static Command STOP_WARMING = new Command("STOP_WARMING", VegaProtocolJNI.Vega_STOP_WARMING_get());
    public final static Command READ_PARAM = new Command("READ_PARAM", VegaProtocolJNI.Vega_READ_PARAM_get());

    public final int getCode() { return code; }
    public String toString() { return name; }

    public final String name;
    public final int code;

    public Command(final String name, final int code) {
      this.name = name;
      this.code = code;
      this.nextOrdinal = code + 1;
    }

    /**
     * Declared after the constants so it captures them: static fields initialize in textual order,
     * and an earlier declaration would hold nulls.
     */
    public static Command[] VALUES = { RESTART, CLOSE_DOORS, OPEN_DOORS, START_OF_LEASE, END_OF_LEASE, STOP_WARMING, READ_PARAM };

    /**
     * This initializer runs after the constants in textual order, so the counter is 0 when class
     * initialization ends, whatever the constructors wrote.
     */
    public static int nextOrdinal = 0;
  }

  /**
   * Parsed result. It owns its native object when made by parseResponse, and each part getter
   * returns either a non-owning view or null when the native side reports pointer 0.
   */
  public static class Response {
    public transient long nativePtr;
    public transient boolean ownsNative;

    public Response(long ptr, boolean owns) {
      ownsNative = owns;
      nativePtr = ptr;
    }

    public synchronized void close() {
      if (nativePtr != 0) {
        if (ownsNative) {
          ownsNative = false;
          VegaProtocolJNI.delete_Vega_Response(nativePtr);
        }

        nativePtr = 0;
      }
    }

    public Vega.AuthResponse getAuthResponse() {
      final long ptr = VegaProtocolJNI.Vega_Response_authResponse_get(nativePtr, this);
      // Null when the native pointer is 0. The view has ownsNative false, so its close() only
      // zeroes its own pointer.
      return ptr == 0 ? null : new Vega.AuthResponse(ptr, false);
    }

    public Vega.CommandResponse getCommandResponse() {
      final long ptr = VegaProtocolJNI.Vega_Response_commandResponse_get(nativePtr, this);
      return ptr == 0 ? null : new Vega.CommandResponse(ptr, false);
    }

    public boolean isPartial() {
      return VegaProtocolJNI.Vega_Response_isPartial_get(nativePtr, this);
    }

    public EncryptionResponse getEncResponse() {
      final long ptr = VegaProtocolJNI.Vega_Response_encResponse_get(nativePtr, this);
      // Same pattern: null for pointer 0, otherwise a non-owning EncryptionResponse.
      return ptr == 0 ? null : new EncryptionResponse(ptr, false);
    }

    public void finalize() {
      close();
    }
  }

  /**
   * Command result with status, error, identifier and raw request and response vectors. Its nested
   * code classes map native integers to named constants.
   */
  public static class CommandResponse {
    public transient long nativePtr;
    public transient boolean ownsNative;

    public CommandResponse(long nativePtr, boolean owns) {
      ownsNative = owns;
      this.nativePtr = nativePtr;
    }

    public CommandResponse() {
      // Allocates a fresh native CommandResponse and owns it.
      this(VegaProtocolJNI.new_Vega_CommandResponse(), true);
    }

    public synchronized void close() {
      if (nativePtr != 0) {
        if (ownsNative) {
          ownsNative = false;
          VegaProtocolJNI.delete_Vega_CommandResponse(nativePtr);
        }

        nativePtr = 0;
      }
    }

    /**
     * Enum-like result status; all five codes are read from native getters.
     */
    public final static class ResultCode {
      public String toString() { return name; }

      public final static ResultCode DONE = new ResultCode("DONE", VegaProtocolJNI.Vega_CommandResponse_DONE_get());
      public final static ResultCode PERFORMING = new ResultCode("PERFORMING", VegaProtocolJNI.Vega_CommandResponse_PERFORMING_get());
      public final static ResultCode READY_TO_CONTINUE = new ResultCode("READY_TO_CONTINUE", VegaProtocolJNI.Vega_CommandResponse_READY_TO_CONTINUE_get());
      public final static ResultCode ERROR = new ResultCode("ERROR", VegaProtocolJNI.Vega_CommandResponse_ERROR_get());
      public final static ResultCode UNKNOWN_PARAM = new ResultCode("UNKNOWN_PARAM", VegaProtocolJNI.Vega_CommandResponse_UNKNOWN_PARAM_get());

      public final String name;
      public final int code;

      public ResultCode(final String name, final int code) {
        this.name = name;
        this.code = code;
        this.nextOrdinal = code + 1;
      }

      /**
       * The fast path assumes a code equals its index in VALUES. For example, if the native codes
       * are 0 to 4, fromCode(2) returns VALUES[2] at once. Otherwise a linear scan matches by
       * code, and a code no constant has throws IllegalArgumentException.
       */
      public static ResultCode fromCode(final int code) {
        if (code < VALUES.length && code >= 0 && VALUES[code].code == code)
          return VALUES[code];

        for (int i = 0; i < VALUES.length; ++i)
          if (VALUES[i].code == code) return VALUES[i];

        throw new IllegalArgumentException("No enum " + ResultCode.class + " with value " + code);
      }

      /**
       * Its order decides whether the direct index lookup in fromCode hits.
       */
      public static ResultCode[] VALUES = { DONE, PERFORMING, READY_TO_CONTINUE, ERROR, UNKNOWN_PARAM };
      public static int nextOrdinal = 0;
    }

    /**
     * Enum-like error code: only ROOF_IS_OPEN takes its value from native code, and each later
     * constant takes the next number from nextOrdinal in declaration order.
     */
    public static final class ErrorCode {
      public final static ErrorCode ROOF_IS_OPEN = new ErrorCode("ROOF_IS_OPEN", VegaProtocolJNI.Vega_CommandResponse_ROOF_IS_OPEN_get());
      /**
       * Gets ROOF_IS_OPEN's code plus one through nextOrdinal. If that code is c, the 27 constants
       * run from c to c + 26, ending at NO_ERROR, so inserting or reordering a constant shifts
       * every code after it.
       */
      public final static ErrorCode LEFT_ROOF_LOCK_IS_OPEN = new ErrorCode("LEFT_ROOF_LOCK_IS_OPEN");
      public final static ErrorCode RIGHT_ROOF_LOCK_IS_OPEN = new ErrorCode("RIGHT_ROOF_LOCK_IS_OPEN");
      public final static ErrorCode DRIVER_WINDOW_OPEN = new ErrorCode("DRIVER_WINDOW_OPEN");
      public final static ErrorCode PASSENGER_WINDOW_OPEN = new ErrorCode("PASSENGER_WINDOW_OPEN");
      public final static ErrorCode DRIVER_WINDOW_LEAF_OPEN = new ErrorCode("DRIVER_WINDOW_LEAF_OPEN");
      public final static ErrorCode PASSENGER_WINDOW_LEAF_OPEN = new ErrorCode("PASSENGER_WINDOW_LEAF_OPEN");
      public final static ErrorCode NO_FUEL_CAP = new ErrorCode("NO_FUEL_CAP");
      public final static ErrorCode EXTERNAL_BOARD_ERROR = new ErrorCode("EXTERNAL_BOARD_ERROR");
      public final static ErrorCode DRIVER_DOOR_OPEN = new ErrorCode("DRIVER_DOOR_OPEN");
      public final static ErrorCode PASSENGER_DOOR_OPEN = new ErrorCode("PASSENGER_DOOR_OPEN");
      public final static ErrorCode LEFT_REAR_DOOR_OPEN = new ErrorCode("LEFT_REAR_DOOR_OPEN");
      public final static ErrorCode RIGHT_REAR_DOOR_OPEN = new ErrorCode("RIGHT_REAR_DOOR_OPEN");
      public final static ErrorCode HOOD_OPEN = new ErrorCode("HOOD_OPEN");
      public final static ErrorCode TRUNK_OPEN = new ErrorCode("TRUNK_OPEN");
      public final static ErrorCode ENGINE_ON = new ErrorCode("ENGINE_ON");
      public final static ErrorCode ENGINE_RUNNING = new ErrorCode("ENGINE_RUNNING");
      public final static ErrorCode WRONG_KEY_POSITION = new ErrorCode("WRONG_KEY_POSITION");
      public final static ErrorCode WRONG_SELECTOR_POSITION = new ErrorCode("WRONG_SELECTOR_POSITION");
      public final static ErrorCode LIGHTS_ON = new ErrorCode("LIGHTS_ON");
      public final static ErrorCode ENGINE_RUN_FAILURE = new ErrorCode("ENGINE_RUN_FAILURE");
      public final static ErrorCode WRONG_LIGHT_SWITCH_POSITION = new ErrorCode("WRONG_LIGHT_SWITCH_POSITION");
      public final static ErrorCode WINDOWS_NOT_CLOSED = new ErrorCode("WINDOWS_NOT_CLOSED");
      public final static ErrorCode DOORS_NOT_LOCKED = new ErrorCode("DOORS_NOT_LOCKED");
      public final static ErrorCode WRONG_HANDBRAKE_POSITION = new ErrorCode("WRONG_HANDBRAKE_POSITION");
      public final static ErrorCode UNKNOWN = new ErrorCode("UNKNOWN");
      public final static ErrorCode NO_ERROR = new ErrorCode("NO_ERROR");

      public final int getCode() { return code; }
      public String toString() { return name; }

      public final String name;
      public final int code;

      public ErrorCode(final String name) {
        this.name = name;
        // Post-increment takes the current counter and then advances it, so consecutive constants
        // get consecutive codes.
        this.code = nextOrdinal++;
      }

      public ErrorCode(final String name, final int code) {
        this.name = name;
        this.code = code;
        // Seeds the counter so the next one-argument constructor continues from code + 1.
        nextOrdinal = code + 1;
      }

      /**
       * Same order as the declarations. When c is 0, every code equals its index, so fromCode
       * finds each one by direct lookup.
       */
      public static ErrorCode[] VALUES = { ROOF_IS_OPEN, LEFT_ROOF_LOCK_IS_OPEN, RIGHT_ROOF_LOCK_IS_OPEN, DRIVER_WINDOW_OPEN, PASSENGER_WINDOW_OPEN, DRIVER_WINDOW_LEAF_OPEN, PASSENGER_WINDOW_LEAF_OPEN, NO_FUEL_CAP, EXTERNAL_BOARD_ERROR, DRIVER_DOOR_OPEN, PASSENGER_DOOR_OPEN, LEFT_REAR_DOOR_OPEN, RIGHT_REAR_DOOR_OPEN, HOOD_OPEN, TRUNK_OPEN, ENGINE_ON, ENGINE_RUNNING, WRONG_KEY_POSITION, WRONG_SELECTOR_POSITION, LIGHTS_ON, ENGINE_RUN_FAILURE, WRONG_LIGHT_SWITCH_POSITION, WINDOWS_NOT_CLOSED, DOORS_NOT_LOCKED, WRONG_HANDBRAKE_POSITION, UNKNOWN, NO_ERROR };

      /**
       * Initialized after the constants in textual order, so it is reset to 0 once they are
       * numbered; an ErrorCode made later with the one-argument constructor starts again from 0.
       */
      public static int nextOrdinal = 0;

      /**
       * Uses a direct index when VALUES[code] carries that code, otherwise a scan; throws
       * IllegalArgumentException for a code no constant has.
       */
      public static ErrorCode fromCode(final int code) {
        if (code < VALUES.length && code >= 0 && VALUES[code].code == code)
          return VALUES[code];

        for (int i = 0; i < VALUES.length; ++i)
          if (VALUES[i].code == code) return VALUES[i];

        throw new IllegalArgumentException("No enum " + ErrorCode.class + " with value " + code);
      }
    }

    public Vega.CommandResponse.ResultCode getResult() {
      // Throws IllegalArgumentException if the native result is not one of the five ResultCode
      // codes.
      return Vega.CommandResponse.ResultCode.fromCode(VegaProtocolJNI.Vega_CommandResponse_result_get(nativePtr, this));
    }

    public Vega.CommandResponse.ErrorCode getError() {
      // Throws IllegalArgumentException for a native value that no ErrorCode constant carries.
      return Vega.CommandResponse.ErrorCode.fromCode(VegaProtocolJNI.Vega_CommandResponse_error_get(nativePtr, this));
    }

    public long getIdentifier() {
      return VegaProtocolJNI.Vega_CommandResponse_identifier_get(nativePtr, this);
    }

    public ShortVector getRawRequest() {
      // Non-owning view of the request vector, or null for pointer 0; calling release() on it only
      // zeroes its pointer.
      final long ptr = VegaProtocolJNI.Vega_CommandResponse_rawRequest_get(nativePtr, this);
      return ptr == 0 ? null : new ShortVector(ptr, false);
    }

    public ShortVector getRawResponse() {
      // Same ownership as getRawRequest.
      final long ptr = VegaProtocolJNI.Vega_CommandResponse_rawResponse_get(nativePtr, this);
      return ptr == 0 ? null : new ShortVector(ptr, false);
    }

    public void finalize() {
      close();
    }
  }

  /**
   * Has no allocating constructor; in this code it is obtained from Response.getAuthResponse as a
   * non-owning view.
   */
  public static class AuthResponse {
    public transient long nativePtr;
    public transient boolean ownsNative;

    public AuthResponse(long nativePtr, boolean owns) {
      ownsNative = owns;
      this.nativePtr = nativePtr;
    }

    public synchronized void close() {
      if (nativePtr != 0) {
        if (ownsNative) {
          ownsNative = false;
          VegaProtocolJNI.delete_Vega_AuthResponse(nativePtr);
        }

        nativePtr = 0;
      }
    }

    public boolean isSuccess() {
      return VegaProtocolJNI.Vega_AuthResponse_isSuccess_get(nativePtr, this);
    }

    public void finalize() {
      close();
    }
  }

  /**
   * Built by createCommandRequest, which gives it ownership of the native object; getData exposes
   * its data vector as a non-owning view or null.
   */
  public static class CommandRequest {
    public transient long nativePtr;
    public transient boolean ownsNative;

    public CommandRequest(long ptr, boolean owns) {
      ownsNative = owns;
      nativePtr = ptr;
    }

    public synchronized void close() {
      if (nativePtr != 0) {
        if (ownsNative) {
          ownsNative = false;
          VegaProtocolJNI.delete_Vega_CommandRequest(nativePtr);
        }

        nativePtr = 0;
      }
    }

    public long getIdentifier() {
      return VegaProtocolJNI.Vega_CommandRequest_identifier_get(nativePtr, this);
    }

    public ShortVector getData() {
      final long ptr = VegaProtocolJNI.Vega_CommandRequest_data_get(nativePtr, this);
      return ptr == 0 ? null : new ShortVector(ptr, false);
    }

    public void finalize() {
      close();
    }
  }
}
