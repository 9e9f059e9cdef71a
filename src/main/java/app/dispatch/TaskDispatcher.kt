package app.dispatch

import java.util.concurrent.Executor

/**
 * Where background work is dispatched to (AppUtils.getDispatcher, the ads requests' subscribeOn).
 */
interface TaskDispatcher : Executor
