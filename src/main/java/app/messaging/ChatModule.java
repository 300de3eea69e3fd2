/*
 * Builds the messaging dependency graph from a Context, a list and a ConfigSnapshot. The three
 * inputs are wrapped in instance providers. Factories built on those providers are wrapped through
 * Providers.cached, and later factories take earlier providers as inputs, ending in chatProvider.
 * ServiceProvider later reads context, resolverProvider, resourcesProvider, chatProvider and
 * defaultProvider from a built module.
 */
package app.messaging;

import android.content.Context;

import java.util.List;

import app.di.CachedProvider;
import app.di.InstanceProvider;
import app.di.Providers;
import app.paymentsheet.embedded.IndexedFactory;
import app.paymentsheet.embedded.CombinedFactory;
import app.payment.intent.WrappedFactory;
import app.flow.FlowFactory;

public final class ChatModule {

	public final InstanceProvider contextProvider;
	public final InstanceProvider settingsProvider;
	public final InstanceProvider listProvider;
	public final CachedProvider resolverProvider;
	public final CachedProvider resourcesProvider;
	public final CachedProvider defaultProvider;
	public final CachedProvider chatProvider;
	public final Context context;
	public final ConfigSnapshot settings;

	public ChatModule(final Context context, final List list, final ConfigSnapshot settings) {
		this.settings = settings;
		this.context = context;

		contextProvider = InstanceProvider.create(context);
		resolverProvider = Providers.cached(new IndexedFactory(contextProvider, 6));
		resourcesProvider = Providers.cached(new IndexedFactory(contextProvider, 7));
		listProvider = InstanceProvider.create(list);
		settingsProvider = InstanceProvider.create(settings);

		// Each factory receives its inputs when it is constructed, so this chain must be built in
		// order. The order is the indexed factory, the combined factory, the wrapped factory, the
		// flow factory, and then chatProvider, which therefore depends on all three inputs.
		final IndexedFactory providerInstance = new IndexedFactory(contextProvider, 8);
		final CachedProvider cache = Providers.cached(new CombinedFactory(contextProvider, providerInstance, 4));
		final CachedProvider intent = Providers.cached(new WrappedFactory(cache, 4));
		final CachedProvider flow = Providers.cached(new FlowFactory(resourcesProvider, listProvider, settingsProvider, intent, 2));

		chatProvider = Providers.cached(new WrappedFactory(flow, 5));
		defaultProvider = Providers.cached(ChatSdkFactory.INSTANCE);
	}
}
