/*
 * Replaces a subchannel's address groups while trying to keep its live connection. The address
 * iterator is given the new list and reset. If the subchannel is READY or CONNECTING, the address
 * that was current is then searched for in the new groups, and a match just moves the iterator
 * onto it. If the address is gone, a READY subchannel drops its transport and goes IDLE, while a
 * CONNECTING one shuts its pending transport and reconnects. A dropped READY transport is kept as
 * closingTransport and shut down by a task scheduled five seconds later on the subchannel's
 * executor.
 */
package net.renvanix;

import java.net.SocketAddress;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rpc.ConnectivityState;
import rpc.Status;

/** Task that applies a new list of address groups to a subchannel. */
public final class AddressUpdateTask implements Runnable {
    public final InternalSubchannel subchannel;
    /**
     * This is a raw list of address groups, and each element is read as having an addresses list
     * that is searched with indexOf.
     */
    public final List newAddresses;

    public AddressUpdateTask(InternalSubchannel subchannel, List newAddressGroups) {
        this.subchannel = subchannel;
        this.newAddresses = newAddressGroups;
    }

    @Override
    public void run() {
        ConnectivityState ready = ConnectivityState.READY;

        // Remember the current address before resetting the address index
        SocketAddress currentAddress = subchannel.addressIterator.getCurrentAddress();

        InternalSubchannel.Index addressIterator = subchannel.addressIterator;
        addressIterator.addressGroups = newAddresses;
        addressIterator.reset();
        subchannel.addressGroups = newAddresses;
        ManagedTransport savedTransportWrapper = null;
        // In any other state the reset iterator is the only change, and no transport is touched.
        if (subchannel.stateInfo.state == ready || subchannel.stateInfo.state == ConnectivityState.CONNECTING) {
            // Look for the current address in the new address groups
            InternalSubchannel.Index index = subchannel.addressIterator;
            boolean found = false;
            for (int groupIndex = 0; groupIndex < index.addressGroups.size(); groupIndex++) {
                // indexOf compares with equals. If the address is second in group 1, the iterator
                // becomes groupIndex 1 and addressIndex 1, so its current address remains the one
                // already in use.
                int position = index.addressGroups.get(groupIndex).addresses.indexOf(currentAddress);
                if (position != -1) {
                    index.groupIndex = groupIndex;
                    index.addressIndex = position;
                    found = true;
                    break;
                }
            }
            if (!found) {
                if (subchannel.stateInfo.state == ready) {
                    // The transport is not shut down here. It is saved for the delayed close below
                    // and removed from the subchannel, so the subchannel no longer uses it.
                    savedTransportWrapper = subchannel.transport;
                    subchannel.transport = null;
                    subchannel.addressIterator.reset();
                    InternalSubchannel.updateState(subchannel, ConnectivityState.IDLE);
                } else { // CONNECTING
                    // Drop the connecting transport and start a new one with the new addresses.
                    subchannel.pendingTransport.shutdown(Status.UNAVAILABLE
                            .withDescription("InternalSubchannel closed pending transport due to address change"));
                    subchannel.pendingTransport = null;
                    subchannel.addressIterator.reset();
                    InternalSubchannel.reconnect(subchannel);
                }
            }
        }
        // Close the previous transport after a delay
        if (savedTransportWrapper != null) {
            // Only one delayed close is tracked at a time. An earlier pending close is shut down
            // at once and its future cancelled before the new transport takes its place.
            if (subchannel.closeTransportFuture != null) {
                subchannel.closingTransport.shutdown(Status.UNAVAILABLE.withDescription(
                        "InternalSubchannel closed transport early due to address change"));
                subchannel.closeTransportFuture.cancel();
                subchannel.closingTransport = null;
                subchannel.closeTransportFuture = null;
            }
            subchannel.closingTransport = savedTransportWrapper;
            // The scheduled task clears both fields before shutting the transport down, so a later
            // update finds no pending close; 5L with SECONDS gives the five-second delay.
            subchannel.closeTransportFuture = subchannel.scheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    InternalSubchannel owner = subchannel;
                    ManagedTransport closing = owner.closingTransport;
                    owner.closeTransportFuture = null;
                    owner.closingTransport = null;
                    closing.shutdown(Status.UNAVAILABLE.withDescription(
                            "InternalSubchannel closed transport due to address change"));
                }
            }, 5L, TimeUnit.SECONDS, subchannel.executor);
        }
    }
}
