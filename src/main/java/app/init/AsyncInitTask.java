/*
 * Runnable that passes the stored context to b_2.a and hands the result to callback.a; any
 * exception from either call is printed and dropped, so the running thread carries on.
 */
package app.init;

import android.content.Context;

import com.ironsource.sdk.service.b_2;
import com.ironsource.sdk.service.d_2;

public final class AsyncInitTask implements Runnable {
    public d_2 callback;
    public Context context;

    public AsyncInitTask(d_2 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            callback.a(b_2.a(this.context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
