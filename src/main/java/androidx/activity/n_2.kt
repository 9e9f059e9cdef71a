package androidx.activity

import app.billing.SubscriptionInfo
import app.tiktok.remover.TikRemoveTask
import java.io.File

/**
 * App helper kept under the name its callers use (not an AndroidX class).
 */
object n_2 {
    /**
     * Where the logo-removal run writes before the result is renamed to task.output: a sibling of
     * the output, so the rename stays on one file system.
     */
    @JvmStatic
    fun n(task: TikRemoveTask): String {
        val output = File(task.output)
        return File(output.parentFile, "temp_" + output.name).path
    }

    /**
     * Whether the subscription's expiry time has passed; an unknown expiry (-1) counts as passed,
     * so callers check -1 themselves.
     */
    @JvmStatic
    fun q(info: SubscriptionInfo): Boolean {
        return System.currentTimeMillis() > info.expiryTime
    }
}
