/*
 * Confirm action of the erase prompt on the photo screen. It empties the screen's photo list and
 * then submits that list.
 */
package app.feedback.photos;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearPhotosAction extends Lambda implements Function0 {
    public final PhotoFeedbackScreen owner;

    public ClearPhotosAction(PhotoFeedbackScreen photoFeedbackScreen) {
        super(0);
        this.owner = photoFeedbackScreen;
    }

    @Override
    public Object invoke() {
        this.owner.adapter.photos.clear();
        // The list is cleared first, so submitPhotos skips the upload and onDone receives an empty
        // list.
        PhotoFeedbackScreen.submitFromAction(this.owner);
        return Unit.INSTANCE;
    }
}
