/*
 * Describes a file transfer by URL, with the HostResolver that handles its host and a
 * SecureFileHelper created from the local path. The result field starts as null and is left for
 * callers to fill in.
 */
package app.api;

import com.yandex.mobile.drive.model.api.SecureFileHelper;

public final class FileRequest<T> {
    public T result;
    public final SecureFileHelper fileHelper;
    public final HostResolver resolver;
    public final String url;

    /**
     * Arguments are checked in the order url, path, hostResolver, and the first null one named is
     * reported, so nothing is assigned unless all three are present.
     */
    public FileRequest(String url, String path, HostResolver hostResolver) {
        if (url == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "url");
            throw null;
        } else if (path == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "path");
            throw null;
        } else if (hostResolver != null) {
            this.url = url;
            this.resolver = hostResolver;
            this.fileHelper = new SecureFileHelper(path);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "hostResolver");
            throw null;
        }
    }
}
