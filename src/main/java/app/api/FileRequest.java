package app.api;

import com.yandex.mobile.drive.model.api.SecureFileHelper;

public final class FileRequest<T> {
    /**
     * Starts null and is the only field that can change.
     */
    public T result;
    public final SecureFileHelper fileHelper;
    public final HostResolver resolver;
    public final String url;

    /**
     * All three arguments are required and are checked in order: url, path, then hostResolver.
     */
    public FileRequest(String str, String str2, HostResolver hostResolver) {
        if (str == null) {
            n1.w.c.k.a("url");
            throw null;
        } else if (str2 == null) {
            n1.w.c.k.a("path");
            throw null;
        } else if (hostResolver != null) {
            this.url = str;
            this.resolver = hostResolver;
            this.fileHelper = new SecureFileHelper(str2);
        } else {
            n1.w.c.k.a("hostResolver");
            throw null;
        }
    }
}
