package app.ui.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colors.AppColors
import app.config.ModuleRegistry
import app.dispatch3.ArraySerializer
import app.dispatch3.BuiltinSerializers
import app.dispatch3.CollectionSerializer
import app.dispatch3.MapSerializer
import app.dispatch3.PairSerializer
import app.dispatch3.SerializerHelpers
import app.dispatch3.TripleSerializer
import app.ui.StringResolver
import app.ui.components.SubscriptionText
import app.ui.components.cardBackground
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException

@Composable
fun renderAddonToggle(
    strings: StringResolver,
    name: String,
    desc: String,
    active: Boolean,
    onToggle: () -> Unit,
    toggleOn: Boolean = true,
) {
    // The whole padded card is the tap target only when toggleOn is true; with it false, taps on
    // the card do nothing.
    val contentMod = Modifier
        .fillMaxWidth()
        .padding(horizontal = 8.dp)
        .cardBackground(RoundedCornerShape(16.dp))
        .then(
            if (toggleOn) Modifier.clickable { onToggle() } else Modifier,
        )
    Row(
        modifier = contentMod.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the text column only the width left after the state label and icon, so
        // both single-line texts shrink before the trailing items move.
        Column(modifier = Modifier.weight(1f)) {
            SubscriptionText(text = name, fontSize = 12.sp, fontWeight = FontWeight.Medium, color = AppColors.primaryText, lineHeight = 16.sp, maxLines = 1)
            SubscriptionText(text = desc, fontSize = 14.sp, fontWeight = FontWeight.Medium, color = AppColors.secondaryText, lineHeight = 19.sp, maxLines = 1)
        }
        // The on/off label is looked up only when the resolver or the state changes.
        val stateLabel = remember(strings, active) {
            strings.resolve(if (active) "addon.on.state" else "addon.off.state")
        }
        // Capping the label at 150dp keeps a long translated state label from taking all the width
        // the weighted text column would otherwise get.
        SubscriptionText(
            text = stateLabel,
            fontSize = 14.sp,
            color = AppColors.primaryText,
            fontWeight = FontWeight.Medium,
            lineHeight = 19.sp,
            maxLines = 1,
            modifier = Modifier.padding(start = 8.dp).widthIn(max = 150.dp),
        )
        Image(
            painter = painterResource(2131231134),
            contentDescription = null,
            modifier = Modifier.padding(start = 8.dp),
            alignment = Alignment.Center,
        )
    }
}

// ── Serializer lookup ───────────────────────────────────────────────────────

/**
 * Returns the built-in serializer for a collection, map, map entry, pair,
 * triple or array [target], built from the serializers of its type
 * arguments ([args]).
 *
 * [arrayComponent] supplies the element class when [target] is an array.
 *
 * For any other class the serializer is constructed from [target]'s Java
 * class and [args]; null if none can be built.
 */
fun buildSerializer(
    target: KClass<*>,
    args: List<KSerializer<*>>,
    arrayComponent: () -> KClass<*>,
): KSerializer<*>? {
    // args must hold one serializer per type parameter: one for collections and arrays, two for
    // maps, entries and pairs, three for triples. Fewer throws IndexOutOfBoundsException.
    val impl: KSerializer<*>? = when {
        target == List::class ||
            target == ArrayList::class ||
            target == Collection::class ||
            target == List::class -> CollectionSerializer(args[0], 0)

        target == HashSet::class -> CollectionSerializer(args[0], 1)

        target == Set::class ||
            target == LinkedHashSet::class ||
            target == Set::class -> CollectionSerializer(args[0], 2)

        target == HashMap::class -> MapSerializer(args[0], args[1], 0)

        target == Map::class ||
            target == LinkedHashMap::class ||
            target == Map::class -> MapSerializer(args[0], args[1], 1)

        target == Map.Entry::class ->
            PairSerializer(args[0], args[1], 0)

        target == Pair::class ->
            PairSerializer(args[0], args[1], 1)

        target == Triple::class ->
            TripleSerializer(args[0], args[1], args[2])

        // arrayComponent is called only on this branch, so non-array targets never evaluate it.
        target.java.isArray ->
            ArraySerializer(arrayComponent(), args[0])

        else -> null
    }
    // A table miss falls through here, passing the argument serializers as varargs.
    return impl ?: SerializerHelpers.constructSerializer(target.java, *args.toTypedArray())
}

/** Resolves a serializer for a reflective [Type], throwing if none is registered. */
fun resolveSerializerForType(
    module: ModuleRegistry,
    type: Type,
): KSerializer<*> {
    return TypeResolver.serializerOrNull(module, type, true)
        ?: throw SerializationException(
            SerializerHelpers.notRegisteredMessage(TypeResolver.rawClass(type).kotlin),
        )
}

/** Resolves a serializer for a [KType], throwing if none is registered. */
fun resolveSerializerForKType(
    module: ModuleRegistry,
    type: KType,
): KSerializer<*> {
    return mapKotlinType(module, type, true)
        ?: throw SerializationException(
            SerializerHelpers.notRegisteredMessage(SerializerHelpers.kClassOf(type)),
        )
}

/** Serializer for a class without type arguments, falling back to the built-in table. */
fun serializerForClass(target: KClass<*>): KSerializer<*>? {
    // A constructed serializer takes precedence; the built-in table is consulted only when
    // construction yields null.
    return SerializerHelpers.constructSerializer(target.java) ?: BuiltinSerializers.byClass[target]
}

/** Resolves serializers for a list of [KType]s. In [strict] mode a missing
 * serializer throws; otherwise null is returned if any element cannot be resolved. */
fun typeArgumentSerializers(
    module: ModuleRegistry,
    args: List<KType>,
    strict: Boolean,
): List<KSerializer<*>>? {
    // In strict mode the first unresolvable type throws, and later types are not tried. An empty
    // args list yields an empty list in both modes.
    if (strict) {
        val serializer = args.map { kType ->
            resolveSerializerForKType(module, kType)
        }
        return serializer
    }
    val serializer = args.map { t ->
        val r = mapKotlinType(module, t, false) ?: return null
        r
    }
    return serializer
}
