package app.ui.forms;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import Kf.Y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.components.NavigationUtils;

import app.routes.ScanIdViewState;

/**
 * Unrelated one-argument lambdas, selected by index. Callers pick behaviour by number, so indices
 * must keep their meaning.
 */
public final class MappingFunctions implements Function1 {

    public final int index;

    public MappingFunctions(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (index) {
            case 0: {
                Pf.a_2 entry = (Pf.a_2) p1;
                // Yields the entry's value only when flag b is set, and null otherwise. Cases 1,
                // 2, 11 and 12 do the same.
                return entry.b ? entry.a : null;
            }
            case 1: {
                Pf.a_2 entry = (Pf.a_2) p1;
                return entry.b ? entry.a : null;
            }
            case 2: {
                Pf.a_2 entry = (Pf.a_2) p1;
                return entry.b ? entry.a : null;
            }
            case 3:
                v1.s_2.j("LinkLogoIcon", (v1.v_2) p1);
                return Unit.INSTANCE;
            case 4:
                v1.s_2.j("CircularProgressIndicator", (v1.v_2) p1);
                return Unit.INSTANCE;
            case 5: return Unit.INSTANCE;

            case 6: {
                Pf.a_2 entry = (Pf.a_2) p1;
                String value = entry.b ? entry.a : null;
                // Like the cases above, but an unset flag or a null value becomes the empty
                // string.
                return value != null ? value : "";
            }

            case 7: return ((Pf.a_2) p1).b;
            case 8: return ((Pf.a_2) p1).b;
            case 9: return ((Pf.a_2) p1).b;

            case 10: {
                List list = (List) p1;
                // True only when every entry's flag b is set. An empty list returns true.
                if (!(list instanceof Collection) || !((Collection) list).isEmpty()) {
                    for (Object obj : list) {
                        if (!((Pf.a_2) ((Zg.i_2) obj).b).b) {
                            return false;
                        }
                    }
                }
                return true;
            }

            case 11: {
                Pf.a_2 entry = (Pf.a_2) p1;
                return entry.b ? entry.a : null;
            }
            case 12: {
                Pf.a_2 entry = (Pf.a_2) p1;
                return entry.b ? entry.a : null;
            }

            case 13: {
                List list = (List) p1;
                // Capacity follows the list size through ah.p_2.p, with a floor of 16.
                int capacity = ah.E_2.c(ah.p_2.p(list, 10));
                if (capacity < 16) capacity = 16;
                LinkedHashMap map = new LinkedHashMap(capacity);
                for (Object obj : list) {
                    // A repeated key keeps its last value. Keys that are absent give null fields
                    // below.
                    map.put(((Zg.i_2) obj).a, ((Pf.a_2) ((Zg.i_2) obj).b).a);
                }
                Y_2.Companion.getClass();
                String line1 = (String) map.get(Y_2.o);
                String line2 = (String) map.get(Y_2.p);
                String city = (String) map.get(Y_2.q);
                String region = (String) map.get(Y_2.u);
                String postalCode = (String) map.get(Y_2.v);
                String country = (String) map.get(Y_2.s);
                // The constructor order is city, postal code, line1, line2, country, region, which
                // differs from the lookup order above.
                return new le.c_2(city, postalCode, line1, line2, country, region);
            }

            case 14: return (Y_2) ah.n.M((List) p1);
            case 15: {
                app.payment.ui.D0_2 state = (app.payment.ui.D0_2) p1;
                return state != null ? app.payment.ui.D0_2.a(state, false) : null;
            }
            case 16: return null;
            case 17: return NavigationUtils.resolveRoute((a0.k_2) p1, 2);

            case 18: {
                f4.A_2 dest = ((f4.n) ((a0.p_2) p1).c()).b;
                // Returns a value only for the support, rate-ride and end-ride-photo routes; all
                // others yield null. These strings must match the registered patterns exactly.
                if (I4.s_2.e(dest, "supportRoute/{argumentPlaceholder}") ||
                    I4.s_2.e(dest, "rateRideRoute/{argumentPlaceholder}") ||
                    I4.s_2.e(dest, "cydeZoRoute/{argumentPlaceholder}")) {
                    return app.ui.sheet.P_2.b;
                }
                return null;
            }

            case 19: {
                // Same route set as case 18, but it reads a() instead of c().
                f4.A_2 dest = ((f4.n) ((a0.p_2) p1).a()).b;
                if (I4.s_2.e(dest, "supportRoute/{argumentPlaceholder}") ||
                    I4.s_2.e(dest, "rateRideRoute/{argumentPlaceholder}") ||
                    I4.s_2.e(dest, "cydeZoRoute/{argumentPlaceholder}")) {
                    return app.ui.sheet.N_2.a;
                }
                return null;
            }

            case 20: return NavigationUtils.resolveRouteAt((a0.k_2) p1, 3);
            case 21: return Unit.INSTANCE;
            case 22: return NavigationUtils.resolveRoute((a0.k_2) p1, 2);
            case 23: return NavigationUtils.resolveRouteAt((a0.k_2) p1, 3);
            // Toggles isCameraBack, so true becomes false.
            case 24: return ScanIdViewState.copy((ScanIdViewState) p1, null, 0, 0, false, false, !((ScanIdViewState) p1).isCameraBack, 223);
            case 25: return ScanIdViewState.copy((ScanIdViewState) p1, null, 0, 0, false, false, false, 246);
            // Toggles isFlashOn.
            case 26: return ScanIdViewState.copy((ScanIdViewState) p1, null, 0, 0, false, !((ScanIdViewState) p1).isFlashOn, false, 239);
            // Advances currentStep by one, so 2 becomes 3.
            case 27: return ScanIdViewState.copy((ScanIdViewState) p1, null, ((ScanIdViewState) p1).currentStep + 1, 0, false, false, false, 252);
            case 28:
                ((Integer) p1).intValue();
                return Unit.INSTANCE;
            default: return NavigationUtils.resolveRoute((a0.k_2) p1, 2);
        }
    }
}
