package com.yandex.strannik.internal.ui.webview;

// Stand-in for the sign-in SDK class WebViewActivity (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class WebViewActivity extends androidx.appcompat.app.AppCompatActivity {
    public static Object Page;
    public static Object Type;
    public static Object WebCase;
    public static Object extractResult(android.content.Intent p0) { throw new UnsupportedOperationException("extractResult"); }
}
