/*
 * Wires an object graph in three nested scopes: an outer component built from a Context and a
 * configuration, a Div2ComponentImpl built per themed context and parameter set, and a
 * Div2ViewComponentImpl built per view model. Each scope creates its objects on first request and
 * keeps them in Object fields, so interface accessors and internal wiring share one instance
 * within one scope object. Inner scopes keep a reference to their parent and call its getters or
 * read its configuration directly, while a parent keeps no reference to its children. Where
 * objects depend on each other in a cycle, an indexed provider stands in for the dependency and
 * resolves it through a switch method only when get() is called. Builders collect constructor
 * inputs through setters and pass them on in build().
 */
package com.yandex.div.core.dagger;

import Mq.e_2;

import Np.K_2;
import Np.L_2;
import Np.N_2;
import Np.S_2;
import Np.W_2;
import Np.X_2;

import Qp.A_2;
import Qp.C_2;
import Qp.D_2;
import Qp.F_2;
import Qp.G_2;
import Qp.I_2;
import Qp.J_2;
import Qp.n_2;
import Qp.o_2;
import Qp.p_2;
import Qp.s_2;
import Qp.t;
import Qp.v_2;
import Qp.w_2;
import Qp.x_2;
import Qp.y_2;

import android.content.Context;
import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

import java.util.HashSet;
import java.util.Set;

import lq.l_2;
import lq.q_2;
import lq.r_2;

import rp.u_2;

import sp.f_2;

import zp.i_2;

public final class Yatagan$DivKitComponent implements DivKitComponent {
    /**
     * Each of a through g stores one lazily created singleton: a for d(), b for f(), c for j(), d
     * for i(), e for h(), f for e() and g for g(). Until the object is built the field holds its
     * own UninitializedLock, which is both the "not built" marker and the monitor for that field
     * alone, so building one singleton never blocks a thread reading another that is already
     * built.
     */
    public volatile Object a = new UninitializedLock();
    public volatile Object b = new UninitializedLock();
    public volatile Object c = new UninitializedLock();
    public volatile Object d = new UninitializedLock();
    public volatile Object e = new UninitializedLock();
    public volatile Object f = new UninitializedLock();
    public volatile Object g = new UninitializedLock();
    /**
     * h is read by f(), i() and the child's n0(); i supplies every configuration value, including
     * ones children read through S.i.
     */
    public final Context h;
    public final u_2 i;

    /**
     * Nothing is built here; every object is deferred until its getter or a provider first asks
     * for it.
     */
    public Yatagan$DivKitComponent(Context context, u_2 configuration) {
        this.h = qD.a_2.a(context);
        this.i = qD.a_2.a(configuration);
    }

    /**
     * Each builder's build() makes an independent component, so the singletons below are per
     * component instance, not per process.
     */
    public static DivKitComponent.Builder builder() {
        return new ComponentFactoryImpl();
    }

    @Override
    public q_2 a() {
        // Reads the configuration on every call; the result is never stored in this class.
        return qD.a_2.b(this.i.e());
    }

    @Override
    public Div2Component.Builder b() {
        // Every Div2 component built from this factory holds this instance as its parent and so
        // shares its singletons, such as d() returned by the child's t().
        return new Div2ComponentImpl.ComponentFactoryImpl(this);
    }

    /**
     * Not stored: each call builds a new object from configuration d() plus provider 4 (h()) and
     * provider 5 (g()). It runs once while f() is being built, once per child in c0(), and again
     * on each get() of provider 0.
     */
    public nq.b_2 c() {
        return qD.a_2.b(g_2.a.h(qD.a_2.b(this.i.d()), new ProviderImpl(this, 4), new ProviderImpl(this, 5)));
    }

    public f_2 d() {
        Object instance = this.a;
        // Double-checked creation: the first read of the volatile field is unlocked, so after
        // creation no call ever locks.
        if (instance instanceof UninitializedLock) {
            synchronized (instance) {
                // Read again under the lock, because another thread may have stored the instance
                // while this one waited on the marker.
                instance = this.a;
                if (instance instanceof UninitializedLock) {
                    instance = new f_2(k());
                    // The volatile write publishes the fully built object, and since the marker is
                    // gone, later callers skip the lock.
                    this.a = instance;
                }
            }
        }
        return (f_2) instance;
    }

    public lq.g_2 e() {
        Object instance = this.f;
        if (instance instanceof UninitializedLock) {
            synchronized (instance) {
                instance = this.f;
                if (instance instanceof UninitializedLock) {
                    // Providers 0 (c()) and 2 (configuration b()) are passed instead of values, so
                    // neither is evaluated while f's marker is held; they resolve only when the
                    // built object calls get().
                    instance = qD.a_2.b(g_2.a.f(qD.a_2.b(this.i.d()), new ProviderImpl(this, 0),
                            new ProviderImpl(this, 2)));
                    this.f = instance;
                }
            }
        }
        return (lq.g_2) instance;
    }

