/*
 * Routing helpers. unwrapResult maps the Ee.d_2 variants to a Bd.d_2 or null.
 * navigateToVehiclePricing fills a route template with encoded arguments and navigates to it.
 * escapeBytes renders bytes as C-style escaped text.
 */
package app.core;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import tormevan.app.ui.screens.vehiclepricing.VehiclePricingArgs;

public abstract class VehiclePricingRoutes {
    /**
     * Ee.a_2 yields its b field, Ee.c_2 its c field and Ee.b null. Any other subtype throws
     * Bh.v_2.
     */
    public static final Bd.d_2 unwrapResult(Ee.d_2 result) {
        if (result instanceof Ee.a_2) {
            return ((Ee.a_2) result).b;
        }
        if (result instanceof Ee.c_2) {
            return ((Ee.c_2) result).c;
        }
        if (result instanceof Ee.b) {
            return null;
        }
        throw new Bh.v_2(0);
    }

    public static final void navigateToVehiclePricing(f4.G_2 navController, VehiclePricingArgs vehiclePricingArgs) throws UnsupportedEncodingException {
        String template = vehiclePricingArgs.v2Route ? "vehiclePricingV2Route/{argumentPlaceholder}" : "vehiclePricingRoute/{argumentPlaceholder}";
        Rc.y_2 builder = new Rc.y_2(0);
        // the arguments are serialized, escaped and URL-encoded into the placeholder
        String route = yh.v_2.n(template, "{argumentPlaceholder}", URLEncoder.encode(yh.v_2.n(yh.v_2.n(new Rc.B_2(builder).a(VehiclePricingArgs.class).d(vehiclePricingArgs), "%", "%25", false), "+", "%2B", false), "utf-8"), false);
        f4.I_2 options = new f4.I_2();
        options.a = true;
        options.b = false;
        options.b(-1, false, false);
        f4.G_2.t(navController, route, options.a(), 4);
    }

    public static String escapeBytes(com.google.android.gms.internal.measurement.U1_2 bytes) {
        StringBuilder sb = new StringBuilder(bytes.i());
        for (int i = 0; i < bytes.i(); i++) {
            byte value = bytes.d(i);
            // Double quote, single quote and backslash (34, 39 and 92) get a backslash prefix, and
            // bytes 7 to 13 use their letter escapes.
            if (value == 34) {
                sb.append("\\\"");
            } else if (value == 39) {
                sb.append("\\'");
            } else if (value != 92) {
                switch (value) {
                    case 7:
                        sb.append("\\a");
                        break;
                    case 8:
                        sb.append("\\b");
                        break;
                    case 9:
                        sb.append("\\t");
                        break;
                    case 10:
                        sb.append("\\n");
                        break;
                    case 11:
                        sb.append("\\v");
                        break;
                    case 12:
                        sb.append("\\f");
                        break;
                    case 13:
                        sb.append("\\r");
                        break;
                    default:
                        // Masking each shift keeps negative bytes in octal range. For example, 27
                        // gives \033, and -1 gives \377 because the sign-extended high bits are
                        // masked off.
                        if (value < 32 || value > 126) {
                            // non-printable bytes become three-digit octal escapes
                            sb.append('\\');
                            sb.append((char) (((value >>> 6) & 3) + 48));
                            sb.append((char) (((value >>> 3) & 7) + 48));
                            sb.append((char) ((value & 7) + 48));
                        } else {
                            sb.append((char) value);
                        }
                        break;
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }
}
