/*
 * Sends the user's yes or no answer for one landing to the accept endpoint and then runs the
 * continuation. The Boolean argument becomes a comment string holding a one-field JSON object.
 * That comment sits next to the landing id in the same landings-array body that IntroScreenHost
 * sends for untagged landings. The request is launched on GlobalScope with the IO dispatcher, and
 * next runs right after the launch without waiting for a response.
 */
package app.quarenor;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.CoreService;
import app.api.SuccessStatusCheck;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LandingAcceptCallback extends Lambda implements Function1 {
    public final String landingId;
    public final Function0 next;

    public LandingAcceptCallback(String landingId, Function0 next) {
        super(1);
        this.landingId = landingId;
        this.next = next;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            // The argument must be a Boolean; null or another type throws before anything is sent.
            boolean accepted = ((Boolean) obj).booleanValue();
            String id = this.landingId;
            // A null landingId is replaced, so the id key is always present in the entry.
            if (id == null) {
                id = "";
            }
            // Example: accepted true yields a comment string with its one field set to true, and
            // the body {"landings":[{"id":…,"comment":…}]}.
            StringBuilder builder = new StringBuilder("{\"porsche_personal_data\":");
            builder.append(accepted ? "true" : "false");
            builder.append('}');
            String comment = builder.toString();
            JSONObject entry = new JSONObject().put("id", id);
            if (comment != null) {
                entry.put("comment", comment);
            }
            String url = CoreService.buildUrl(CoreService.instance, "/api/yandex/landing/accept", null, 2);
            JSONObject body = new JSONObject().put("landings", new JSONArray().put(entry));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(body, "JSONObject().put(\"landings\", JSONArray().put(obj))");
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewLandingRequest(d.i.a.b.e.r.f.a(url, body), true, true, (byte) 1, SuccessStatusCheck.INSTANCE, null));
            // next runs whether or not the request succeeds, since the launch returns at once.
            this.next.invoke();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, including a checked JSONException from the puts, leaves as the original
            // Throwable and skips next.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