    public e_2 f() {
        Object instance = this.b;
        if (instance instanceof UninitializedLock) {
            synchronized (instance) {
                instance = this.b;
                if (instance instanceof UninitializedLock) {
                    // While holding b's marker this calls c() and e(), and e() may take f's
                    // marker, so when both locks are held they are always taken in the order b
                    // then f.
                    instance = qD.a_2.b(j_2.a.b(qD.a_2.b(this.i.c()), this.h, c(), e()));
                    this.b = instance;
                }
            }
        }
        return (e_2) instance;
    }

    public l_2 g() {
        Object instance = this.g;
        if (instance instanceof UninitializedLock) {
            synchronized (instance) {
                instance = this.g;
                if (instance instanceof UninitializedLock) {
                    instance = new l_2();
                    this.g = instance;
                }
            }
        }
        return (l_2) instance;
    }

    public r_2 h() {
        Object instance = this.e;
        if (instance instanceof UninitializedLock) {
            synchronized (instance) {
                instance = this.e;
                if (instance instanceof UninitializedLock) {
                    // The configuration's f() is read once; later calls return the stored value
                    // without asking the configuration again.
                    instance = qD.a_2.b(this.i.f());
                    this.e = instance;
                }
            }
        }
        return (r_2) instance;
    }

    public Hb.d_2 i() {
        Object instance = this.d;
        if (instance instanceof UninitializedLock) {
            synchronized (instance) {
                instance = this.d;
                if (instance instanceof UninitializedLock) {
                    // Besides direct calls, the child's F() reaches this through provider 3, so it
                    // is built only once that provider's get() runs.
                    instance = qD.a_2.b(h_2.a(this.h, qD.a_2.b(this.i.g())));
                    this.d = instance;
                }
            }
        }
        return (Hb.d_2) instance;
    }

    public wq.g_2 j() {
        Object instance = this.c;
        if (instance instanceof UninitializedLock) {
            synchronized (instance) {
                instance = this.c;
                if (instance instanceof UninitializedLock) {
                    // Read by the child's m0() for every Div2 component built from this one.
                    instance = qD.a_2.b(h_2.b(qD.a_2.b(this.i.a())));
                    this.c = instance;
                }
            }
        }
        return (wq.g_2) instance;
    }

    public Set<sp.e_2> k() {
        // Returns a new set on each call; the only caller shown is d() during creation, so in
        // practice it runs once per component. Capacity 5 matches the five handlers added.
        Set<sp.e_2> extensionHandlers = new HashSet<>(5);
        extensionHandlers.add(new sp.a_2());
        extensionHandlers.add(new sp.h_2());
        extensionHandlers.add(new sp.d_2());
        extensionHandlers.add(new sp.c_2());
        extensionHandlers.add(new sp.b_2());
        return extensionHandlers;
    }

    // Resolves the dependency behind the provider with the given index.
    public Object l(int index) {
        // Index map: 0 gives c() (a new object each time), 1 gives f(), 2 gives configuration b()
        // read each time, 3 gives i(), 4 gives h() and 5 gives g(). Indexes 1, 3, 4 and 5
        // therefore return the same singleton on repeated get() calls.
        if (index == 0) {
            return c();
        }
        if (index == 1) {
            return f();
        }
        if (index == 2) {
            return qD.a_2.b(this.i.b());
        }
        if (index == 3) {
            return i();
        }
        if (index == 4) {
            return h();
        }
        if (index == 5) {
            return g();
        }
        // Only the indexes used by ProviderImpl construction in this file exist; any other value
        // is a wiring error and fails loudly.
        throw new AssertionError();
    }

    // Marks a lazily created instance that has not been created yet; also serves as its creation lock.
    public static final class UninitializedLock {
        public UninitializedLock() {
        }
    }

