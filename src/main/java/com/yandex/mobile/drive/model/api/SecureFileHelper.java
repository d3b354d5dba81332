/*
 * Saves a response on disk as a JSON file under the app's files directory and reads it back
 * through CoreService's decryptor. writeResponse wraps the response's "SecretVersion" header and a
 * body taken from the response into SecureFileContent and writes that as JSON text. readContent
 * parses the file with jsoniter and passes body and code to decrypt, then returns the result as
 * UTF-8 text. Both methods use the same file, which is fixed when the helper is constructed.
 */
package com.yandex.mobile.drive.model.api;

import app.drive.common.DriveSdkConfig;
import app.api.CoreService;
import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.io.FilesKt;
import okhttp3.Response;

import java.io.File;

public final class SecureFileHelper {
    /**
     * The path is resolved against the application's files directory, so DriveSdkConfig must hold
     * the application before construction.
     */
    public final File file;

    public SecureFileHelper(String path) {
        if (path == null) {
            Intrinsics.checkNotNullParameter(null, "path");
            throw null;
        }
        this.file = new File(DriveSdkConfig.Companion.getApplication().getFilesDir(), path);
    }

    public final String readContent() {
        CoreService service = CoreService.instance;
        File file = this.file;
        byte[] bytes = FilesKt.readText(file, Charsets.UTF_8).getBytes(Charsets.UTF_8);
        Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
        // A parse failure leaves parsed null, so decrypt then gets null for both body and code.
        Object parsed = null;
        try {
            com.jsoniter.spi.Config.Builder builder = new com.jsoniter.spi.Config.Builder();
            builder.omitDefaultValue(true);
            builder.escapeUnicode(false);
            parsed = com.jsoniter.JsonIterator.deserialize(builder.build(), bytes, SecureFileContent.class);
        } catch (Exception ignored) {
            // unreadable content is treated as missing
        }
        SecureFileContent content = (SecureFileContent) parsed;
        byte[] decrypted = service.getDecryptor2().decrypt(content != null ? content.body : null, content != null ? content.code : null);
        // A null decrypt result becomes "", so callers never get null.
        String decrypted_ = decrypted != null ? new String(decrypted, Charsets.UTF_8) : null;
        return decrypted_ == null ? "" : decrypted_;
    }

    public final void writeResponse(Response response) {
        if (response == null) {
            Intrinsics.checkNotNullParameter(null, "response");
            throw null;
        }
        SecureFileContent content = new SecureFileContent();
        // OkHttp returns null for an absent header, so code may be stored as null.
        content.code = response.header("SecretVersion");
        content.body = d.i.a.b.e.r.f.a(response);
        String json = CoreService.instance.toJson(content);
        File file = this.file;
        // A null JSON result is written as an empty file, which readContent later fails to parse.
        FilesKt.writeText(file, json == null ? "" : json, Charsets.UTF_8);
    }

    @JsonEntity
    public static final class SecureFileContent {
        @JsonField
        public String code;

        @JsonField
        public byte[] body;
    }
}
