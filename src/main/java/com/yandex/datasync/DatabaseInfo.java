/*
 * Carries one database's revision, id, creation and modification times, and annotation for Archive
 * serialization. The full constructor rejects a null id or annotation, but the no-argument
 * constructor leaves both null until serialize or direct assignment fills them.
 */
package com.yandex.datasync;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class DatabaseInfo implements Serializable {
    public long revision;
    public String databaseId;
    public long created;
    public long modified;
    public String annotation;

    public DatabaseInfo() {
    }

    /**
     * Only the two strings are checked; the three longs accept any value, including zero or
     * negative.
     */
    public DatabaseInfo(long revision, String databaseId, long created, long modified, String annotation) {
        if (databaseId == null) {
            throw new IllegalArgumentException("Required field \"databaseId\" cannot be null");
        }
        if (annotation == null) {
            throw new IllegalArgumentException("Required field \"annotation\" cannot be null");
        }
        this.revision = revision;
        this.databaseId = databaseId;
        this.created = created;
        this.modified = modified;
        this.annotation = annotation;
    }

    public String getAnnotation() {
        return annotation;
    }

    public long getCreated() {
        return created;
    }

    public String getDatabaseId() {
        return databaseId;
    }

    public long getModified() {
        return modified;
    }

    public long getRevision() {
        return revision;
    }

    @Override
    public void serialize(Archive archive) {
        // Fields pass through the archive in a fixed order: revision, id, created, modified,
        // annotation. Reordering these lines changes the serialized layout.
        revision = archive.add(revision);
        databaseId = archive.add(databaseId, false);
        created = archive.add(created);
        modified = archive.add(modified);
        annotation = archive.add(annotation, false);
    }
}
