/*
 * Declares the static native entry points through which the Vega protocol wrappers (Vega and its
 * nested CommandResponse, AuthResponse, Response and CommandRequest, plus ShortVector,
 * ShortArray32 and EncryptionResponse) reach native code. Every object lives on the native side
 * and is addressed by a long handle. Instance calls pass that handle together with the owning Java
 * wrapper, new_ methods return a fresh handle, and delete_ methods release one. The visible flow
 * is to build a Vega from two strings, then use it to create command requests, start a connection
 * with a ShortArray32, and parse a ShortVector into a Response whose parts are read back through
 * getters.
 */
package com.yandex.mobile.drive.vega.protocol;

public class VegaProtocolJNI {
  /**
   * Each constant _get method returns an int that is defined in native code, so command and result
   * codes are only known once the native library answers.
   */
  public final static native int Vega_OPEN_DOORS_get();
  public final static native int Vega_CLOSE_DOORS_get();
  public final static native int Vega_RESTART_get();
  public final static native int Vega_READ_PARAM_get();
  public final static native int Vega_START_OF_LEASE_get();
  public final static native int Vega_STOP_WARMING_get();
  public final static native int Vega_CommandResponse_READY_TO_CONTINUE_get();
  public final static native int Vega_CommandResponse_PERFORMING_get();
  public final static native int Vega_CommandResponse_DONE_get();
  public final static native int Vega_CommandResponse_ERROR_get();
  public final static native int Vega_CommandResponse_UNKNOWN_PARAM_get();
  public final static native int Vega_CommandResponse_ROOF_IS_OPEN_get();
  public final static native int Vega_END_OF_LEASE_get();
  public final static native long Vega_CommandResponse_identifier_get(long jarg1, Vega.CommandResponse jarg1_);
  public final static native int Vega_CommandResponse_result_get(long jarg1, Vega.CommandResponse jarg1_);
  public final static native int Vega_CommandResponse_error_get(long jarg1, Vega.CommandResponse jarg1_);
  /**
   * rawRequest and rawResponse come back as long handles to native objects, not as Java arrays.
   */
  public final static native long Vega_CommandResponse_rawRequest_get(long jarg1, Vega.CommandResponse jarg1_);
  public final static native long Vega_CommandResponse_rawResponse_get(long jarg1, Vega.CommandResponse jarg1_);
  /**
   * A delete_ call frees the native object behind the handle, so it must run at most once per
   * handle and the handle must not be used afterwards.
   */
  public final static native void delete_Vega_CommandResponse(long jarg1);
  public final static native long new_Vega_CommandResponse();
  public final static native boolean Vega_AuthResponse_isSuccess_get(long jarg1, Vega.AuthResponse jarg1_);
  public final static native void delete_Vega_AuthResponse(long jarg1);
  public final static native long Vega_Response_commandResponse_get(long jarg1, Vega.Response jarg1_);
  public final static native long Vega_Response_authResponse_get(long jarg1, Vega.Response jarg1_);
  public final static native long Vega_Response_encResponse_get(long jarg1, Vega.Response jarg1_);
  public final static native boolean Vega_Response_isPartial_get(long jarg1, Vega.Response jarg1_);
  public final static native void delete_Vega_Response(long jarg1);
  public final static native void delete_ShortVector(long jarg1);
  public final static native long new_ShortVector__SWIG_0();
  /**
   * Positions are Java ints handed directly to native code. The two doAdd overloads differ only in
   * that the second also takes an int position before the value.
   */
  public final static native int ShortVector_doSize(long jarg1, ShortVector jarg1_);
  public final static native void ShortVector_doAdd__SWIG_0(long jarg1, ShortVector jarg1_, short jarg2);
  public final static native void ShortVector_doAdd__SWIG_1(long jarg1, ShortVector jarg1_, int jarg2, short jarg3);
  public final static native short ShortVector_doRemove(long jarg1, ShortVector jarg1_, int jarg2);
  public final static native short ShortVector_doGet(long jarg1, ShortVector jarg1_, int jarg2);
  public final static native short ShortVector_doSet(long jarg1, ShortVector jarg1_, int jarg2, short jarg3);
  public final static native void ShortVector_doRemoveRange(long jarg1, ShortVector jarg1_, int jarg2, int jarg3);
  public final static native void ShortVector_clear(long jarg1, ShortVector jarg1_);
  public final static native boolean ShortVector_isEmpty(long jarg1, ShortVector jarg1_);
  /**
   * From Java, ShortArray32 can only be created, have elements set and be deleted, so it is filled
   * here and then handed to startConnection.
   */
  public final static native long new_ShortArray32__SWIG_0();
  public final static native void ShortArray32_set(long jarg1, ShortArray32 jarg1_, int jarg2, short jarg3);
  public final static native void delete_ShortArray32(long jarg1);
  public final static native boolean EncryptionResponse_isWrongTime_get(long jarg1, EncryptionResponse jarg1_);
  public final static native void delete_EncryptionResponse(long jarg1);
  public final static native long new_EncryptionResponse();
  /**
   * The returned handle identifies the native Vega, and each later Vega_ call needs it as its
   * first argument.
   */
  public final static native long new_Vega(String jarg1, String jarg2);
  /**
   * The int command code is turned into a CommandRequest handle, whose identifier and data are
   * read through the Vega_CommandRequest_ getters.
   */
  public final static native long Vega_commandRequest(long jarg1, Vega jarg1_, int jarg2);
  /**
   * A ShortVector handle goes in and a Response handle comes out. The Response exposes
   * commandResponse, authResponse and encResponse parts plus an isPartial flag.
   */
  public final static native long Vega_parseResponse(long jarg1, Vega jarg1_, long jarg2, ShortVector jarg2_);
  public final static native long Vega_startConnection(long jarg1, Vega jarg1_, long jarg2, ShortArray32 jarg2_);
  public final static native long Vega_authData(long jarg1, Vega jarg1_, String jarg2, boolean jarg3);
  public final static native long Vega_CommandRequest_identifier_get(long jarg1, Vega.CommandRequest jarg1_);
  public final static native long Vega_CommandRequest_data_get(long jarg1, Vega.CommandRequest jarg1_);
  public final static native void delete_Vega_CommandRequest(long jarg1);
  public final static native void delete_Vega(long jarg1);
}
