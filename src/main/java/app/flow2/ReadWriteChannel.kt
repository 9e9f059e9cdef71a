/*
 * Joins Channel and dn.a_2 over one element type, adding no members of its own.
 */
package app.flow2

interface ReadWriteChannel<R> : Channel<R>, dn.a_2<R>
