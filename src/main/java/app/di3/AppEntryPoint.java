package app.di3;

import activities.SecondActivityInjector;
import components.ActivityEntryPoint;
import components.GeneratedComponent;
import fragments.FragmentEntryPoint;
import immutable.ArgumentChecks;
import immutable.ReadOnlyMap;
import maps.KeyMapBuilder;
import providers.ViewModelStoreOwnerFactory;

import tormevan.app.features.SecondActivity;

import views.ViewEntryPoint;

/**
 * Single object that acts as the activity, fragment and view entry point and as the injector for
 * SecondActivity. It only holds the application component, the session component and the activity
 * it was built for, and all of them are fixed at construction.
 */
public final class AppEntryPoint
    implements ActivityEntryPoint,
        GeneratedComponent,
        FragmentEntryPoint,
        ViewEntryPoint,
        SecondActivityInjector {
  public final AppEntryPoint entryPoint;
  public final AppComponent component;
  public final SessionComponent module;
  public final SecondActivity activity;

  public AppEntryPoint(AppComponent component, SessionComponent module, SecondActivity activity) {
    // Holds a reference to itself, so code that reads entryPoint gets this same instance.
    this.entryPoint = this;
    this.component = component;
    this.module = module;
    this.activity = activity;
  }

  // Class-name keys of the view models this activity may create.
  @Override
  public final ViewModelStoreOwnerFactory buildRetainedClassNames() {
    // The builder is presized for 99 entries, and exactly 99 keys are put below. Adding or
    // removing a key should change both numbers together.
    ArgumentChecks.checkNonNegative(99, "expectedSize");
    KeyMapBuilder builder = new KeyMapBuilder(99);
    // Every key maps to the same TRUE value, so the map works as a set of keys where only presence
    // matters.
    Boolean enabled = Boolean.TRUE;
    builder.put("zj.b", enabled);
    builder.put("Oi.n", enabled);
    builder.put("Ni.c", enabled);
    builder.put("Kj.w", enabled);
    builder.put("al.c", enabled);
    builder.put("Qi.b", enabled);
    builder.put("Nj.F", enabled);
    builder.put("Hk.b", enabled);
    builder.put("Fk.q", enabled);
    builder.put("Oj.e", enabled);
    builder.put("Vj.f", enabled);
    builder.put("gk.e", enabled);
    builder.put("qk.d", enabled);
    builder.put("rk.i", enabled);
    builder.put("Pj.u", enabled);
    builder.put("Ri.g", enabled);
    builder.put("Si.d", enabled);
    builder.put("Ti.b", enabled);
    builder.put("Vi.p", enabled);
    builder.put("Xi.h", enabled);
    builder.put("Yi.g", enabled);
    builder.put("Zi.g", enabled);
    builder.put("Wi.h", enabled);
    builder.put("bj.z", enabled);
    builder.put("aj.q", enabled);
    builder.put("ik.e", enabled);
    builder.put("bl.c", enabled);
    builder.put("ej.U", enabled);
    builder.put("qj.c", enabled);
    builder.put("rj.e", enabled);
    builder.put("sj.d", enabled);
    builder.put("jk.a", enabled);
    builder.put("cj.g", enabled);
    builder.put("tj.e", enabled);
    builder.put("uj.m", enabled);
    builder.put("cl.f", enabled);
    builder.put("dl.h", enabled);
    builder.put("vj.w", enabled);
    builder.put("el.b", enabled);
    builder.put("xj.l", enabled);
    builder.put("fl.c", enabled);
    builder.put("yj.v", enabled);
    builder.put("Gk.c", enabled);
    builder.put("gl.c", enabled);
    builder.put("Aj.f", enabled);
    builder.put("Bj.c", enabled);
    builder.put("Cj.k0", enabled);
    builder.put("Dj.K", enabled);
    builder.put("Ej.G", enabled);
    builder.put("Fj.x", enabled);
    builder.put("Hj.h", enabled);
    builder.put("Gj.k", enabled);
    builder.put("Ij.s", enabled);
    builder.put("wj.a", enabled);
    builder.put("Jj.f0", enabled);
    builder.put("Mj.j", enabled);
    builder.put("gj.o0", enabled);
    builder.put("Tj.u", enabled);
    builder.put("Sj.n", enabled);
    builder.put("Uj.f", enabled);
    builder.put("Wj.r", enabled);
    builder.put("Xj.h", enabled);
    builder.put("Ji.o", enabled);
    builder.put("Zj.d", enabled);
    builder.put("Ui.p", enabled);
    builder.put("ak.s", enabled);
    builder.put("dj.d", enabled);
    builder.put("bk.d", enabled);
    builder.put("Yj.s", enabled);
    builder.put("hj.s1", enabled);
    builder.put("ck.e", enabled);
    builder.put("ek.k", enabled);
    builder.put("kk.a", enabled);
    builder.put("hk.o", enabled);
    builder.put("Il.p", enabled);
    builder.put("nk.g", enabled);
    builder.put("pk.m", enabled);
    builder.put("jj.H", enabled);
    builder.put("sk.d", enabled);
    builder.put("ij.U", enabled);
    builder.put("kj.i", enabled);
    builder.put("lj.B", enabled);
    builder.put("mj.Q", enabled);
    builder.put("nj.n", enabled);
    builder.put("ok.i", enabled);
    builder.put("pj.d", enabled);
    builder.put("tk.H", enabled);
    builder.put("uk.t", enabled);
    builder.put("Rj.g", enabled);
    builder.put("Lj.b", enabled);
    builder.put("lk.b", enabled);
    builder.put("mk.a", enabled);
    builder.put("hj.l2", enabled);
    builder.put("vk.B", enabled);
    builder.put("wk.C", enabled);
    builder.put("xk.g", enabled);
    builder.put("zk.c", enabled);
    builder.put("Ak.c", enabled);
    builder.put("Bk.k", enabled);
    ReadOnlyMap keys = builder.build();
    return new ViewModelStoreOwnerFactory(keys);
  }
}
