/*
 * Copies an InputStream into the file at filePath when a Single subscribes, emitting that File on
 * success or the exception on failure.
 */
package app.ads4;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class StreamToFile implements SingleOnSubscribe<File> {

    public final String filePath;
    public final InputStream input;

    public StreamToFile(String filePath, InputStream input) {
        this.filePath = filePath;
        this.input = input;
    }

    @Override
    public void subscribe(SingleEmitter<File> emitter) {
        File file = new File(this.filePath);
        OutputStream output = null;

        try {
            output = new FileOutputStream(file);
            byte[] data = new byte[8192];
            int count;
            // Disposal is checked before each 8192-byte read, so cancelling stops the copy early,
            // leaves a partial file and emits nothing.
            while (!emitter.isDisposed() && (count = this.input.read(data)) != -1) {
                output.write(data, 0, count);
            }

            output.flush();

            if (!emitter.isDisposed()) {
                emitter.onSuccess(file);
            }
        } catch (Exception e) {
            // Once disposed, the emitter no longer delivers, so the error is only printed.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            } else {
                e.printStackTrace();
            }
        } finally {
            // The input is closed on every path, so this object owns the stream and it cannot be
            // read again after one subscription.
            try {
                this.input.close();
            } catch (Exception ignored) {
            }

            if (output != null) {
                try {
                    output.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
