/*
 * Pairs a file with a long value given at creation and a random UUID token made in the
 * constructor, so two handles on the same file still get different tokens.
 */
package app.accounts;

import java.io.File;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handle for a file with a long value and a random UUID token.
 */
public final class TempFileHandle {
    public final File file;
    public final long createdAt;
    public final String token;

    public TempFileHandle(File file, long createdAt) {
        if (file == null) {
            Intrinsics.checkNotNullParameter(null, "file");
            throw null;
        }
        this.file = file;
        this.createdAt = createdAt;
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
        this.token = uuid;
    }

    public final void delete() {
        // Exceptions from the delete are caught here, so delete() does not throw them to its
        // caller.
        try {
            this.file.delete();
        } catch (Exception ex) {
            d.i.a.b.e.r.f.b(ex);
        }
    }
}
