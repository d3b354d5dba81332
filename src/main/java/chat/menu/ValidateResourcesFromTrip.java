package chat.menu;

import app.resources.MediaResource;
import app.media.loading.FileResult;
import app.media.loading.MediaStoreReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Проверка медиа-ресурсов, полученных после съёмки фото
 */
public final class ValidateResourcesFromTrip extends n1.w.c.l implements n1.w.b.b {

    public final LoadResources owner;

    public ValidateResourcesFromTrip(LoadResources pictureTaken) {
        super(1);

        this.owner = pictureTaken;
    }

    @Override
    public Object invoke(Object attachments) {
        List<FileResult> attachments2 = (List<FileResult>) attachments;

        if (attachments != null) {

            AttachmentLimits controller = owner.owner.controller;
            n1.w.b.b controllerCallback = owner.owner.callback;

            if(!attachments2.isEmpty()){

                // 104,857,600 bytes and 31,000 ms.
                long maxSize = controller.megabytesToBytes(100L);
                long maxDuration = controller.secondsToMillis(31L);

                for (FileResult fileResult : attachments2) {
                    MediaStoreReader.MediaTuple mediaTuple = fileResult.contentInfo;

                    Long videoLength = mediaTuple.videoLength;
                    // Length is checked before size, so a video that is both long and large gets
                    // only the length alert. A null length goes straight to the size check.
                    if(videoLength != null && videoLength > maxDuration){
                        AttachmentLimits.showTooLongAlert(controller);
                        return n1.o.a;
                    }

                    if(mediaTuple.size > maxSize){
                        AttachmentLimits.showTooLargeAlert(controller);
                        return n1.o.a;
                    }
                }

                ArrayList<MediaResource> resources =
                        new ArrayList<>(n1.r.k.a(attachments2, 10));
                for (FileResult fileResult : attachments2 ) {
                    resources.add(fileResult.resource);
                }

                controllerCallback.invoke(new AttachmentState.Media(resources));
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
