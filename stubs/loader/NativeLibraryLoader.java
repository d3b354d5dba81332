package loader;

import android.content.Context;

/**
 * Stand-in for the maker's native library loader (missing from the checkout). The SpeechKit native
 * library is not part of this build, so load fails as loading an absent library does; SpeechKit
 * turns that into a SpeechKitException.
 */
public final class NativeLibraryLoader {
    private NativeLibraryLoader() {
    }

    public static void load(Context context, String libraryName) {
        System.loadLibrary(libraryName);
    }
}
