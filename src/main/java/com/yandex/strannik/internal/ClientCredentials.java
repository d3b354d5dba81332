package com.yandex.strannik.internal;

public final class ClientCredentials extends StringPair {

  public ClientCredentials(String clientId, String clientSecret) {
    super(clientId, clientSecret);
  }
}
