package d.i.a.b.e.r;

import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.app.NotificationManager;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's grab-bag of small static helpers, one overload per use, told apart by argument types:
 * null checks, fonts, text sizes, colours, system services, broadcast receivers, lazy values and
 * the HTTP request helpers.
 */
public final class f {
    private f() {
    }

    /** Null check of injected values: a null reference throws with the given message. */
    public static <T> T a(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /** Typeface from a font resource, set on the view. */
    public static void a(TextView view, int fontRes) {
        view.setTypeface(ResourcesCompat.getFont(view.getContext(), fontRes));
    }

    /** Typeface from a font resource, set on the paint. */
    public static void a(Paint paint, Context context, int fontRes) {
        paint.setTypeface(ResourcesCompat.getFont(context, fontRes));
    }

    /** Typeface from a font resource, set on the view. */
    public static void b(TextView view, Context context, int fontRes) {
        view.setTypeface(ResourcesCompat.getFont(context, fontRes));
    }

    /** Typeface of a font resource. */
    public static Typeface a(Context context, int fontRes, int style) {
        Typeface typeface = ResourcesCompat.getFont(context, fontRes);
        return style == 0 ? typeface : Typeface.create(typeface, style);
    }

    /** Text size in sp. */
    public static void a(TextView view, float sizeSp) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    /** Colour of a colour resource. */
    public static int b(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** Drawable of a drawable resource. */
    public static Drawable c(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /** True when the permission is granted to the app. */
    public static boolean b(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when the result at index exists and is a grant. */
    public static boolean a(int[] grantResults, int index) {
        return grantResults.length > index && grantResults[index] == PackageManager.PERMISSION_GRANTED;
    }

    public static SensorManager j(Context context) {
        return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public static LocationManager h(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static ClipboardManager f(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static NotificationManager i(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static Context m(Context context) {
        return context.getApplicationContext();
    }

    public static Uri j(String uri) {
        return Uri.parse(uri);
    }

    /** Registers the receiver for the in-process broadcast action. */
    public static void a(Context context, BroadcastReceiver receiver, String action) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(action));
    }

    /** Unregisters a receiver registered by {@link #a(Context, BroadcastReceiver, String)}. */
    public static void a(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /** The children of the group, in order. */
    public static Iterable<View> a(ViewGroup group) {
        ArrayList<View> children = new ArrayList<>(group.getChildCount());
        for (int i = 0; i < group.getChildCount(); i++) {
            children.add(group.getChildAt(i));
        }
        return children;
    }

    /** A list of one element. */
    public static <T> List<T> d(T element) {
        return Collections.singletonList(element);
    }

    public static <T> Lazy<T> a(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> a(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /** The failed result of a continuation. */
    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Reports an error that is not shown to the user. */
    public static void b(Throwable error) {
        Log.e("Drive", String.valueOf(error.getMessage()), error);
    }

    /** The body of the response, or null when it has none or it can't be read. */
    public static byte[] a(Response response) {
        ResponseBody body = response.body();
        try {
            return body != null ? body.bytes() : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** The date of a server time in seconds. */
    public static java.util.Date a(long seconds) {
        return new java.util.Date(seconds * 1000L);
    }

    /** A GET request for the URL. */
    public static Request.Builder d(String url) {
        return new Request.Builder().url(url);
    }

    /** A POST request of the JSON body to the URL. */
    public static Request.Builder a(String url, org.json.JSONObject body) {
        return new Request.Builder().url(url)
                .post(RequestBody.create(body.toString(), MediaType.parse("application/json; charset=utf-8")));
    }
}
