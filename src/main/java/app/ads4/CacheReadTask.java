package app.ads4;

import android.content.Context;

import java.io.File;

public final class CacheReadTask implements fm.o_2<Object> {
    public final ImageRequest request;
    public final Context context;
    public final File file;
    public final int width;
    public final int height;

    public CacheReadTask(ImageRequest imageRequest, Context context, File file, int width, int height) {
        this.request = imageRequest;
        this.context = context;
        this.file = file;
        this.width = width;
        this.height = height;
    }

    @Override // fm.o_2
    public final void c(fm.n_2<Object> emitter) {
        Object result = this.request.index.decode(this.context, this.file, this.width, this.height);
        if (result != null) {
            ((sm.e_2.a_2) emitter).b(result);
        }
        ((sm.e_2.a_2) emitter).e();
    }
}
