package billing3

import android.os.Bundle
import com.example.tiktok.screen.billing.BillingFragment
import en.m_2
import m1.a0_2
import m1.u_2
import m1.v_2

/**
 * Runs as a no-argument callback and re-reads the controller state on every call, so nothing
 * carries over between invocations.
 */
class BillingDeepLinkHandler(
    private val fragment: BillingFragment
) : Function0<Unit> {
    override fun invoke() {
        val fragment = fragment
        val findNavController = u8.d_2.c(fragment)
        val backQueueSize = findNavController.h()
        // A new task is built only when backQueueSize is exactly 1. Any other size goes straight
        // to o() in the else branch.
        if (backQueueSize == 1) {
            val activity = findNavController.b
            val bundle = activity?.intent?.extras
            // With no deepLinkIds extra, the parent-walk branch runs. With the extra present, the
            // else-if acts only when f is true; otherwise nothing happens.
            if (bundle?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {
                val currentNode = findNavController.g()!!
                var destinationId = currentNode.j
                var parent = currentNode.d
                // Walk up to the first parent whose start destination is not the node we came from
                while (parent != null) {
                    // The loop stops at the first parent whose n differs from the id just left. If
                    // every ancestor matches, it ends without navigating and the activity stays
                    // open.
                    if (parent.n != destinationId) {
                        val arguments = Bundle()
                        // The intent and its matched arguments are forwarded only when the intent
                        // carries data; otherwise arguments stays an empty Bundle.
                        if (activity != null && activity.intent != null && activity.intent.data != null) {
                            arguments.putParcelable("android-support-nav:controller:deepLinkIntent", activity.intent)
                            val graph = findNavController.c_4!!
                            val intent = activity.intent
                            val request = v_2(intent)
                            val match = graph.h(request)
                            if (match != null) {
                                val currentArguments = match.c.d(match.d)
                                arguments.putAll(currentArguments)
                            }
                        }
                        val builder = u_2(findNavController)
                        val currentId = parent.j
                        // Clearing d first leaves exactly one entry: parent.j with no arguments.
                        builder.d.clear()
                        builder.d.add(u_2.a_2(currentId, null))
                        if (builder.c != null) {
                            builder.c()
                        }
                        builder.b.putExtra("android-support-nav:controller:deepLinkExtras", arguments)
                        builder.a().e()
                        // finish() runs after e(), so the rebuilt stack is started before this
                        // activity closes.
                        activity?.finish()
                        break
                    }
                    destinationId = parent.j
                    parent = parent.d
                }
            } else if (findNavController.f) {
                val intent = activity!!.intent
                val extras = intent.extras!!
                val deepLink = extras.getIntArray("android-support-nav:controller:deepLinkIds")!!.toMutableList()
                val parcelableArrayList = extras.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                val first = (m_2.v(deepLink) as Number).toInt()
                if (parcelableArrayList != null) {
                    m_2.v(parcelableArrayList)
                }

                if (!deepLink.isEmpty()) {
                    val node = findNavController.d(findNavController.i(), first)
                    val index = if (node is a0_2) a0_2.q.a(node).j else first
                    val currentDestination = findNavController.g()
                    // The stack is rebuilt only when the resolved id equals the current
                    // destination's j; otherwise there is no navigation and no finish.
                    if (currentDestination != null && index == currentDestination.j) {
                        val event = u_2(findNavController)
                        val primaryDeepLink = bo.u_2.c(
                            kotlin.Pair(
                                "android-support-nav:controller:deepLinkIntent",
                                intent
                            )
                        )
                        val startDestinationArgs = extras.getBundle("android-support-nav:controller:deepLinkExtras")
                        if (startDestinationArgs != null) {
                            // These stored extras are merged after the intent entry, so a key with
                            // the same name overwrites it.
                            primaryDeepLink.putAll(startDestinationArgs)
                        }
                        event.b.putExtra("android-support-nav:controller:deepLinkExtras", primaryDeepLink)
                        // parcelableArrayList is indexed by position and must be at least as long
                        // as deepLink, or get throws.
                        deepLink.forEachIndexed { position, destination ->
                            val arguments = parcelableArrayList?.get(position)
                            event.d.add(u_2.a_2(destination, arguments))
                            if (event.c != null) {
                                event.c()
                            }
                        }
                        event.a().e()
                        activity.finish()
                    }
                }
            }
        } else {
            findNavController.o()
        }
    }
}
