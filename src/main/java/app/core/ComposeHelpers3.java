/*
 * Gathers four unrelated static helpers. showRegistrationError obtains a HolderViewModel when
 * defaults are needed, resolves a title and retry text from its navigator's strings flow, and
 * passes them with the message and both callbacks to P7.A4_2.b. createStrategy maps an int to a J8
 * type. parseJson and parseJsonElement read one JSON value and turn reader failures into Gson
 * exceptions. updateParentOffset sums n2.J_2.e over a view's ancestors into a drawable's state.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;

import java.io.IOException;
import java.io.StringReader;
import java.util.WeakHashMap;

public abstract class ComposeHelpers3 {
    public static final void showRegistrationError(String str, ph.a_2 functionMember, ph.a_2 functionMember2, viewmodel.HolderViewModel holderViewModel, D0.m_2 composer, int i) {
        int i3;
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.X(504927046);
        // Each parameter adds a flag pair: the lower value when f or h reports no change, the
        // higher when it does, and holderViewModel always adds 1024. Example: i = 0 with nothing
        // changed gives 2|16|128|1024 = 1170.
        int i4 = i | (composerImpl.f(str) ? 4 : 2) | (composerImpl.h(functionMember) ? 32 : 16) | (composerImpl.h(functionMember2) ? 256 : 128) | 1024;
        // P() replaces the body only when the masked flags equal 1170 and C() returns true, so a
        // changed parameter or a set bit 0 in i forces the body to run.
        if ((i4 & 1171) != 1170 || !composerImpl.C()) {
            composerImpl.R();
            // When bit 0 of i is clear or A() returns true, holderViewModel is replaced by one
            // looked up from the owner, so a caller's instance is used only on the else path.
            if ((i & 1) == 0 || composerImpl.A()) {
                composerImpl.W(1890788296);
                androidx.lifecycle.ViewModelStoreOwner owner = W2.b.a(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                gg.g_2 factory = O7.i4_2.b(owner, composerImpl);
                composerImpl.W(1729797275);
                V2.c_2 extras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : V2.a_2.b;
                androidx.lifecycle.ViewModel viewModel = P7.L3_2.c(viewmodel.HolderViewModel.class, owner, factory, extras, composerImpl);
                composerImpl.p(false);
                composerImpl.p(false);
                viewmodel.HolderViewModel holderViewModel2 = (viewmodel.HolderViewModel) viewModel;
                // -7169 is ~7168, which clears the holderViewModel flag bits 1024, 2048 and 4096
                // before the flags are passed on.
                i3 = i4 & (-7169);
                holderViewModel = holderViewModel2;
            } else {
                composerImpl.P();
                i3 = i4 & (-7169);
            }
            composerImpl.q();
            D0.c1_2 stringsState = P7.H2_2.d(holderViewModel.navigator.stringsFlow(), composerImpl);
            String title = app.ui.util.SystemBarsKt.resolveString((strings.StringResolver) stringsState.getValue(), "registration.title", composerImpl);
            String retryText = app.ui.util.SystemBarsKt.resolveString((strings.StringResolver) stringsState.getValue(), "prompt_retry", composerImpl);
            composerImpl.V(1710741427);
            // changed is 1 when the functionMember bits equal 32 or the functionMember2 bits equal
            // 256, that is, when h reported a change for either callback. The CallbackPair is then
            // rebuilt, and it is also rebuilt when L() returns D0.l_2.a.
            int changed = ((i3 & 112) == 32 ? 1 : 0) | ((i3 & 896) == 256 ? 1 : 0);
            Object cached = composerImpl.L();
            if (changed != 0 || cached == D0.l_2.a) {
                cached = new callbacks.CallbackPair(functionMember, functionMember2, 1);
                composerImpl.f0(cached);
            }
            composerImpl.p(false);
            P7.A4_2.b(functionMember, "❗", null, str, 0L, null, 0L, null, retryText, functionMember, title, (ph.a_2) cached, 0L, false, false, null, null, null, null, null, null, 0L, null, composerImpl, ((i3 >> 3) & 14) | 48 | ((i3 << 9) & 7168) | ((i3 << 24) & 1879048192), 0, 0, 8384756);
        } else {
            composerImpl.P();
        }
        D0.w0 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new unnamed.RegistrationErrorRestart(str, functionMember, functionMember2, holderViewModel, i, 9);
        }
    }

    public static R6_2 createStrategy(int i) {
        // 1 selects J8.d_2, while 0 and every other value, such as 5, select J8.i_2.
        if (i != 0) {
            return i != 1 ? new J8.i_2() : new J8.d_2();
        }
        return new J8.i_2();
    }

    public static com.google.gson.JsonElement parseJson(String str) {
        com.google.gson.JsonElement element;
        StringReader stringReader = new StringReader(str);
        try {
            try {
                da.a_2 jsonReader = new da.a_2(stringReader);
                element = parseJsonElement(jsonReader);
                // A JsonNull result skips the trailing check. Any other value requires p0() to
                // return 10 afterwards, or a JsonSyntaxException is thrown.
                if (!(element instanceof com.google.gson.JsonNull) && jsonReader.p0() != 10) {
                    throw new com.google.gson.JsonSyntaxException("Did not consume the entire document.");
                }
            } catch (da.c_2 e) {
                throw new com.google.gson.JsonSyntaxException(e);
            }
        } catch (IOException e2) {
            throw new com.google.gson.JsonIOException(e2);
        } catch (NumberFormatException e3) {
            throw new com.google.gson.JsonSyntaxException(e3);
        }
        return element;
    }

    public static com.google.gson.JsonElement parseJsonElement(da.a_2 reader) {
        // Mode 2 is switched to 1 while parsing; the previous mode is restored afterwards.
        int previousMode = reader.o;
        if (previousMode == 2) {
            reader.o = 1;
        }
        try {
            return X9.d_2.i(reader);
        } catch (StackOverflowError e) {
            throw new com.google.gson.JsonParseException("Failed parsing JSON source: " + reader + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new com.google.gson.JsonParseException("Failed parsing JSON source: " + reader + " to Json", e);
        } finally {
            // Runs on success and failure alike, so the reader keeps its incoming mode.
            reader.s0(previousMode);
        }
    }

    public static void updateParentOffset(View view, J8.g_2 drawable) {
        z8.a_2 provider = drawable.a.b;
        if (provider == null || !provider.a) {
            return;
        }
        ViewParent parent = view.getParent();
        float f = 0.0f;
        // The walk continues while the parent is a View and stops at the first non-View parent.
        // Example: two ancestors returning 4 and 2 give f = 6.
        while (parent instanceof View) {
            View view2 = (View) parent;
            WeakHashMap weakHashMap = n2.S_2.a;
            f += n2.J_2.e(view2);
            parent = parent.getParent();
        }
        J8.f_2 state = drawable.a;
        // r() runs only when the sum differs from the stored l, so a repeat call on an unchanged
        // hierarchy does nothing.
        if (state.l != f) {
            state.l = f;
            drawable.r();
        }
    }
}
