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

    /** A GET request for the URL. */
    public static Request.Builder d(String url) {
        return new Request.Builder().url(url);
    }

    /** A POST request of the JSON body to the URL. */
    public static Request.Builder a(String url, org.json.JSONObject body) {
        return new Request.Builder().url(url)
                .post(RequestBody.create(body.toString(), MediaType.parse("application/json; charset=utf-8")));
    }

    // ---- Overloads the excluded files of the app's own parts call.

    /** Typeface from a font resource, set on the view. */
    public static void b(TextView view, int fontRes) {
        view.setTypeface(ResourcesCompat.getFont(view.getContext(), fontRes));
    }

    /** Typeface from a font resource, set on the paint. */
    public static void b(Paint paint, Context context, int fontRes) {
        paint.setTypeface(ResourcesCompat.getFont(context, fontRes));
    }

    /** An animator of the view's properties. */
    public static com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator c(View view) {
        return com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator.animate(view);
    }

    public static android.view.inputmethod.InputMethodManager g(Context context) {
        return (android.view.inputmethod.InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static android.app.AlarmManager d(Context context) {
        return (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public static void a(android.animation.ValueAnimator animator, android.animation.ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }

    /** True when the view is a child of the group. */
    public static boolean a(ViewGroup group, View child) {
        return group.indexOfChild(child) >= 0;
    }

    /** The first element, or null for an empty array. */
    public static <T> T c(T[] items) {
        return items.length == 0 ? null : items[0];
    }

    /** A random index of the array, which must not be empty. */
    public static int d(int[] items) {
        return kotlin.random.Random.Default.nextInt(items.length);
    }

    /** Shows a short message; bit 2 of defaults selects the short duration. */
    public static void a(Context context, String text, int duration, int defaults) {
        if ((defaults & 2) != 0) {
            duration = android.widget.Toast.LENGTH_SHORT;
        }
        android.widget.Toast.makeText(context, text, duration).show();
    }

    /** Loads the image into the view; a null address clears it. */
    public static void a(android.widget.ImageView view, Uri uri) {
        if (uri == null) {
            view.setImageDrawable(null);
            return;
        }
        com.bumptech.glide.Glide.with(view.getContext().getApplicationContext()).load(uri).into(view);
    }

    // Geo points of the API: a longitude and a latitude, in this order.

    /** The point of a [longitude, latitude] pair, or null when it has not two values. */
    public static app.welledex.model.GeoPoint b(Double[] lonLat) {
        if (lonLat == null || lonLat.length < 2 || lonLat[0] == null || lonLat[1] == null) {
            return null;
        }
        return new app.welledex.model.GeoPoint(lonLat[1], lonLat[0]);
    }

    public static app.welledex.model.GeoPoint a(Double[] lonLat) {
        return b(lonLat);
    }

    /** The point of a "longitude latitude" text with the given separator, or null when it is not one. */
    public static app.welledex.model.GeoPoint e(String text, String separator) {
        String[] parts = text.trim().split(java.util.regex.Pattern.quote(separator));
        if (parts.length < 2) {
            return null;
        }
        try {
            return new app.welledex.model.GeoPoint(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // Times and dates.

    /** The date of a time in seconds since 1970. */
    public static java.util.Date a(long seconds) {
        return new java.util.Date(seconds * 1000L);
    }

    public static String a(java.util.Date date, java.text.DateFormat format) {
        return format.format(date);
    }

    /**
     * The date and time in the pattern, or in the medium date and short time of the context's
     * locale; bit 2 of defaults selects the locale's form.
     */
    public static String a(java.util.Date date, Context context, String pattern, int defaults) {
        java.util.Locale locale = context.getResources().getConfiguration().locale;
        java.text.DateFormat format = (defaults & 2) != 0 || pattern == null
                ? java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT, locale)
                : new java.text.SimpleDateFormat(pattern, locale);
        return format.format(date);
    }

    /** The name of the day of the week (a Calendar.DAY_OF_WEEK value) in the context's locale. */
    public static String a(int dayOfWeek, Context context) {
        java.util.Locale locale = context.getResources().getConfiguration().locale;
        return java.text.DateFormatSymbols.getInstance(locale).getWeekdays()[dayOfWeek];
    }

    /** A duration in seconds as hours and minutes ("1 ч 5 мин"), with the seconds when asked. */
    public static String a(long seconds, boolean withSeconds) {
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        StringBuilder out = new StringBuilder();
        if (hours > 0) {
            out.append(hours).append(" ч ");
        }
        out.append(minutes).append(" мин");
        if (withSeconds) {
            out.append(' ').append(seconds % 60).append(" с");
        }
        return out.toString();
    }

    // ---- used by the UI kit ----

    /** Each animation frame hands the animated value and the animated fraction to update. */
    public static void a(android.animation.ValueAnimator animator, kotlin.jvm.functions.Function2 update) {
        animator.addUpdateListener(animation -> update.invoke(animation.getAnimatedValue(), animation.getAnimatedFraction()));
    }

    /** The clicks of view, each handing on the value itemProvider gives at that moment. */
    public static <T> app.location.ui.Subscribable<T> a(View view, Function0<? extends T> itemProvider) {
        return new app.location.ui.ClickCallbackBinder<T>(view, itemProvider);
    }

    /** value modulo size, never negative: -1 of 24 gives 23. */
    public static int a(int value, int size) {
        return Math.floorMod(value, size);
    }

    /** The current time in seconds since the epoch. */
    public static long c() {
        return System.currentTimeMillis() / 1000L;
    }

    /** The seconds since the last local midnight. */
    public static long b() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return now.get(java.util.Calendar.HOUR_OF_DAY) * 3600L + now.get(java.util.Calendar.MINUTE) * 60L
                + now.get(java.util.Calendar.SECOND);
    }

    // ---- used by the map and location part ----

    /** Runs the change on the group inside a delayed transition, the default one when transition is null. */
    public static void a(ViewGroup group, kotlin.jvm.functions.Function1<? super ViewGroup, kotlin.Unit> change, android.transition.Transition transition) {
        android.transition.TransitionManager.beginDelayedTransition(group, transition);
        change.invoke(group);
    }

    /** The map point of an app point. */
    public static com.yandex.mapkit.geometry.Point b(app.welledex.model.GeoPoint point) {
        return new com.yandex.mapkit.geometry.Point(point.latitude, point.longitude);
    }

    /** The app point of a map point. */
    public static app.welledex.model.GeoPoint c(com.yandex.mapkit.geometry.Point point) {
        return new app.welledex.model.GeoPoint(point.getLatitude(), point.getLongitude());
    }

    /** The map point of a device location. */
    public static com.yandex.mapkit.geometry.Point a(android.location.Location location) {
        return new com.yandex.mapkit.geometry.Point(location.getLatitude(), location.getLongitude());
    }

    /** A location at the map point, for distance measures (Location.distanceTo). */
    public static android.location.Location b(com.yandex.mapkit.geometry.Point point) {
        android.location.Location location = new android.location.Location("");
        location.setLatitude(point.getLatitude());
        location.setLongitude(point.getLongitude());
        return location;
    }

    /** A location at the app point, for distance measures (Location.distanceTo). */
    public static android.location.Location a(app.welledex.model.GeoPoint point) {
        android.location.Location location = new android.location.Location("");
        location.setLatitude(point.latitude);
        location.setLongitude(point.longitude);
        return location;
    }

    /** The map point of the API's "lon lat" text (the two numbers split by separator); null when it is not two numbers. */
    public static com.yandex.mapkit.geometry.Point c(String text, String separator) {
        app.welledex.model.GeoPoint point = e(text, separator);
        return point != null ? b(point) : null;
    }

    /** Removes the map object from the collection that holds it (once: an object already removed is left alone). */
    public static void a(com.yandex.mapkit.map.MapObject mapObject) {
        com.yandex.mapkit.map.MapObjectCollection parent = mapObject.getParent();
        if (parent != null && mapObject.isValid()) {
            parent.remove(mapObject);
        }
    }

    /** The bounds of a map point (a box of no size). */
    public static com.yandex.mapkit.geometry.BoundingBox a(com.yandex.mapkit.geometry.Point point) {
        return com.yandex.mapkit.geometry.BoundingBoxHelper.getBounds(point);
    }

    /** The bounds of a polyline's points. */
    public static com.yandex.mapkit.geometry.BoundingBox a(com.yandex.mapkit.geometry.Polyline polyline) {
        return com.yandex.mapkit.geometry.BoundingBoxHelper.getBounds(polyline);
    }

    /** The bounds of a polygon (its outer ring). */
    public static com.yandex.mapkit.geometry.BoundingBox a(com.yandex.mapkit.geometry.Polygon polygon) {
        return com.yandex.mapkit.geometry.BoundingBoxHelper.getBounds(polygon);
    }

    // ---- Added for the offers and booking UI.

    /** Set once the car map has been moved to the user's first location fix (app.ui.carmap.LocationTracker). */
    public static boolean f_2;

    /** The distance in metres between two map points along the earth's surface (app.offer.order.RouteController). */
    public static float a(com.yandex.mapkit.geometry.Point first, com.yandex.mapkit.geometry.Point second) {
        float[] result = new float[1];
        android.location.Location.distanceBetween(first.getLatitude(), first.getLongitude(), second.getLatitude(), second.getLongitude(), result);
        return result[0];
    }
    // trip map images

    /** The map view drawn into a bitmap of its size (the trip's map image); null while it has no size. */
    public static android.graphics.Bitmap a(com.yandex.mapkit.mapview.MapView view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /**
     * takeScreenshotWhenValid (app.trips.mapimage.ScreenshotContinuation), the suspending form of a(MapView): it
     * does not suspend, so the bitmap (null while the view has no size) is its result at once.
     */
    public static Object a(com.yandex.mapkit.mapview.MapView view, kotlin.coroutines.Continuation<?> continuation) {
        return a(view);
    }

    // ---- used by the promo code screen ----

    /** The clicks of view, each handing on Unit. */
    public static app.location.ui.Subscribable<kotlin.Unit> e(View view) {
        return a(view, () -> kotlin.Unit.INSTANCE);
    }

    /** The text changes of the text view, for watchers of its text. */
    public static app.location.ui.TextBinder a(android.widget.TextView view) {
        return new app.location.ui.TextViewBinder(view);
    }

    /** The phone number as the screens show it (grouped the way the number's country writes it); the number itself when it can't be read. */
    public static String h(String phone) {
        String formatted = android.telephony.PhoneNumberUtils.formatNumber(phone, java.util.Locale.getDefault().getCountry());
        return formatted != null ? formatted : phone;
    }

    /**
     * A polygon from an area written as "lon lat lon lat ..." (Car.getFutureArea); separator null or
     * mask bit 2 means blanks. Pairs are read in order; a trailing odd number is left out.
     */
    public static com.yandex.mapkit.geometry.Polygon a(String area, String separator, int mask) {
        String regex = (mask & 2) != 0 || separator == null ? "\\s+" : java.util.regex.Pattern.quote(separator);
        String[] parts = area.trim().split(regex);
        java.util.ArrayList<com.yandex.mapkit.geometry.Point> points = new java.util.ArrayList<>();
        for (int i = 0; i + 1 < parts.length; i += 2) {
            points.add(new com.yandex.mapkit.geometry.Point(Double.parseDouble(parts[i + 1]), Double.parseDouble(parts[i])));
        }
        return new com.yandex.mapkit.geometry.Polygon(new com.yandex.mapkit.geometry.LinearRing(points),
                java.util.Collections.<com.yandex.mapkit.geometry.LinearRing>emptyList());
    }

    // ---- used by the trip history ----

    /** The month and year of the date in the context's locale ("March 2024"), the trip list's month header. */
    public static String a(java.util.Date date, Context context) {
        java.util.Locale locale = context.getResources().getConfiguration().locale;
        return new java.text.SimpleDateFormat("LLLL yyyy", locale).format(date);
    }

    // ---- used by the registration chat ----

    /** A POST request of the JSON text to the URL. */
    public static Request.Builder d(String url, String json) {
        return new Request.Builder().url(url)
                .post(RequestBody.create(json, MediaType.parse("application/json; charset=utf-8")));
    }

    /**
     * A request for the URL: a POST of the JSON text and the headers when given; bit 1 of mask
     * leaves out the body (a GET), bit 2 the headers.
     */
    public static Request.Builder a(String url, String json, java.util.Map<String, String> headers, int mask) {
        Request.Builder builder = (mask & 1) != 0 || json == null ? d(url) : d(url, json);
        if ((mask & 2) == 0 && headers != null) {
            for (java.util.Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return builder;
    }

    /** count items, each made by factory in turn (the media bubble's image slots). */
    public static <T> List<T> a(kotlin.jvm.functions.Function0<? extends T> factory, int count) {
        List<T> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(factory.invoke());
        }
        return items;
    }

    // ---- used by the map screen's preview container ----

    /** While the radar scans, the view that the tracker shows gives way to it (if it can). */
    public static void a(app.location.ui.VisibilityTracker<?> tracker) {
        if (tracker.view instanceof app.car.preview.Dismissible) {
            ((app.car.preview.Dismissible) tracker.view).dismiss();
        }
    }

    /** The app's headers with the session key, for the chat's image view (ImageLoadingView). */
    public static java.util.Map<String, String> e() {
        return app.util.ChatRequestsKt.commonHeaders(true);
    }

    // ---- used by the process-metrics histograms (app.histogram) ----

    /** The key of a histogram name: the first 8 bytes of the name's MD5 digest, big-endian. */
    public static long f(String name) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5")
                    .digest(name.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return java.nio.ByteBuffer.wrap(digest, 0, 8).getLong();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Counts samples of one bucket in the spare counter (bucket index in the high 16 bits, count in
     * the low 16): true when stored, false when the spare holds another bucket or would overflow.
     */
    public static boolean a(java.util.concurrent.atomic.AtomicInteger spare, int index, int count) {
        if (index > 0xffff || count > 0xffff) {
            return false;
        }
        while (true) {
            int current = spare.get();
            int stored = current & 0xffff;
            if (stored != 0 && app.histogram.HistogramBits.highBits(current) != index) {
                return false;
            }
            if (stored + count > 0xffff) {
                return false;
            }
            if (spare.compareAndSet(current, (index << 16) | (stored + count))) {
                return true;
            }
        }
    }
}
