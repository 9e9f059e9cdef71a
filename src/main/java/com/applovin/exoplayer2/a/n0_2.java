/*
 * Keeps two captured objects for two callbacks: invoke casts them and passes them to a_2.c, and
 * onFileReady completes a SourceManager.Slave by storing the source and the ready file on it and
 * then running its onReady hook.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

import files.FileLoader;

import java.io.File;

import runtime.Intrinsics;

import sources.Source;
import sources.SourceManager;

public final class n0_2 implements p_2.a_2,
        FileLoader.Callback {

    public final Object c;
    public final Object d;

    public n0_2(Object slave, Object sourceConfig) {
        this.c = slave;
        this.d = sourceConfig;
    }

    @Override
    public final void invoke(Object billingClientWrapper) {
        a_2.c(
                (b_2.a_2) c,
                (String) d,
                (b_2) billingClientWrapper);
    }

    @Override
    public final void onFileReady(File file) {
        SourceManager.Slave obtain = (SourceManager.Slave) c;
        Source source = (Source) d;

        Intrinsics.checkNotNullParameter(obtain, "$slave");
        Intrinsics.checkNotNullParameter(file, "file");

        // Both fields are set before onReady runs, so the hook already sees the source and the
        // file; when onReady is null, the fields are still stored.
        obtain.source = source;
        obtain.file = file;

        Runnable runnable = obtain.onReady;
        if (runnable != null) {
            runnable.run();
        }
    }
}
