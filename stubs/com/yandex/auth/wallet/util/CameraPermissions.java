// Stand-in for the card wallet SDK's camera permission helper (card scanning), missing from this checkout.
package com.yandex.auth.wallet.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public final class CameraPermissions {
    /** Same code as CardBindingFragment.REQUEST_CAMERA_PERMISSION, which handles the answer. */
    public static final int REQUEST_CODE = 1;

    private CameraPermissions() {
    }

    public static boolean isGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void request(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
    }
}
