/*
 * Abstract FrameLayout base for the ad video view, adding no behavior.
 */
package ads.nativevideo;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseVideoFrame extends FrameLayout{

    public BaseVideoFrame(Context context) {
        super(context);
    }
}
