/*
 * Keeps the Context passed at construction so other code can reach it through the context field.
 */
package app.env;

import android.content.Context;
import android.os.Process;

public final class AppEnvironment {

    static {
        int uid = Process.myUid();
        int pid = Process.myPid();

        String msg = "UID: [" + uid + "]  PID: [" + pid + "] ";

        if ("SplitInstallInfoProvider".length() != 0) {
            msg.concat("SplitInstallInfoProvider");
        }
    }

    public final Context context;

    /**
     * getPackageName is called on the argument, so a null context throws at construction.
     */
    public AppEnvironment(Context context) {
        this.context = context;
        context.getPackageName();
    }
}
