/*
 * Load-result type for app walls, with no members of its own.
 */
package listeners;

public interface AppWallListener<T> extends AdLoadListener<T> {
}