    /**
     * Per-context scope: fields a through L hold lazily built instances, with null meaning "not
     * built yet"; the first getter call builds the instance, stores it and returns the stored one
     * afterwards.
     */
    public static final class Div2ComponentImpl implements Div2Component {
        public Object A;
        public Object B;
        public Object C;
        public Object D;
        public Object E;
        public Object F;
        public Object G;
        public Object H;
        public Object I;
        public Object J;
        public Object K;
        public Object L;
        public Object a;
        public Object b;
        public Object c;
        public Object d;
        public Object e;
        public Object f;
        public Object g;
        public Object h;
        public Object i;
        public Object j;
        public Object k;
        public Object l;
        public Object m;
        public Object n;
        public Object o;
        public Object p;
        public Object q;
        public Object r;
        public Object s;
        public Object t;
        public Object u;
        public Object v;
        public Object w;
        public Object x;
        public Object y;
        public Object z;
        /**
         * S is the parent; M, R, N, O, P and Q are the builder inputs, with O, P and Q handed back
         * unchanged by c(), k() and f().
         */
        public final Yatagan$DivKitComponent S;
        public final ContextThemeWrapper M;
        public final rp.j_2 R;
        public final Integer N;
        public final rp.k_2 O;
        public final zp.f_2 P;
        public final zp.b_2 Q;

        /**
         * No dependency is built here; each input goes through qD.a_2.a and is stored for later
         * getters.
         */
        public Div2ComponentImpl(Yatagan$DivKitComponent divComponent, ContextThemeWrapper contextWrapper,
                rp.j_2 params, Integer styleRes, rp.k_2 viewCache, zp.f_2 viewLoader, zp.b_2 tooltipSource) {
            this.S = divComponent;
            this.M = qD.a_2.a(contextWrapper);
            this.R = qD.a_2.a(params);
            this.N = qD.a_2.a(styleRes);
            this.O = qD.a_2.a(viewCache);
            this.P = qD.a_2.a(viewLoader);
            this.Q = qD.a_2.a(tooltipSource);
        }

        @Override
        public N_2 A() {
            return Z();
        }

        @Override
        public Ip.d_2 B() {
            return R();
        }

        /**
         * The flag from R.y() is read once when this object is built; C(), G() and H() all read
         * the same flag.
         */
        public Jp.a_2 C() {
            Object instance = this.F;
            if (instance == null) {
                qD.b_2.a();
                instance = new Jp.a_2(qD.a_2.b(this.R.y()).booleanValue());
                this.F = instance;
            }
            return (Jp.a_2) instance;
        }

        public Tp.a_2 D() {
            Object instance = this.z;
            if (instance == null) {
                qD.b_2.a();
                instance = new Tp.a_2(h0());
                this.z = instance;
            }
            return (Tp.a_2) instance;
        }

        public Np.h_2 E() {
            Object instance = this.e;
            if (instance == null) {
                qD.b_2.a();
                instance = new Np.h_2(W(), I());
                this.e = instance;
            }
            return (Np.h_2) instance;
        }

        public Qp.d_2 F() {
            Object instance = this.E;
            if (instance == null) {
                qD.b_2.a();
                // Provider 3 defers the parent's i() until Qp.d_2 calls get(), so creating F()
                // never builds that parent singleton.
                instance = new Qp.d_2(new Yatagan$DivKitComponent.ProviderImpl(this.S, 3),
                        qD.a_2.b(this.R.H()).booleanValue(), qD.a_2.b(this.R.K()).booleanValue());
                this.E = instance;
            }
            return (Qp.d_2) instance;
        }

        public Qp.k_2 G() {
            Object instance = this.k;
            if (instance == null) {
                qD.b_2.a();
                instance = new Qp.k_2(qD.a_2.b(this.R.a()), qD.a_2.b(this.R.e()), F(),
                        qD.a_2.b(this.R.E()).booleanValue(), qD.a_2.b(this.R.B()).booleanValue(),
                        qD.a_2.b(this.R.y()).booleanValue());
                this.k = instance;
            }
            return (Qp.k_2) instance;
        }

        public o_2 H() {
            Object instance = this.H;
            if (instance == null) {
                qD.b_2.a();
                // H() is passed to nearly every binder in I(), so all of them share one instance,
                // together with G(), C() and R() through it.
                instance = new o_2(new n_2(qD.a_2.b(this.R.s())), R(), new s_2(G()),
                        new Np.k_2(qD.a_2.b(this.R.y()).booleanValue(), C()));
                this.H = instance;
            }
            return (o_2) instance;
        }

