/*
 * An ad web view that, once attached, gives page scripts a close bridge method and remembers the
 * URL passed to startLoad in startUrl.
 */
package app.ads4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import jsbridge.BridgeCall;
import jsbridge.BridgeMethod;
import jsbridge.BridgeResult;

public final class WebViewContainer extends AdWebView {

    public static abstract class ViewListenerBase implements AdWebView.ActionListener {
    }

    public final JsTarget closeHandler = new JsTarget() {

        @BridgeMethod(name = "close", permission = 0L)
        public void close(BridgeCall s3BridgeCall) {
            // With no actionListener the script call gets no reply; otherwise the reply is sent
            // before onMarketOpened runs.
            if (actionListener != null) {
                BridgeResult result = BridgeResult.of(new sh.q());

                s3BridgeCall.callback.onResult(result);

                actionListener.onMarketOpened();
            }
        }
    };

    public WebViewContainer(Context context) {
        super(context);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public final void attach(Activity activity, View view, ProgressBar progressBar) {
        super.attach(activity, view, progressBar);

        addBridge(closeHandler);
    }

    @Override
    public final void startLoad(String url) {
        // startUrl is set only after the base load call, so during that call it still holds the
        // previous URL.
        super.startLoad(url);
        this.startUrl = url;
    }

    @Override
    public final void destroy() {
        super.destroy();
    }
}
