/*
 * Holds a shared default tracer and flow sink, both created when the class loads.
 */
package app.valnetra;

import flow.FlowSink;

public final class ValneTraDefaults {

    public static final ValneTraTracer tracer = new ValneTraTracer();
    public static final FlowSink sink = new FlowSink();

}
