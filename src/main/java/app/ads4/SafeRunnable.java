/*
 * Runnable base that calls doWork only while the drawable's state holder still holds a state, and
 * passes any throwable to the default uncaught-exception handler before rethrowing it.
 */
package app.ads4;

import sync.StateHolder;

public abstract class SafeRunnable
    implements Runnable
{

    public SafeRunnable(AdDrawable addrawable)
    {
        drawable = addrawable;
    }

    @Override
    public final void run()
    {
        try
        {
            StateHolder holder = drawable.stateHolder;
            boolean released;
            // Only the null check happens under the holder's lock; doWork runs outside it, so the
            // state can change after the check.
            synchronized(holder)
            {
                released = holder.state == null;
            }
            if(!released)
                doWork();
        }
        catch(Throwable throwable)
        {
            Thread.UncaughtExceptionHandler uncaughtexceptionhandler = Thread.getDefaultUncaughtExceptionHandler();
            if(uncaughtexceptionhandler != null)
                uncaughtexceptionhandler.uncaughtException(Thread.currentThread(), throwable);
            throw throwable;
        }
    }

    public abstract void doWork();

    public final AdDrawable drawable;
}