        public Np.l_2 I() {
            Object instance = this.d;
            if (instance == null) {
                qD.b_2.a();
                // The binders reach I() through provider 0, W() through provider 2 and the parent
                // through S.i. A provider to this very object is needed because this.d is set only
                // after construction returns; calling I() directly here would re-enter this branch
                // and recurse without end. H(), S(), G(), L() and a0() are called repeatedly, but
                // each returns its stored instance, so all binders share them.
                instance = new Np.l_2(T(),
                        new I_2(H(), S(), qD.a_2.b(this.R.s()), qD.a_2.b(this.R.D()).booleanValue()),
                        new p_2(H(), new ProviderImpl(this, 2), M(), L(), new ProviderImpl(this, 0), a0()),
                        new D_2(H()),
                        new w_2(H(), qD.a_2.b(this.R.s()), N(), a0()),
                        new t(H(), qD.a_2.b(this.R.s()), N(), a0()),
                        new v_2(H(), M(), L(), new ProviderImpl(this, 0), new ProviderImpl(this, 2)),
                        new com.yandex.div.core.view2.divs.gallery.a_2(H(), W(), new ProviderImpl(this, 0), L(),
                                qD.a_2.b(this.R.t()).floatValue()),
                        new A_2(H(), W(), new ProviderImpl(this, 0), L(), G(), e0(), C()),
                        new Sp.j_2(H(), W(), m0(), qD.a_2.b(a_2.c(qD.a_2.b(this.R.v()))), G(),
                                qD.a_2.b(this.R.e()), Z(), L(), d0()),
                        new G_2(H(), W(), new ProviderImpl(this, 0), qD.a_2.b(this.R.m()), j0(), G(), F(), M(), L(),
                                qD.a_2.b(this.R.e()), Z(), a0(), l0()),
                        new Qp.r_2(H(), qD.a_2.b(this.R.h()), qD.a_2.b(this.R.g()), qD.a_2.b(this.R.f()), J(),
                                new ProviderImpl(this, 0)),
                        new x_2(H(), e0()),
                        new F_2(H(), qD.a_2.b(this.R.e()), qD.a_2.b(this.R.v()), k0(), a0(),
                                qD.a_2.b(this.R.t()).floatValue(), qD.a_2.b(this.R.c()).booleanValue()),
                        new y_2(H(), S(), l0(), C(), a0()),
                        new C_2(H(), S(), l0(), a0()),
                        new J_2(H(), k0(), G(), V(), qD.a_2.b(this.S.i.b())),
                        J(), e0());
                this.d = instance;
            }
            return (Np.l_2) instance;
        }

        public Ap.a_2 J() {
            Object instance = this.c;
            if (instance == null) {
                qD.b_2.a();
                instance = new Ap.a_2(qD.a_2.b(this.R.q()));
                this.c = instance;
            }
            return (Ap.a_2) instance;
        }

        public Np.n_2 K() {
            Object instance = this.g;
            if (instance == null) {
                qD.b_2.a();
                instance = new Np.n_2(qD.a_2.b(this.R.s()));
                this.g = instance;
            }
            return (Np.n_2) instance;
        }

        public up.f_2 L() {
            Object instance = this.G;
            if (instance == null) {
                qD.b_2.a();
                instance = new up.f_2();
                this.G = instance;
            }
            return (up.f_2) instance;
        }

        public up.h_2 M() {
            Object instance = this.s;
            if (instance == null) {
                qD.b_2.a();
                // Provider 1 stands for E(), and E() calls I(), which calls M(); calling E() here
                // directly would loop back before this.e is stored.
                instance = new up.h_2(L(), new ProviderImpl(this, 1));
                this.s = instance;
            }
            return (up.h_2) instance;
        }

        public Np.o_2 N() {
            Object instance = this.J;
            if (instance == null) {
                qD.b_2.a();
                // Mixes a per-component parameter with the parent's configuration b(), read
                // through S.i on first build.
                instance = new Np.o_2(qD.a_2.b(this.R.d()), qD.a_2.b(this.S.i.b()));
                this.J = instance;
            }
            return (Np.o_2) instance;
        }

        public rp.w_2 O() {
            Object instance = this.h;
            if (instance == null) {
                qD.b_2.a();
                instance = qD.a_2.b(a_2.a(K(), qD.a_2.b(this.R.g()), qD.a_2.b(this.R.f()),
                        qD.a_2.b(this.R.l()), J()));
                this.h = instance;
            }
            return (rp.w_2) instance;
        }

        public Gp.c_2 P() {
            Object instance = this.q;
            if (instance == null) {
                qD.b_2.a();
                instance = new Gp.c_2(qD.a_2.b(this.R.m()), j0());
                this.q = instance;
            }
            return (Gp.c_2) instance;
        }

        public Hp.b_2 Q() {
            Object instance = this.n;
            if (instance == null) {
                qD.b_2.a();
                instance = new Hp.b_2(G(), a0());
                this.n = instance;
            }
            return (Hp.b_2) instance;
        }

        public Ip.d_2 R() {
            Object instance = this.r;
            if (instance == null) {
                qD.b_2.a();
                // Uses the same provider 1 to E() as M() does, for the same cycle through I() and
                // H().
                instance = new Ip.d_2(new ProviderImpl(this, 1), qD.a_2.b(this.R.u()), Z(), O(), C(), a0());
                this.r = instance;
            }
            return (Ip.d_2) instance;
        }

