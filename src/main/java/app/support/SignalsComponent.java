/*
 * Builds a graph of providers in the constructor, each wrapped through `e0_2.a`, with a single
 * `h_2` module (made from `g_2`) feeding every one. The context provider is built from the module
 * and a factory provider. The signals provider wraps an `f_2`, made from the context provider, the
 * module and one more module-based provider, inside `w.d_2` with the argument 8.
 */
package app.support;

import bf.e0_2;
import bf.f0_2;

import app.support.b_2;
import app.support.f_2;
import app.support.g_2;
import app.support.h_2;
import app.support.k_2;
import app.support.l_2;

public final class SignalsComponent {
    public f0_2<b_2> signalsProvider;
    public h_2 signalsModule;
    public f0_2<k_2> contextProvider;

    public SignalsComponent(g_2 signalsConfig) {
        // The module is created first because every provider below takes it as input.
        this.signalsModule = new h_2(signalsConfig);
        f0_2 contextFactoryProvider = e0_2.a(new i1.c_2(this.signalsModule));
        // `contextProvider` must be assigned before the next statement, which passes it into
        // `f_2`.
        this.contextProvider = e0_2.a(new l_2(this.signalsModule, contextFactoryProvider));
        this.signalsProvider = e0_2.a(
                new w.d_2(
                        e0_2.a(
                                new f_2(
                                        this.contextProvider,
                                        e0_2.a(new x4.a_2(this.signalsModule)),
                                        this.signalsModule)),
                        8));
    }

}
