/*
 * When subscribed, loads an image file through the request's transformer at the given width and
 * height, and emits the result as the single item of an Observable stream.
 */
package app.ads4;

import android.content.Context;

import java.io.File;

public final class CacheReadTask implements io.reactivex.ObservableOnSubscribe<Object> {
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

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<Object> emitter) {
        Object result = this.request.transformer.load(this.context, this.file, this.width, this.height);
        // A null load emits no item but still completes, so subscribers see an empty stream rather
        // than an error.
        if (result != null) {
            emitter.onNext(result);
        }
        emitter.onComplete();
    }
}
