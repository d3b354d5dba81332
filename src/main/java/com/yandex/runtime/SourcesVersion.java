/*
 * Returns a fixed version string for these sources.
 */
package com.yandex.runtime;

public class SourcesVersion {

  static public String get() {
    return "189.1.5";
  }
}
