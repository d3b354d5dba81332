package chat.menu;

import app.resources.MediaResource;
import app.media.loading.FileResult;
import app.media.loading.MediaStoreReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Проверка медиа-ресурсов, полученных после съёмки видео
 */
public final class ValidateResourcesLoaded extends n1.w.c.l implements n1.w.b.b {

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
            n1.w.b.b callback = owner.owner.callback;

            // An empty result shows the fetch-failed alert and attaches nothing.
            if (!attachments2.isEmpty()) {

                long sizeLimit = controller.megabytesToBytes(100L);
                long maxDuration = controller.secondsToMillis(31L);

                for (FileResult fileResult : attachments2) {
                    MediaStoreReader.MediaTuple mediaTuple = fileResult.contentInfo;

                    Long videoLength = mediaTuple.videoLength;
                    // A null length gets only the size check, and a video that is too long gets
                    // the length alert regardless of size. The first failing file stops the whole
                    // batch.
                    if (videoLength == null || videoLength <= maxDuration) {
                        if (mediaTuple.size > sizeLimit) {
                            AttachmentLimits.showTooLargeAlert(controller);
                            return n1.o.a;
                        }
                    } else {
                        AttachmentLimits.showTooLongAlert(controller);
                        return n1.o.a;
                    }
                }

                ArrayList<MediaResource> resources =
                        new ArrayList<>(n1.r.k.a(attachments2, 10));
                for (FileResult fileResult : attachments2) {
                    resources.add(fileResult.resource);
                }

                callback.invoke(new AttachmentState.Media(resources));
                return n1.o.a;
            } else {
                AttachmentLimits.showFetchFailedAlert(controller);
                return n1.o.a;
            }
        } else {
            n1.w.c.k.a("it");
            throw null;
        }
    }
}
