package common;

import appopen.AppOpenShowListener;

/**
 * The show listener the app-open show step (app.task.AppOpenLoadRunnable kind 4) hands to
 * AppOpenShowCallback.
 */
public final class ShowDispatcher implements AppOpenShowListener {
}
