package stub.api;

import java.util.ArrayList;
import java.util.List;

/** For the job tests: the feedback tags the stand-in got from the account for the ride, or null when none came. */
public final class FeedbackSent {
    private FeedbackSent() {
    }

    public static List<String> tags(ApiState.Account account, String sessionId) {
        synchronized (FeedbackApi.class) {
            List<String> tags = FeedbackApi.sent(account).tags.get(sessionId);
            return tags != null ? new ArrayList<>(tags) : null;
        }
    }
}
