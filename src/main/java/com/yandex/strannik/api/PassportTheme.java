/*
 * Three fixed visual themes, identified only by their constant names.
 */
package com.yandex.strannik.api;

public enum PassportTheme {
  LIGHT,
  DARK,
  LIGHT_CUSTOM
}
