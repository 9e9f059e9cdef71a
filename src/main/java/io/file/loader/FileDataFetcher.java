/*
 * Wraps a non-null File as a loaded resource. get() returns that same File, the size is reported
 * as 1, and recycle has nothing to release.
 */
package io.file.loader;

import java.io.File;
import java.util.Objects;

import resources.LoadedResource;

public final class FileDataFetcher implements LoadedResource {
    public final Object file;

    public FileDataFetcher(File file) {
        // A null file fails here with this message rather than later when get() is called.
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public final Class getResourceClass() {
        return file.getClass();
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final void recycle() {
        // no-op
    }


    @Override
    public final Object get() {
        return file;
    }
}
