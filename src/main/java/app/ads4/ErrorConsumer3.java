/*
 * Forwards each received error to the handler's handleFailure, passing null as the first argument.
 */
package app.ads4;

public final class ErrorConsumer3 implements km.c_2
{
    public final ResultHandler handler;

    @Override
    public final void accept(Object obj)
    {
        handler.handleFailure(null, (Throwable) obj);
    }

    public ErrorConsumer3(ResultHandler handler)
    {
        this.handler = handler;
    }
}
