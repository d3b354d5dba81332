/*
 * Reached from OnGalleryClick after the read-storage request. If the permission is granted, it
 * asks the file provider to pick files, and ValidateResourcesAfterPermission checks them.
 */
package chat.menu;

import app.media.loading.GalleryFilesProvider;

/**
 * Обработка результата запроса прав на чтение локального хранилища:
 * при выдаче прав открывается выбор файлов
 */
public final class OnPermissionGranted extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final OnGalleryClick owner;

    public OnPermissionGranted(OnGalleryClick onGalleryClick) {
        super(1);

        owner = onGalleryClick;
    }

    public Object invoke(
            Object permissionGranted
    ) {
        // The Boolean is unboxed, so a null result throws. A false result ends the flow with no
        // alert and no callback.
        if ((Boolean) permissionGranted) {
            GalleryFilesProvider filesProvider = owner.controller.filesProvider;

            ValidateResourcesAfterPermission validateCallback = new ValidateResourcesAfterPermission(this);

            filesProvider.pickFiles(validateCallback);
        }

        return kotlin.Unit.INSTANCE;
    }
}
