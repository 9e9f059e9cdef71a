/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * ImageOptions, the image loader ImageRequest uses for icons: decodes the cached file into a
 * Drawable and puts it into the ImageView. */
package helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;

import app.ads4.ImageLoaderAdapter;

public final class ImageOptions implements ImageLoaderAdapter<Drawable> {

    @Override
    public Drawable load(Context context, File file, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        return bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : null;
    }

    @Override
    public void setImage(ImageView target, Drawable drawable) {
        target.setImageDrawable(drawable);
    }
}
