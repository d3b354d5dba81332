/*
 * Returns usable bytes on the filesystem holding path, else 0.
 */
package com.yandex.runtime.internal;

import java.io.File;

public class AvailableSpace {
    public static long getAvailableSpaceOnFilesystem(String path) throws Exception {
        return new File(path).getUsableSpace();
    }
}
