/*
 * Checks the files returned by video capture and, when all pass, sends them as one
 * AttachmentState.Media to the OnMediaAddClick callback, reached through LoadAttachments. Empty
 * input shows the fetch-failed alert. Otherwise files are checked in order, and the first one over
 * 31 seconds or 100 megabytes ends the run with its alert, so nothing is delivered.
 */
package chat.menu;

import app.resources.MediaResource;
import app.media.loading.FileResult;
import app.media.loading.MediaStoreReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Проверка медиа-ресурсов, полученных после съёмки видео
 */
public final class ValidateResourcesLoaded extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final LoadAttachments owner;

    public ValidateResourcesLoaded(LoadAttachments loadAttachments) {
        super(1);
        this.owner = loadAttachments;
    }

    @Override
    public Object invoke(Object attachments) {
        List<FileResult> attachments2 = (List<FileResult>) attachments;
        if (attachments != null) {

            AttachmentLimits controller = owner.owner.controller;
            kotlin.jvm.functions.Function1 callback = owner.owner.callback;

            if (!attachments2.isEmpty()) {

                long sizeLimit = controller.megabytesToBytes(100L);
                long maxDuration = controller.secondsToMillis(31L);

                for (FileResult fileResult : attachments2) {
                    MediaStoreReader.MediaTuple mediaTuple = fileResult.contentInfo;

                    Long videoLength = mediaTuple.videoLength;
                    // Example: a 40-second clip (40,000 ms) exceeds 31,000 and shows the too-long
                    // alert without a size check. A 20-second clip of 150 MB (157,286,400 bytes)
                    // shows the too-large alert.
                    if (videoLength == null || videoLength <= maxDuration) {
                        if (mediaTuple.size > sizeLimit) {
                            AttachmentLimits.showTooLargeAlert(controller);
                            return kotlin.Unit.INSTANCE;
                        }
                    } else {
                        AttachmentLimits.showTooLongAlert(controller);
                        return kotlin.Unit.INSTANCE;
                    }
                }

                // Built only after the check loop finishes without returning; each FileResult
                // contributes its resource in input order.
                ArrayList<MediaResource> resources =
                        new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(attachments2, 10));
                for (FileResult fileResult : attachments2) {
                    resources.add(fileResult.resource);
                }

                callback.invoke(new AttachmentState.Media(resources));
                return kotlin.Unit.INSTANCE;
            } else {
                AttachmentLimits.showFetchFailedAlert(controller);
                return kotlin.Unit.INSTANCE;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
