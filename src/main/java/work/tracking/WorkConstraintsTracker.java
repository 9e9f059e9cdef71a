/*
 * Holds seven constraint controllers built on the application context and answers whether a given
 * work spec id is held back by any of them. replaceWorkSpecs swaps the tracked specs in every
 * controller and registers this tracker as their callback. reset empties the tracked ids and
 * unregisters each non-empty controller from its tracker. All three operations run under lock, so
 * they never interleave with one another.
 */
package work.tracking;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.Logger;

import constraints.BatteryChargingController;
import constraints.BatteryNotLowController;
import constraints.ConstraintController;
import constraints.NetworkConnectedController;
import constraints.NetworkMeteredController;
import constraints.NetworkNotRoamingController;
import constraints.NetworkUnmeteredController;
import constraints.StorageNotLowController;

import model.WorkSpec;

import executor.TaskExecutor;

/**
 * Tracks {@link WorkSpec}s to see if their constraints are met.
 */
public final class WorkConstraintsTracker implements ConstraintController.ConstraintListener {

    public static final String TAG = Logger.createTag("WorkConstraintsTracker");

    @Nullable
    public final WorkConstraintsCallback listener;
    public final ConstraintController<?>[] controllers;
    public final Object lock; // guards constraint state

    public WorkConstraintsTracker(
            @NonNull Context context,
            @NonNull TaskExecutor taskExecutor,
            @Nullable WorkConstraintsCallback listener) {
        // Each controller gets the application context rather than the context passed in.
        Context appContext = context.getApplicationContext();
        this.listener = listener;
        controllers = new ConstraintController<?>[]{
                new BatteryChargingController(appContext, taskExecutor),
                new BatteryNotLowController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor)
        };
        lock = new Object();
    }

    /**
     * Checks to see whether {@code workSpecId} is constrained.
     *
     * @param workSpecId The {@link WorkSpec} id to check constraints for.
     * @return {@code true} If all constraints for {@code workSpecId} are met.
     */
    public final boolean isConstrained(@NonNull String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                Object currentValue = controller.currentValue;
                // Controllers with a null currentValue are skipped. The method returns false at
                // the first controller whose value constrains and whose matching ids contain
                // workSpecId, and true otherwise, including when no controller matches.
                if (currentValue != null && controller.isConstrained(currentValue)
                        && controller.matchingWorkSpecIds.contains(workSpecId)) {
                    Logger.get().log(TAG,
                            String.format("Work %s constrained by %s", workSpecId,
                                    controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Replaces the current set of traced listeners with {@code workSpecs}.
     *
     * @param workSpecs List of {@link WorkSpec}s to replace the current set of tracked listeners.
     */
    public final void replaceWorkSpecs(@NonNull Iterable<WorkSpec> workSpecs) {
        synchronized (lock) {
            // The first pass detaches this tracker: each controller with a callback has it set to
            // null and is told so along with its current value, so no callback points at this
            // tracker while the sets are replaced.
            for (ConstraintController controller : controllers) {
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }

            for (ConstraintController<?> controller : controllers) {
                controller.replace(workSpecs);
            }

            // The last pass attaches this tracker to every controller not already pointing at it
            // and passes the current value along.
            for (ConstraintController controller : controllers) {
                if (controller.callback != this) {
                    controller.callback = this;
                    controller.updateCallback(this, controller.currentValue);
                }
            }
        }
    }

    /**
     * Resets the tracker.
     */
    public final void reset() {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                // Controllers whose set is already empty are skipped, and callback fields are left
                // as they are.
                if (!controller.matchingWorkSpecIds.isEmpty()) {
                    controller.matchingWorkSpecIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
