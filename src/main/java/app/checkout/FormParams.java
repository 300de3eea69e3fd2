/*
 * Holds, unchanged and without checks, the eight values FormFactory mode 0 collects: config, name,
 * enabled flag, details, layout, theme, state and resources. Every field is final, so a new
 * instance is needed to change any of them.
 */
package app.checkout;

import Be.m_2;

public final class FormParams {

    public final ie.m_2 config;
    public final String name;
    public final boolean enabled;
    public final Ae.n details;
    public final Ae.l_2 layout;
    public final Bh.C_2 theme;
    public final m_2 state;
    public final Se.d_2 resources;

    public FormParams(
            ie.m_2 config,
            String name,
            boolean enabled,
            Ae.n details,
            Ae.l_2 layout,
            Bh.C_2 theme,
            m_2 state,
            Se.d_2 resources
    ) {
        this.config = config;
        this.name = name;
        this.enabled = enabled;
        this.details = details;
        this.layout = layout;
        this.theme = theme;
        this.state = state;
        this.resources = resources;
    }
}
