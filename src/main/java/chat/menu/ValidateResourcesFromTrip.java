/*
 * Checks the files returned by photo capture and, when all pass, sends them as one
 * AttachmentState.Media to the OnAttachmentsAddClick callback. It applies the same rules as the
 * gallery and video validators: an empty list shows the fetch-failed alert. The first file whose
 * length exceeds 31,000 ms or whose size exceeds 104,857,600 bytes shows the matching alert and
 * drops the batch.
 */
package chat.menu;

import app.resources.MediaResource;
import app.media.loading.FileResult;
import app.media.loading.MediaStoreReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Проверка медиа-ресурсов, полученных после съёмки фото
 */
public final class ValidateResourcesFromTrip extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final LoadResources owner;

    public ValidateResourcesFromTrip(LoadResources pictureTaken) {
        super(1);

        this.owner = pictureTaken;
    }

    @Override
    public Object invoke(Object attachments) {
        List<FileResult> attachments2 = (List<FileResult>) attachments;

        // attachments and attachments2 are the same reference, so this check also covers the cast
        // list.
        if (attachments != null) {

            AttachmentLimits controller = owner.owner.controller;
            kotlin.jvm.functions.Function1 controllerCallback = owner.owner.callback;

            if(!attachments2.isEmpty()){

                long maxSize = controller.megabytesToBytes(100L);
                long maxDuration = controller.secondsToMillis(31L);

                for (FileResult fileResult : attachments2) {
                    MediaStoreReader.MediaTuple mediaTuple = fileResult.contentInfo;

                    Long videoLength = mediaTuple.videoLength;
                    // Duration is checked before size, so a file that fails both shows only the
                    // too-long alert.
                    if(videoLength != null && videoLength > maxDuration){
                        AttachmentLimits.showTooLongAlert(controller);
                        return kotlin.Unit.INSTANCE;
                    }

                    if(mediaTuple.size > maxSize){
                        AttachmentLimits.showTooLargeAlert(controller);
                        return kotlin.Unit.INSTANCE;
                    }
                }

                ArrayList<MediaResource> resources =
                        new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(attachments2, 10));
                // Runs only when every file has passed; the order follows the input list.
                for (FileResult fileResult : attachments2 ) {
                    resources.add(fileResult.resource);
                }

                controllerCallback.invoke(new AttachmentState.Media(resources));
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
