package app.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tormevan.rider.data.taxi.TaxiDriverInfoResponse;

public abstract class ViewFinder {
    public static final int DEFAULT_FLAGS = 0;

    public static final void showDriverDetails(String str, List list, ph.a_2 functionMember, D0.m_2 composer, int i) {
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.X(-856900412);
        int changed = i | (composerImpl.f(str) ? 4 : 2) | (composerImpl.h(list) ? 32 : 16) | (composerImpl.h(functionMember) ? 256 : 128);
        // The mask 147 covers bit 0 and the "changed" bits of str, list and functionMember. The
        // body is skipped only when it matches 146 and the composer allows skipping.
        if ((changed & 147) != 146 || !composerImpl.C()) {
            long color = W0.v_2.f;
            // The DriverDetailsContent lambda under key 162430751 receives str, functionMember and
            // list.
            A0.x3_2.a(androidx.compose.foundation.layout.d_2.c, null, color, 0L, 0.0f, 0.0f, null, L0.c_2.d(162430751, composerImpl, new content.DriverDetailsContent(str, functionMember, list, 12)), composerImpl, 12583302, 122);
        } else {
            composerImpl.P();
        }
        D0.w0 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new recompose.DriverDetailsRestart(str, list, functionMember, i, 1);
        }
    }

    public static final void showDriverScreen(app.navigation.routes.TaxiDriverInfoViewModel taxiDriverInfoViewModel, D0.m_2 composer, int i) {
        app.navigation.routes.TaxiDriverInfoViewModel viewModel;
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.X(1479338681);
        // Bit 1 is always set, so skipping depends only on bit 0 of i and on C().
        int changed = i | 2;
        if ((changed & 3) != 2 || !composerImpl.C()) {
            composerImpl.R();
            // On the default path the argument is ignored and the view model comes from the
            // ViewModelStoreOwner.
            if ((i & 1) == 0 || composerImpl.A()) {
                composerImpl.W(1890788296);
                androidx.lifecycle.ViewModelStoreOwner owner = W2.b.a(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                gg.g_2 factory = O7.i4_2.b(owner, composerImpl);
                composerImpl.W(1729797275);
                V2.c_2 extras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : V2.a_2.b;
                androidx.lifecycle.ViewModel created = P7.L3_2.c(app.navigation.routes.TaxiDriverInfoViewModel.class, owner, factory, extras, composerImpl);
                composerImpl.p(false);
                composerImpl.p(false);
                viewModel = (app.navigation.routes.TaxiDriverInfoViewModel) created;
            } else {
                composerImpl.P();
                viewModel = taxiDriverInfoViewModel;
            }
            composerImpl.q();
            D0.c1_2 state = P7.H2_2.d(viewModel.state, composerImpl);
            String str = viewModel.args.title;
            TaxiDriverInfoResponse response = (TaxiDriverInfoResponse) state.getValue();
            // infoItems stays null until the state holds a response, and null is passed on to
            // showDriverDetails.
            List infoItems = response != null ? response.infoItems : null;
            composerImpl.V(-643721305);
            // The onBackButtonClick reference is recreated only for a different viewModel instance
            // or on first composition.
            boolean viewModelChanged = composerImpl.h(viewModel);
            Object cached = composerImpl.L();
            if (viewModelChanged || cached == D0.l_2.a) {
                cached = new references.MethodReference(0, viewModel, app.navigation.routes.TaxiDriverInfoViewModel.class, "onBackButtonClick", "onBackButtonClick()V", 0, 24);
                composerImpl.f0(cached);
            }
            wh.e_2 onBack = (wh.e_2) cached;
            composerImpl.p(false);
            showDriverDetails(str, infoItems, (ph.a_2) onBack, composerImpl, 0);
            app.ui.util.SystemBarsKt.SystemBarsEffect(W0.v_2.l, true, false, null, composerImpl, 54);
            app.ui.util.SystemBarsKt.PreviewDarkSystemBars(composerImpl, 0);
        } else {
            composerImpl.P();
            viewModel = taxiDriverInfoViewModel;
        }
        D0.w0 scope = composerImpl.t();
        if (scope != null) {
            // The restart replays with the resolved viewModel, not the original argument.
            scope.d = new restart.DriverScreenRestart(i, 17, viewModel);
        }
    }

    /**
     * Searches only the children, in index order, and returns the first match. The view itself is
     * never matched, and a non-ViewGroup gives null.
     */
    public static View findViewByIdDeep(View view, int i) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View found = viewGroup.getChildAt(i2).findViewById(i);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
