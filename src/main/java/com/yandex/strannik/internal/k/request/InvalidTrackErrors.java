/*
 * Recognises backend error strings meaning the track in use is no longer valid; matching is exact
 * and case-sensitive, and null gives false without a lookup.
 */
package com.yandex.strannik.internal.k.request;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class InvalidTrackErrors {


    public static final Set<String> invalidTrackErrors = new HashSet(Arrays.asList(new String[]{"invalidid", "track_id.invalid", "track.not_found", "unknowntrack", "unknownnode"}));

    public static boolean isInvalidTrack(String error) {
        return error != null && invalidTrackErrors.contains(error);
    }
}
