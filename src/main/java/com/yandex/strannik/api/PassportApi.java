package com.yandex.strannik.api;

/**
 * Implemented by PassportClient and extended by PassportInternalApi.
 */
public interface PassportApi {
}
