package permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stand-in for the maker's SpeechKit permission helper (missing from the checkout). */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