        public Np.q_2 S() {
            Object instance = this.I;
            if (instance == null) {
                qD.b_2.a();
                instance = new Np.q_2(qD.a_2.b(this.R.b()), qD.a_2.b(this.R.v()));
                this.I = instance;
            }
            return (Np.q_2) instance;
        }

        public Np.r_2 T() {
            Object instance = this.A;
            if (instance == null) {
                qD.b_2.a();
                instance = new Np.r_2();
                this.A = instance;
            }
            return (Np.r_2) instance;
        }

        public Ep.f_2 U() {
            Object instance = this.o;
            if (instance == null) {
                qD.b_2.a();
                instance = new Ep.f_2(V());
                this.o = instance;
            }
            return (Ep.f_2) instance;
        }

        public Ep.j_2 V() {
            Object instance = this.p;
            if (instance == null) {
                qD.b_2.a();
                instance = new Ep.j_2();
                this.p = instance;
            }
            return (Ep.j_2) instance;
        }

        public Np.J_2 W() {
            Object instance = this.f;
            if (instance == null) {
                qD.b_2.a();
                // Reached both from E() and from I(), the latter directly and through provider 2,
                // always returning the stored instance after the first build.
                instance = new Np.J_2(d0(), m0(), T(), qD.a_2.b(this.R.x()), n0());
                this.f = instance;
            }
            return (Np.J_2) instance;
        }

        public K_2 X() {
            Object instance = this.a;
            if (instance == null) {
                qD.b_2.a();
                instance = new K_2();
                this.a = instance;
            }
            return (K_2) instance;
        }

        public L_2 Y() {
            Object instance = this.j;
            if (instance == null) {
                qD.b_2.a();
                instance = new L_2(qD.a_2.b(this.R.e()), qD.a_2.b(this.R.p()), qD.a_2.b(this.R.a()), F());
                this.j = instance;
            }
            return (L_2) instance;
        }

        public N_2 Z() {
            Object instance = this.i;
            if (instance == null) {
                qD.b_2.a();
                // The X_2 passed here is created inline and is not stored anywhere else in this
                // component.
                instance = new N_2(new X_2(), Y());
                this.i = instance;
            }
            return (N_2) instance;
        }

        @Override
        public boolean a() {
            // Reads the parameter on every call; nothing is stored, unlike the getters backed by
            // fields.
            return qD.a_2.b(this.R.z()).booleanValue();
        }

        public Vp.f_2 a0() {
            Object instance = this.b;
            if (instance == null) {
                qD.b_2.a();
                instance = new Vp.f_2();
                this.b = instance;
            }
            return (Vp.f_2) instance;
        }

        @Override
        public Ep.f_2 b() {
            return U();
        }

        public wp.f_2 b0() {
            Object instance = this.m;
            if (instance == null) {
                qD.b_2.a();
                // Combines the builder's tooltip source Q and view loader P with shared G() and
                // a0(); k0() and l0() both receive this same instance.
                instance = new wp.f_2(this.Q, this.P, G(), a0(), qD.a_2.b(this.R.e()), i0());
                this.m = instance;
            }
            return (wp.f_2) instance;
        }

        @Override
        public rp.k_2 c() {
            return this.O;
        }

        public nq.a_2 c0() {
            Object instance = this.v;
            if (instance == null) {
                qD.b_2.a();
                // The parent's c() builds a new object per call, so storing its wrapped result
                // here gives one per Div2 component.
                instance = qD.a_2.b(c_2.a.a(this.S.c()));
                this.v = instance;
            }
            return (nq.a_2) instance;
        }

        @Override
        public Np.h_2 d() {
            return E();
        }

        public Context d0() {
            Object instance = this.C;
            if (instance == null) {
                qD.b_2.a();
                // Combines the themed context M, the style resource N and flag R.G(); W() receives
                // this Context rather than M directly.
                instance = qD.a_2.b(a_2.d(this.M, this.N, qD.a_2.b(this.R.G()).booleanValue()));
                this.C = instance;
            }
            return (Context) instance;
        }

        @Override
        public Hp.b_2 e() {
            return Q();
        }

        public Qp.L_2 e0() {
            Object instance = this.B;
            if (instance == null) {
                qD.b_2.a();
                instance = new Qp.L_2();
                this.B = instance;
            }
            return (Qp.L_2) instance;
        }

        @Override
        public zp.b_2 f() {
            return this.Q;
        }

        public xq.b_2 f0() {
            Object instance = this.t;
            if (instance == null) {
                qD.b_2.a();
                instance = new xq.b_2(qD.a_2.b(this.R.C()).booleanValue());
                this.t = instance;
            }
            return (xq.b_2) instance;
        }

