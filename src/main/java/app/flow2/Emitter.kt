/*
 * Declares a generic emitter type that adds nothing beyond being Cancellable.
 */
package app.flow2

interface Emitter<T> : Cancellable
