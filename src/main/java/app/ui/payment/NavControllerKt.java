/*
 * Builds an f4.G_2 from a Context and adds three objects to its w field. Inside composition, it
 * instead obtains one through w_2.d, keyed by a copy of the given providers, and adds each
 * provider to w.
 */
package app.ui.payment;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import O7.w_2;

import java.util.Arrays;

public abstract class NavControllerKt {
    public static final int DEFAULT_OPTIONS = 0;

    public static final f4.G_2 createNavController(Context context) {
        f4.G_2 navController = new f4.G_2(context);
        f4.X_2 registry = navController.w;
        registry.a(new h4.g_2(registry));
        navController.w.a(new h4.i_2());
        navController.w.a(new h4.n());
        return navController;
    }

    public static final f4.G_2 rememberNavController(f4.W_2[] navProviderArr, D0.m_2 composer) {
        D0.d1_2 localContext = AndroidCompositionLocals_androidKt.b;
        D0.q_2 composerImpl = (D0.q_2) composer;
        Context context = (Context) composerImpl.k(localContext);
        Object[] inputs = Arrays.copyOf(navProviderArr, navProviderArr.length);
        h4.p_2 save = h4.p_2.l;
        I.g_2 restore = new I.g_2(context, 1);
        Q4.q_2 defaultSaver = M0.n.a;
        Q4.q_2 saver = new Q4.q_2(8, save, restore);
        boolean changed = composerImpl.h(context);
        Object remembered = composerImpl.L();
        if (changed || remembered == D0.l_2.a) {
            remembered = new A0.M0_2(27, context);
            composerImpl.f0(remembered);
        }
        // The instance comes from w_2.d with a saver built from h4.p_2.l and a factory remembered
        // per context. The loop after it adds the providers on every call, not only when the
        // instance is first created.
        f4.G_2 navController = (f4.G_2) w_2.d(inputs, saver, (ph.a_2) remembered, composerImpl, 0, 4);
        for (f4.W_2 navProvider : navProviderArr) {
            navController.w.a(navProvider);
        }
        return navController;
    }
}