        @Override
        public Gp.b_2 g() {
            return qD.a_2.b(this.R.n());
        }

        public S_2 g0() {
            Object instance = this.x;
            if (instance == null) {
                qD.b_2.a();
                instance = new S_2(b0());
                this.x = instance;
            }
            return (S_2) instance;
        }

        @Override
        public rp.h_2 h() {
            return qD.a_2.b(this.R.e());
        }

        public RenderScript h0() {
            Object instance = this.w;
            if (instance == null) {
                qD.b_2.a();
                // Built from the themed context M on first use only; D() is the one consumer in
                // this scope.
                instance = qD.a_2.b(a_2.b(this.M));
                this.w = instance;
            }
            return (RenderScript) instance;
        }

        @Override
        public up.d_2 i() {
            return qD.a_2.b(this.R.j());
        }

        public xp.c_2 i0() {
            Object instance = this.y;
            if (instance == null) {
                qD.b_2.a();
                // Provider 1 of the parent stands for f(), so that parent singleton is resolved
                // only when xp.c_2 calls get().
                instance = new xp.c_2(new Yatagan$DivKitComponent.ProviderImpl(this.S, 1));
                this.y = instance;
            }
            return (xp.c_2) instance;
        }

        @Override
        public rp.l_2 j() {
            // Unlike the other accessors, returns a new object on every call.
            return new rp.l_2();
        }

        public Gp.k_2 j0() {
            Object instance = this.l;
            if (instance == null) {
                qD.b_2.a();
                instance = new Gp.k_2();
                this.l = instance;
            }
            return (Gp.k_2) instance;
        }

        @Override
        public zp.f_2 k() {
            return this.P;
        }

        public zp.h_2 k0() {
            Object instance = this.L;
            if (instance == null) {
                qD.b_2.a();
                instance = new zp.h_2(a0(), b0());
                this.L = instance;
            }
            return (zp.h_2) instance;
        }

        @Override
        public S_2 l() {
            return g0();
        }

        public i_2 l0() {
            Object instance = this.K;
            if (instance == null) {
                qD.b_2.a();
                instance = new i_2(a0(), b0());
                this.K = instance;
            }
            return (i_2) instance;
        }

        @Override
        public xp.c_2 m() {
            return i0();
        }

        public wq.i_2 m0() {
            Object instance = this.D;
            if (instance == null) {
                qD.b_2.a();
                // The nested a_2.f result, f0() and the parent's j() singleton all feed a_2.e; the
                // flags R.I() and R.J() are read once at build time.
                instance = qD.a_2.b(a_2.e(qD.a_2.b(this.R.I()).booleanValue(),
                        qD.a_2.b(a_2.f(qD.a_2.b(this.R.J()).booleanValue(), qD.a_2.b(this.R.w()))), f0(),
                        this.S.j()));
                this.D = instance;
            }
            return (wq.i_2) instance;
        }

        @Override
        public Gp.c_2 n() {
            return P();
        }

        public xq.c_2 n0() {
            Object instance = this.u;
            if (instance == null) {
                qD.b_2.a();
                // Uses the parent's untheme Context S.h, not the themed M that d0() and m() use.
                instance = new xq.c_2(this.S.h, qD.a_2.b(this.R.x()));
                this.u = instance;
            }
            return (xq.c_2) instance;
        }

        @Override
        public rp.q_2 o() {
            return qD.a_2.b(this.R.i());
        }

        // Resolves the dependency behind the provider with the given index.
        public Object o0(int index) {
            // Index map: 0 gives I(), 1 gives E() and 2 gives W(), each stored after its first
            // build; other indexes throw.
            if (index == 0) {
                return I();
            }
            if (index == 1) {
                return E();
            }
            if (index == 2) {
                return W();
            }
            throw new AssertionError();
        }

        @Override
        public Ep.b_2 p() {
            return qD.a_2.b(this.R.k());
        }

        @Override
        public rp.w_2 q() {
            return O();
        }

        @Override
        public nq.a_2 r() {
            return c0();
        }

        @Override
        public Tp.a_2 s() {
            return D();
        }

        @Override
        public f_2 t() {
            // Delegates to the parent's d(), so every Div2 component of one parent returns the
            // same instance.
            return this.S.d();
        }

        @Override
        public up.h_2 u() {
            return M();
        }

        @Override
        public Qp.k_2 v() {
            return G();
        }

        @Override
        public boolean w() {
            return qD.a_2.b(this.R.A()).booleanValue();
        }

        @Override
        public wp.f_2 x() {
            return b0();
        }

