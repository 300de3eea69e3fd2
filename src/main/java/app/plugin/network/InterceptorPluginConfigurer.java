/*
 * Adds a new RequestInterceptor to list field a of the Cg.b plugin. The plugin is looked up in
 * registry.c first, then in registry.b_4. If it is found only in b_4, it is passed to registry.y
 * before use. If neither list holds it, an IllegalStateException lists every plugin in b_4.
 */
package app.plugin.network;

import A6.j_2;

import Bg.a_2;
import Bg.f_2;

import java.util.ArrayList;

public final class InterceptorPluginConfigurer extends a_2 {
  @Override
  public final void configure(f_2 scope) {
    j_2 registry = (j_2) scope;
    a_2 plugin = j_2.D((ArrayList) registry.c, Cg.b.class);
    if (plugin == null) {
      ArrayList allPlugins = (ArrayList) registry.b_4;
      plugin = j_2.D(allPlugins, Cg.b.class);
      if (plugin == null) {
        throw new IllegalStateException("Requested plugin is not added: " + Cg.b.class.getName() + ", plugins: "
            + allPlugins);
      }
      registry.y(plugin);
    }
    Cg.b requestInterceptors = (Cg.b) plugin;
    requestInterceptors.a.add(new RequestInterceptor());
  }
}
