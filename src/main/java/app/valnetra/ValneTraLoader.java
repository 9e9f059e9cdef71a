package app.valnetra;

import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ValneTraLoader {
    
	public static ValneTraDefaults impl;
    
	// Uses the optional implementation class when it can be loaded, else the defaults
	static {
        Level level = Level.WARNING;
        Class clazz = null;
        Throwable error = null;
        try {
            clazz = Class.forName("io.valnetra.impl.SecretValneTraImpl$ValneTraImpl");
        } catch (ClassNotFoundException ex) {
            // A missing class is the expected case, so it is logged at FINE instead of WARNING.
            level = Level.FINE;
            error = ex;
        } catch (Throwable ex) {  // Defensive: if could not resolve Impl due to whatever reason, accept it for loading
            error = ex;
        }
        ValneTraDefaults tmp = null;
        if (clazz != null) {
            try {
                // The class must extend ValneTraDefaults and have a ValneTraTracer constructor.
                // Any failure leaves tmp null and falls back.
                tmp = (ValneTraDefaults) clazz.asSubclass(ValneTraDefaults.class).getConstructor(ValneTraTracer.class).newInstance(ValneTraDefaults.tracer);
            } catch (Throwable ex) {
                error = ex;
            }
        }
        if (tmp != null) {
            impl = tmp;
        } else {
            impl = new ValneTraDefaults();
        }
        // Logging happens after impl is assigned, so impl is never null once this block finishes.
        if (error != null) {
            Logger.getLogger(ValneTraLoader.class.getName()).log(level, "Error during ValneTra.<clinit>", error);
        }
    }
    
    /**
     * impl is always set by the static block. These checks only fail if it is later set to null.
     */
    public static void requireActive() {
        Objects.requireNonNull(impl);
    }
    
    public static void requireTagged() {
        Objects.requireNonNull(impl);
    }
    
    public static void requireSpan() {
        Objects.requireNonNull(impl);
    }
    
    public static void requireMark() {
        Objects.requireNonNull(impl);
    }
    
    public static void requireFlow() {
        Objects.requireNonNull(impl);
    }
    
    public static void requireCounter() {
        Objects.requireNonNull(impl);
    }
    
    public static void requireAsync() {
        Objects.requireNonNull(impl);
    }
}
