/*
 * Contract for a source of card results. Callers check isAvailable, launch the Intent from
 * createIntent, then read a ResultData holding a label, the request and result codes, and a data
 * string.
 */
package com.yandex.auth.wallet;

import android.content.Intent;

public interface CardResultProvider {
  /**
   * Immutable holder whose fields are final and set only in the constructor, so callers read the
   * public fields directly.
   */
  final class ResultData {
    public final String label;

    public final int requestCode;

    public final int resultCode;

    public final String data;

    public ResultData(
        String label,
        int requestCode,
        int resultCode,
        String data
    ) {
      this.label = label;
      this.requestCode = requestCode;
      this.resultCode = resultCode;
      this.data = data;
    }

    private String getLabel() {
      return label;
    }

    private int getRequestCode() {
      return requestCode;
    }

    private int getResultCode() {
      return resultCode;
    }

    private String getData() {
      return data;
    }
  }

  boolean isAvailable();

  Intent createIntent();

  ResultData getResult();
}
