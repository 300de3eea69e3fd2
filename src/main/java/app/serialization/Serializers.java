/*
 * Builds four static serializers once, during class initialization. The flag Qh.m_2.a is read once
 * and picks between implementations. For the two built on NavigationFilter kinds 7 and 8 it picks
 * t_2 or Q4.d_2. For the two built on FunctionDispatcher kinds 0 and 1 it picks Q4.b or Q4.j_2.
 */
package app.serialization;

import Qh.Y_2;
import Qh.l0_2;

import app.dispatch2.NavigationFilter;

import r0.t_2;

public abstract class Serializers {
    public static final l0_2 primarySerializer;
    public static final l0_2 fallbackSerializer;
    public static final Y_2 listSerializer;
    public static final Y_2 nullableListSerializer;

    static {
        NavigationFilter navigationFilter = new NavigationFilter(7);
        boolean enabled = Qh.m_2.a;
        primarySerializer = enabled ? new t_2(navigationFilter) : new Q4.d_2(navigationFilter);
        NavigationFilter navigationFilter2 = new NavigationFilter(8);
        fallbackSerializer = enabled ? new t_2(navigationFilter2) : new Q4.d_2(navigationFilter2);
        FunctionDispatcher functionDispatcher = new FunctionDispatcher(0);
        listSerializer = enabled ? new Q4.b(functionDispatcher) : new Q4.j_2(functionDispatcher);
        FunctionDispatcher functionDispatcher2 = new FunctionDispatcher(1);
        nullableListSerializer = enabled ? new Q4.b(functionDispatcher2) : new Q4.j_2(functionDispatcher2);
    }
}
