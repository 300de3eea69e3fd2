/*
 * Gathers small standalone helpers: one replaces a strings store's contents, one fetches a
 * NavigationViewModel, one finds a graph's innermost start destination, and one chains a callback
 * with a content lambda. serializerForType first looks in SerializerCache. It builds a serializer
 * from the class, the module's contextual entries or an InterfaceSerializer only when no cached
 * one applies.
 */
package app.ui.payment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.withContext
import localization.StringsStore
import modules.SerializerModule
import navigation.NavigationDestination
import navigation.NavigationGraph
import navigation.NavigationViewModel
import reflection.isInterfaceClass
import reflection.rootClass
import serialization.InterfaceSerializer
import serialization.Serializer
import serialization.SerializerCache
import kotlin.reflect.KType

/**
 * Clears the store before inserting, so afterwards it holds just the given list. Both steps run on
 * the store's own dispatcher.
 */
suspend fun saveStrings(store: StringsStore, strings: List<*>) {
    withContext(store.dispatcher) {
        store.clear()
    }
    withContext(store.dispatcher) {
        store.insertAll(strings)
    }
}

fun navigationViewModel(viewModelStore: ViewModelStore): NavigationViewModel {
    // The provider returns a NavigationViewModel already held in this store if there is one, so
    // callers that share a store share one instance.
    val viewModelProvider = ViewModelProvider(viewModelStore, NavigationViewModel.FACTORY, CreationExtras.Empty)
    return viewModelProvider.get(NavigationViewModel::class)
}

// Follows the chain of start destinations down to the innermost one.
fun startDestination(graph: NavigationGraph): NavigationDestination =
    generateSequence<NavigationDestination>(graph) { (it as? NavigationGraph)?.startNode }.last()

/**
 * The returned lambda calls function first, then calls content with the value as its first
 * argument and null for the other two.
 */
fun <T> bindContent(function: (T) -> Unit, content: (Any?, Any?, Any?) -> Unit): (T) -> Unit {
    val wrappedContent: (Any?) -> Unit = { content(it, null, null) }
    return { value ->
        function(value)
        wrappedContent(value)
    }
}

fun serializerForType(
    module: SerializerModule,
    type: KType,
    failOnMissingTypeArgSerializer: Boolean
): Serializer<*>? {
    val rootClass = type.rootClass()
    val isNullable = type.isMarkedNullable
    val typeArguments = type.arguments.map {
        // A star projection has no type, so requireNotNull throws IllegalArgumentException here.
        requireNotNull(it.type) { "Star projections in type arguments are not allowed, but had ${it.type}" }
    }

    val cachedSerializer: Serializer<*>? = if (typeArguments.isEmpty()) {
        // An interface with a contextual entry in the module skips the cache, so the lookup below
        // returns the module's serializer.
        if (rootClass.isInterfaceClass() && module.contextual(rootClass, emptyList()) != null) {
            null
        } else if (isNullable) {
            SerializerCache.nullableSerializers.get(rootClass)
        } else {
            SerializerCache.serializers.get(rootClass)
        }
    } else if (!module.hasInterfaceContextuals) {
        val result = if (!isNullable) {
            SerializerCache.parametrizedSerializers.get(rootClass, typeArguments)
        } else {
            SerializerCache.nullableParametrizedSerializers.get(rootClass, typeArguments)
        }
        result.getOrNull()
    } else {
        null
    }
    if (cachedSerializer != null) return cachedSerializer

    val serializer: Serializer<*>? = if (typeArguments.isEmpty()) {
        serializerOrNull(rootClass)
            ?: module.contextual(rootClass, emptyList())
            ?: if (rootClass.isInterfaceClass()) InterfaceSerializer(rootClass) else null
    } else {
        // If serializersForParameters returns null, this function returns null too. For an
        // uncached List<String>?, the String serializer is resolved first, then the list
        // serializer, which is then wrapped as nullable.
        val serializers = serializersForParameters(module, typeArguments, failOnMissingTypeArgSerializer)
            ?: return null
        parametrizedSerializerOrNull(rootClass, serializers) { typeArguments[0].classifier }
            ?: module.contextual(rootClass, serializers)
            ?: if (rootClass.isInterfaceClass()) InterfaceSerializer(rootClass) else null
    }
    if (serializer != null) {
        // Only built serializers are wrapped for nullable types; cached nullable ones come from
        // their own caches as they are.
        if (isNullable) {
            return nullableOf(serializer)
        }
        return serializer
    }
    return null
}
