package com.yandex.strannik.api;

/**
 * Действие на старте логина.
 */
public enum PassportLoginAction {
  CAROUSEL,
  SOCIAL,
  PASSWORD,
  TOTP,
  REGISTRATION,
  PHONISH,
  AUTOLOGIN,
  EMPTY,
  MAILISH_GIMAP
}
