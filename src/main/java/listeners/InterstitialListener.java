/*
 * Interstitial load results use AdLoadListener unchanged under this name.
 */
package listeners;

public interface InterstitialListener<T> extends AdLoadListener<T> {
}
