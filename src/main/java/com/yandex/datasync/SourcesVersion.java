/*
 * Reports a version string that is fixed in code.
 */
package com.yandex.datasync;

public class SourcesVersion {
    public static String get() {
        return "92.0.4";
    }
}
