package app.ui.payment;

import android.graphics.ColorFilter;

import java.net.URLEncoder;
import java.util.Arrays;

import app.navigation.NavigateTo;
import tormevan.app.ui.screens.startride.StartRideArgs;

public abstract class StartRideRouteKt {
    public static final int DEFAULT_OPTIONS = 0;

    /**
     * Builds a navigation command whose single path segment is the JSON-encoded start-ride
     * arguments.
     */
    public static final NavigateTo buildStartRideRoute(StartRideArgs startRideArgs) {
        try {
            Rc.y_2 jsonBuilder = new Rc.y_2(0);
            // Escapes the JSON arguments so they survive being placed in the route.
            String route = yh.v_2.n("startRideRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
                    URLEncoder.encode(yh.v_2.n(yh.v_2.n(new Rc.B_2(jsonBuilder).a(StartRideArgs.class).d(startRideArgs), "%", "%25",
                    false), "+", "%2B", false), "utf-8"), false);
            f4.I_2 navOptionsBuilder = new f4.I_2();
            navOptionsBuilder.a = true;
            navOptionsBuilder.b = false;
            // The pop-up target -1 with both flags false sets no pop-up behaviour.
            navOptionsBuilder.b(-1, false, false);
            f4.J_2 navOptions = navOptionsBuilder.a();
            return new NavigateTo(route, navOptions, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Keeps the items state across recompositions and rebuilds it only when the content hash of
     * the properties array changes.
     */
    public static final L5.o_2 rememberItemsState(L5.p_2[] properties, D0.m_2 composer) {
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.W(-395574495);
        int hashCode = Arrays.hashCode(properties);
        composerImpl.W(34468001);
        boolean changed = composerImpl.d(hashCode);
        Object remembered = composerImpl.L();
        if (changed || remembered == D0.l_2.a) {
            remembered = new L5.o_2(ah.l_2.x(properties));
            composerImpl.f0(remembered);
        }
        L5.o_2 itemsState = (L5.o_2) remembered;
        composerImpl.p(false);
        composerImpl.p(false);
        return itemsState;
    }

    /**
     * Keeps a copy of the key path so that later changes to the caller's array do not affect it.
     * The painter is rebuilt when that holder or the callback changes.
     */
    public static final L5.p_2 rememberColorFilterPainter(ColorFilter colorFilter, H5.t_2 callback, String[] keyPath, D0.m_2 composer) {
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.W(-1788530187);
        composerImpl.W(1613443961);
        boolean keyPathChanged = composerImpl.f(keyPath);
        Object rememberedKeyPath = composerImpl.L();
        D0.V_2 composerEmpty = D0.l_2.a;
        if (keyPathChanged || rememberedKeyPath == composerEmpty) {
            rememberedKeyPath = new N5.e_2(Arrays.copyOf(keyPath, keyPath.length));
            composerImpl.f0(rememberedKeyPath);
        }
        N5.e_2 itemsHolder = (N5.e_2) rememberedKeyPath;
        composerImpl.p(false);
        composerImpl.W(1613444012);
        boolean changed = composerImpl.f(itemsHolder) | composerImpl.f(callback);
        Object rememberedProperty = composerImpl.L();
        if (changed || rememberedProperty == composerEmpty) {
            rememberedProperty = new L5.p_2(colorFilter, itemsHolder, callback);
            composerImpl.f0(rememberedProperty);
        }
        L5.p_2 filteredPainter = (L5.p_2) rememberedProperty;
        composerImpl.p(false);
        composerImpl.p(false);
        return filteredPainter;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
