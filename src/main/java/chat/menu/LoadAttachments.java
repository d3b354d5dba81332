package chat.menu;

/**
 * Вызывается после получения разрешений: запускает съёмку видео
 * и проверку полученных файлов
 */
public final class LoadAttachments extends n1.w.c.l implements n1.w.b.a {

    public final OnMediaAddClick owner;

    public LoadAttachments(OnMediaAddClick onAttachmentsAddClick) {
        super(0);
        this.owner = onAttachmentsAddClick;
    }

    @Override
    public Object invoke() {
        // Called only after both camera and write storage are granted. The results go to
        // ValidateResourcesLoaded.
        owner.controller.filesProvider.captureVideo(new ValidateResourcesLoaded(this));
        return n1.o.a;
    }
}