        @Override
        public Np.l_2 y() {
            return I();
        }

        @Override
        public Div2ViewComponent.Builder z() {
            return new Div2ViewComponentImpl.ComponentFactoryImpl(this);
        }

        /**
         * Per-view-model scope: fields a through h cache per-view objects, while d() and f()
         * return the parent's shared a0() and X(), identical across all views of one
         * Div2ComponentImpl.
         */
        public static final class Div2ViewComponentImpl implements Div2ViewComponent {
            public Object a;
            public Object b;
            public Object c;
            public Object d;
            public Object e;
            public Object f;
            public Object g;
            public Object h;
            public final Div2ComponentImpl j;
            /**
             * i is the view model passed to the builder; l(), o(), q() and s() pass it on to the
             * objects they build.
             */
            public final Np.j_2 i;

            public Div2ViewComponentImpl(Div2ComponentImpl divComponent, Np.j_2 divViewModelInstance) {
                this.j = divComponent;
                this.i = qD.a_2.a(divViewModelInstance);
            }

            @Override
            public Vp.l_2 a() {
                return n();
            }

            @Override
            public aq.c_2 b() {
                return o();
            }

            @Override
            public dq.c_2 c() {
                return k();
            }

            @Override
            public Vp.f_2 d() {
                return this.j.a0();
            }

            @Override
            public Np.p_2 e() {
                return m();
            }

            @Override
            public K_2 f() {
                return this.j.X();
            }

            @Override
            public Tp.F_2 g() {
                return q();
            }

            @Override
            public W_2 h() {
                return r();
            }

            @Override
            public Tp.C_2 i() {
                return p();
            }

            @Override
            public dq.d_2 j() {
                return l();
            }

            public dq.c_2 k() {
                Object instance = this.d;
                if (instance == null) {
                    qD.b_2.a();
                    // The two caching providers are created once because the result is stored in
                    // d; each then builds its dq object on its first get().
                    instance = qD.a_2.b(b_2.a(qD.a_2.b(this.j.R.F()).booleanValue(),
                            new CachingProviderImpl(this, 0), new CachingProviderImpl(this, 1)));
                    this.d = instance;
                }
                return (dq.c_2) instance;
            }

            public dq.d_2 l() {
                Object instance = this.e;
                if (instance == null) {
                    qD.b_2.a();
                    instance = new dq.d_2(this.i);
                    this.e = instance;
                }
                return (dq.d_2) instance;
            }

            public Np.p_2 m() {
                Object instance = this.a;
                if (instance == null) {
                    qD.b_2.a();
                    // Uses the parent's themed context and X(), both shared with sibling views.
                    instance = new Np.p_2(this.j.M, this.j.X());
                    this.a = instance;
                }
                return (Np.p_2) instance;
            }

            public Vp.l_2 n() {
                Object instance = this.f;
                if (instance == null) {
                    qD.b_2.a();
                    // The flag R.c() is read once; r() ties this object to the W_2 that h()
                    // returns for the same view.
                    instance = new Vp.l_2(this.j.a0(), qD.a_2.b(this.j.R.c()).booleanValue(), r());
                    this.f = instance;
                }
                return (Vp.l_2) instance;
            }

            public aq.c_2 o() {
                Object instance = this.h;
                if (instance == null) {
                    qD.b_2.a();
                    instance = new aq.c_2(this.i);
                    this.h = instance;
                }
                return (aq.c_2) instance;
            }

            public Tp.C_2 p() {
                Object instance = this.c;
                if (instance == null) {
                    qD.b_2.a();
                    instance = new Tp.C_2();
                    this.c = instance;
                }
                return (Tp.C_2) instance;
            }

            public Tp.F_2 q() {
                Object instance = this.b;
                if (instance == null) {
                    qD.b_2.a();
                    // Combines the view model with parent parameters g() and f() and the parent's
                    // J() instance.
                    instance = new Tp.F_2(this.i, qD.a_2.b(this.j.R.g()), qD.a_2.b(this.j.R.f()), this.j.J());
                    this.b = instance;
                }
                return (Tp.F_2) instance;
            }

            public W_2 r() {
                Object instance = this.g;
                if (instance == null) {
                    qD.b_2.a();
                    instance = new W_2();
                    this.g = instance;
                }
                return (W_2) instance;
            }

            // Creates the dependency behind the caching provider with the given index.
            public Object s(int index) {
                // Builds a new object on every call; caching comes only from CachingProviderImpl,
                // and both dq objects take the parent's I().
                if (index == 0) {
                    return new dq.a_2(this.i, this.j.I());
                }
                if (index == 1) {
                    return new dq.b_2(this.i, this.j.I());
                }
                throw new AssertionError();
            }

