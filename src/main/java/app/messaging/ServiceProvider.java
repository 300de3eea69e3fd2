/*
 * Supplies one object per instance from a ChatModule, chosen by providerId: a media file resolver,
 * the chat SDK, the chat view model, a ContextService or Resources. Every branch passes its result
 * through RectUtils.checkComponentReturn before returning it.
 */
package app.messaging;

import app.inject.InstanceSupplier;
import app.services.ContextService;
import app.ui.components.RectUtils;

import android.content.res.Resources;

import zendesk.core.MediaFileResolver;
import zendesk.core.MediaFileResolver_Factory;

public final class ServiceProvider implements InstanceSupplier {

	public final int providerId;
	public final ChatModule module;

	public ServiceProvider(ChatModule module, int providerId) {
		this.providerId = providerId;
		this.module = module;
	}

	@Override
	public final Object get() {
		switch (providerId) {
			case 0: {
				// Unlike the other branches, this one builds a new MediaFileResolver from the
				// module's context on every call instead of reading a module provider.
				MediaFileResolver resolver = MediaFileResolver_Factory.newInstance(module.context);
				Object instance = resolver;
				RectUtils.checkComponentReturn(instance);
				return instance;
			}

			case 1: {
				ChatSdk chatSdk = (ChatSdk) module.defaultProvider.get();
				RectUtils.checkComponentReturn(chatSdk);
				return chatSdk;
			}

			case 2: {
				ChatViewModel chatViewModel = (ChatViewModel) module.chatProvider.get();
				RectUtils.checkComponentReturn(chatViewModel);
				return chatViewModel;
			}

			case 3: {
				ContextService resolver = (ContextService) module.resolverProvider.get();
				RectUtils.checkComponentReturn(resolver);
				return resolver;
			}

			// Covers id 4 and any other id outside 0 to 3.
			default: {
				Resources resources = (Resources) module.resourcesProvider.get();
				RectUtils.checkComponentReturn(resources);
				return resources;
			}
		}
	}
}
