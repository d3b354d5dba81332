/*
 * Holds the client id and secret both as a StringPair and as named fields.
 */
package com.yandex.strannik.internal;

public class ClientCredentials extends StringPair {
  // The pair under the names the token requests read.
  public final String clientId;
  public final String clientSecret;

  public ClientCredentials(String clientId, String clientSecret) {
    super(clientId, clientSecret);
    this.clientId = clientId;
    this.clientSecret = clientSecret;
  }

  public ClientCredentials(android.os.Parcel parcel) {
    super(parcel);
    // Copies the pair that the superclass read from the Parcel, so both views hold the same
    // strings.
    this.clientId = first;
    this.clientSecret = second;
  }
}
