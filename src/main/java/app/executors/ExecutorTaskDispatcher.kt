package app.executors

import app.dispatch.TaskDispatcher
import java.util.concurrent.Executor

/**
 * A TaskDispatcher that runs each task on the given executor (AppUtils' shared pool).
 */
class ExecutorTaskDispatcher(private val executor: Executor) : TaskDispatcher, Executor by executor
