/*
 * Singleton menu entry for logout: it supplies fixed text from l0_2.a and a fixed tag string, and
 * reports itself as always enabled.
 */
package app.settings;

import N7.l0_2;

import menu.MenuItem;

public final class LogoutMenuItem implements MenuItem {
    public static final LogoutMenuItem INSTANCE = new LogoutMenuItem();
    public static final qd.b text = l0_2.a(2132018188);
    public static final String tag = "logout_menu_row_tag";
    public static final boolean enabled = true;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Every LogoutMenuItem compares equal, matching the constant hashCode below, so instances
        // act as one key in hash collections.
        return !(other instanceof LogoutMenuItem) ? false : true;
    }

    @Override
    public qd.c_2 getText() {
        return text;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public int hashCode() {
        return -1597127691;
    }

    @Override
    public String toString() {
        return "LogoutMenuItem";
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
