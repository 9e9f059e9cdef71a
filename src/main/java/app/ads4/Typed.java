/*
 * Generic marker interface with one type parameter and no methods.
 */
package app.ads4;

public interface Typed<T> {
}
