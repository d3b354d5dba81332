/*
 * Marker type passed to the presenter's ViewActions; AuthSdkFragment implements it, and the
 * actions cast to that fragment.
 */
package com.yandex.strannik.internal.ui.authsdk;

public interface AuthSdkView {
}
