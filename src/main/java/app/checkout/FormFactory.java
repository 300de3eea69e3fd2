/*
 * Creates one of three objects from eight injected providers, with the constructor used fixing
 * mode. Mode 0 builds a FormParams, mode 1 a Ke.l_2 and mode 2 a Vd.v_2. Each call to get checks
 * mode and casts every provider result to the type its target needs. The same eight fields hold
 * different kinds of value per mode, so the field names only fit mode 0.
 */
package app.checkout;

import Be.m_2;

import android.app.Application;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

import oe.U_2;

public final class FormFactory implements kg.d_2 {

    /**
     * 0, 1 or 2, fixed by the constructor; any value other than 1 or 2 takes the FormParams path.
     */
    public final int mode;

            public final kg.i_2 detailsProvider;
            public final kg.i_2 themeProvider;
            public final kg.i_2 stateProvider;
            public final kg.i_2 resourcesProvider;
            public final kg.i_2 configProvider;
            public final kg.i_2 nameProvider;
            public final kg.i_2 enabledProvider;
            public final kg.i_2 layoutProvider;

    public FormFactory(
            kg.e_2 config,
            kg.e_2 name,
            kg.e_2 enabled,
            kg.i_2 details,
            Ae.m_2 layout,
            kg.i_2 theme,
            kg.i_2 state,
            kg.i_2 resources
    ) {
        this.mode = 0; // Set mode ke 0 untuk FormParams Provider
        this.configProvider = config;
        this.nameProvider = name;
        this.enabledProvider = enabled;
        this.detailsProvider = details;
        this.layoutProvider = layout;
        this.themeProvider = theme;
        this.stateProvider = state;
        this.resourcesProvider = resources;
    }

    // Konstruktor untuk mode 1 (membuat Ke.l_2)
    public FormFactory(kg.i_2 details, kg.i_2 theme, Je.g_2 state, kg.e_2 config, kg.e_2 name, kg.e_2 enabled, kg.e_2 resources, kg.e_2 layout) {
        // In this mode nameProvider and layoutProvider hold Boolean values, enabledProvider an
        // eh.j_2 and resourcesProvider a Function0, as get2 reads them.
        this.mode = 1;
        this.detailsProvider = details;
        this.themeProvider = theme;
        this.stateProvider = state;
        this.configProvider = config;
        this.nameProvider = name;
        this.enabledProvider = enabled;
        this.resourcesProvider = resources;
        this.layoutProvider = layout;
    }

    // Konstruktor untuk mode 2 (membuat Vd.v_2)
    public FormFactory(kg.i_2 details, kg.i_2 theme, kg.i_2 state, kg.i_2 resources, kg.i_2 config, kg.i_2 name, kg.i_2 enabled, kg.i_2 layout) {
        // All eight providers are read through get(), none through the a field, so any kg.i_2
        // works here.
        this.mode = 2;
        this.detailsProvider = details;
        this.themeProvider = theme;
        this.stateProvider = state;
        this.resourcesProvider = resources;
        this.configProvider = config;
        this.nameProvider = name;
        this.enabledProvider = enabled;
        this.layoutProvider = layout;
    }

    @Override
    public Object get() {
        if (this.mode == 1) {
            return get2();
        } else if (this.mode == 2) {
            return get3();
        } else {
            // Config, name and enabled are read from the a field of kg.e_2 directly, so passing a
            // different kg.i_2 in those slots throws ClassCastException.
            ie.m_2 config = (ie.m_2) ((kg.e_2) this.configProvider).a;
            String name = (String) ((kg.e_2) this.nameProvider).a;
            boolean enabled = ((Boolean) ((kg.e_2) this.enabledProvider).a).booleanValue();

            // The other five are read through get(), and layout must be an Ae.m_2 for the cast.
            Ae.n details = (Ae.n) this.detailsProvider.get();
            Ae.l_2 layout = (Ae.l_2) ((Ae.m_2) this.layoutProvider).get();
            Bh.C_2 theme = (Bh.C_2) this.themeProvider.get();
            m_2 state = (m_2) this.stateProvider.get();
            Se.d_2 resources = (Se.d_2) this.resourcesProvider.get();

            return new FormParams(config, name, enabled, details, layout, theme, state, resources);
        }
    }

    private Object get2() {
        Function1 details = (Function1) this.detailsProvider.get();
        Function1 theme = (Function1) this.themeProvider.get();
        pd.o_2 state = (pd.o_2) ((Je.g_2) this.stateProvider).get();
        // Here config, name, enabled, resources and layout are cast to kg.e_2 and read from a,
        // while details, theme and state use get(); state needs a Je.g_2.
        oe.a_2 config = (oe.a_2) ((kg.e_2) this.configProvider).a;
        boolean enabled = ((Boolean) ((kg.e_2) this.nameProvider).a).booleanValue();
        eh.j_2 details2 = (eh.j_2) ((kg.e_2) this.enabledProvider).a;
        kotlin.jvm.functions.Function0 layout = (kotlin.jvm.functions.Function0) ((kg.e_2) this.resourcesProvider).a;
        boolean resources = ((Boolean) ((kg.e_2) this.layoutProvider).a).booleanValue();

        // Arguments follow the fields' slot order, not their names: name supplies the boolean and
        // enabled the eh.j_2.
        return new Ke.l_2(details, theme, state, config, enabled, details2, layout, resources);
    }

    private Object get3() {
        Application application = (Application) this.detailsProvider.get();
        kotlin.jvm.functions.Function0 supplier = (kotlin.jvm.functions.Function0) this.themeProvider.get();
        kotlin.jvm.functions.Function0 otherSupplier = (kotlin.jvm.functions.Function0) this.stateProvider.get();
        U_2 service = (U_2) this.resourcesProvider.get();
        mf.a_2 helper = (mf.a_2) this.configProvider.get();
        eh.j_2 context = (eh.j_2) this.nameProvider.get();
        Locale locale = (Locale) this.enabledProvider.get();
        Je.f_2 settings = (Je.f_2) this.layoutProvider.get();

        return new Vd.v_2(
                application,
                supplier,
                otherSupplier,
                service,
                helper,
                context,
                locale,
                settings
        );
    }
}
