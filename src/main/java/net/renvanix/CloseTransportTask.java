/*
 * Runnable that, when run, shuts down the target of a TransportRegistry holder and does nothing
 * else.
 */
package net.renvanix;

public final class CloseTransportTask implements Runnable {
    public final TransportRegistry.TransportHolder transport;

    public CloseTransportTask(TransportRegistry.TransportHolder transport) {
        this.transport = transport;
    }

    @Override
    public void run() {
        transport.target.shutdown();
    }
}
