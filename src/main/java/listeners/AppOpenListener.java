/*
 * Names the app-open load result. It adds nothing to AdLoadListener.
 */
package listeners;

public interface AppOpenListener<T> extends AdLoadListener<T> {
}