            /**
             * Caches in c the object built by s() for index b; each provider instance has its own
             * cache, so two providers with the same index would build two objects.
             */
            public static final class CachingProviderImpl implements pD.a_2 {
                public Object c;
                public final Div2ViewComponentImpl a;
                public final int b;

                public CachingProviderImpl(Div2ViewComponentImpl viewComponent, int index) {
                    this.a = viewComponent;
                    this.b = index;
                }

                @Override
                public Object get() {
                    // s() always returns a new object, never null, so each provider instance calls
                    // it only on its first get().
                    Object instance = this.c;
                    if (instance == null) {
                        qD.b_2.a();
                        instance = this.a.s(this.b);
                        this.c = instance;
                    }
                    return instance;
                }
            }

            public static final class ComponentFactoryImpl implements Div2ViewComponent.Builder {
                public Np.j_2 b;
                public Div2ComponentImpl a;

                public ComponentFactoryImpl(Div2ComponentImpl divComponent) {
                    this.a = divComponent;
                }

                /**
                 * Each build() creates a new view component with empty caches; if this setter was
                 * never called, null is passed as the view model.
                 */
                @Override
                public Div2ViewComponent.Builder a(Np.j_2 viewModel) {
                    this.b = viewModel;
                    return this;
                }

                @Override
                public Div2ViewComponent build() {
                    return new Div2ViewComponentImpl(this.a, this.b);
                }
            }
        }

        /**
         * Keeps nothing itself: each get() calls o0(), which returns the stored instance after its
         * first build.
         */
        public static final class ProviderImpl implements pD.a_2 {
            public final Div2ComponentImpl a;
            public final int b;

            public ProviderImpl(Div2ComponentImpl divComponent, int index) {
                this.a = divComponent;
                this.b = index;
            }

            @Override
            public Object get() {
                return this.a.o0(this.b);
            }
        }

        public static final class ComponentFactoryImpl implements Div2Component.Builder {
            public ContextThemeWrapper b;
            public rp.j_2 c;
            public Integer d;
            public rp.k_2 e;
            public zp.f_2 f;
            public zp.b_2 g;
            public Yatagan$DivKitComponent a;

            public ComponentFactoryImpl(Yatagan$DivKitComponent divKitComponent) {
                this.a = divKitComponent;
            }

            @Override
            public Div2Component.Builder a(rp.k_2 viewCache) {
                this.e = viewCache;
                return this;
            }

            @Override
            public Div2Component.Builder b(int styleRes) {
                // The int is boxed to Integer; if this setter is never called, N stays null.
                this.d = styleRes;
                return this;
            }

            @Override
            public Div2Component build() {
                // Each field left unset by its setter is passed as null; every call builds a new
                // component with empty caches under the same parent.
                return new Div2ComponentImpl(this.a, this.b, this.c, this.d, this.e, this.f, this.g);
            }

            @Override
            public Div2Component.Builder c(zp.b_2 tooltipSource) {
                this.g = tooltipSource;
                return this;
            }

            @Override
            public Div2Component.Builder d(zp.f_2 viewLoader) {
                this.f = viewLoader;
                return this;
            }

            @Override
            public Div2Component.Builder e(rp.j_2 params) {
                this.c = params;
                return this;
            }

            @Override
            public Div2Component.Builder f(ContextThemeWrapper contextWrapper) {
                this.b = contextWrapper;
                return this;
            }
        }
    }

    /**
     * Keeps no value: each get() calls l() again, so indexes 0 and 2 yield a newly computed value
     * each time while the others return stored singletons.
     */
    public static final class ProviderImpl implements pD.a_2 {
        public final Yatagan$DivKitComponent a;
        public final int b;

        public ProviderImpl(Yatagan$DivKitComponent componentImpl, int index) {
            this.a = componentImpl;
            this.b = index;
        }

        @Override
        public Object get() {
            return this.a.l(this.b);
        }
    }

    /**
     * Setter order does not matter; build() passes whatever was last stored for context and
     * configuration, or null for either setter never called.
     */
    public static final class ComponentFactoryImpl implements DivKitComponent.Builder {
        public Context a;
        public u_2 b;

        public ComponentFactoryImpl() {
        }

        @Override
        public DivKitComponent.Builder a(u_2 configuration) {
            this.b = configuration;
            return this;
        }

        @Override
        public DivKitComponent.Builder b(Context context) {
            this.a = context;
            return this;
        }

        @Override
        public DivKitComponent build() {
            // Each call creates a separate component, so two builds from one factory share no
            // singletons.
            return new Yatagan$DivKitComponent(this.a, this.b);
        }
    }
}
