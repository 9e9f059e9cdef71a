/*
 * Receives an InterruptedException caught elsewhere, so the implementer decides how to respond.
 */
package concurrent;

public interface InterruptHandler {
    void onInterrupted(InterruptedException exception);
}
