/*
 * Declares a readable channel of V that adds no members beyond Channel.
 */
package app.flow2

interface ReadChannel<V> : Channel<V>
