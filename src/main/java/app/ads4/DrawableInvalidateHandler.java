/*
 * Main-looper Handler that weakly references an AdDrawable, so messages cannot keep the drawable
 * alive. A message with what -1 invalidates the drawable; any other what calls onUpdate on each
 * ResultCallback in the owner's callbacks. Messages that arrive after the owner is collected are
 * dropped.
 */
package app.ads4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class DrawableInvalidateHandler extends Handler {

  public final WeakReference<AdDrawable> ownerRef;

  public DrawableInvalidateHandler(AdDrawable owner) {
    super(Looper.getMainLooper());
    this.ownerRef = new WeakReference<>(owner);
  }

  @Override
  public final void handleMessage(@NonNull Message msg) {
    final AdDrawable thiz = this.ownerRef.get();
    if (thiz == null) {
      return;
    }

    if (msg.what == -1) {
      thiz.invalidateSelf();
    } else {
      Iterator iterator = thiz.callbacks.iterator();

      while (iterator.hasNext()) {
        ((ResultCallback) iterator.next()).onUpdate();
      }
    }

  }
}
