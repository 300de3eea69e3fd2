/*
 * Builds app.flow5.Flow values from one or more StateFlows: each helper pairs a cold flow that
 * reruns transform on upstream emissions with a lambda that recomputes it from the sources'
 * current values without collecting. Also holds a direct-boot unlock check and a factory for a
 * fixed StateFlow.
 */
package app.ui.components

import android.content.Context
import android.os.Build
import android.os.UserManager
import app.flow5.Flow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

fun <T1, T2, R> combineTwoAsStateFlow(
    flow1: StateFlow<T1>,
    flow2: StateFlow<T2>,
    transform: (T1, T2) -> R
): Flow<R> {
    // Because StateFlows always hold a value, combine emits at once on collection and again only
    // when a source's value changes.
    return Flow(
        combine(flow1, flow2, transform)
    ) { transform(flow1.value, flow2.value) }
}

fun <T1, T2, T3, R> combineThreeAsStateFlow(
    flow1: StateFlow<T1>,
    flow2: StateFlow<T2>,
    flow3: StateFlow<T3>,
    transform: (T1, T2, T3) -> R
): Flow<R> {
    return Flow(
        combine(flow1, flow2, flow3, transform)
    ) { transform(flow1.value, flow2.value, flow3.value) }
}

fun <T1, T2, T3, T4, R> combineFourAsStateFlow(
    flow1: StateFlow<T1>,
    flow2: StateFlow<T2>,
    flow3: StateFlow<T3>,
    flow4: StateFlow<T4>,
    transform: (T1, T2, T3, T4) -> R
): Flow<R> {
    return Flow(
        combine(flow1, flow2, flow3, flow4, transform)
    ) { transform(flow1.value, flow2.value, flow3.value, flow4.value) }
}

@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, R> combineSixAsStateFlow(
    flow1: StateFlow<T1>,
    flow2: StateFlow<T2>,
    flow3: StateFlow<T3>,
    flow4: StateFlow<T4>,
    flow5: StateFlow<T5>,
    flow6: StateFlow<T6>,
    transform: (T1, T2, T3, T4, T5, T6) -> R
): Flow<R> {
    // combine over a list yields the values in argument order, which the index casts rely on.
    return Flow(
        combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6)) { values ->
            transform(
                values[0] as T1,
                values[1] as T2,
                values[2] as T3,
                values[3] as T4,
                values[4] as T5,
                values[5] as T6,
            )
        }
    ) { transform(flow1.value, flow2.value, flow3.value, flow4.value, flow5.value, flow6.value) }
}

@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R> StateFlow<T>.mapAsStateFlow(transform: (T) -> R): Flow<R> {
    // mapLatest drops a result still waiting on a slow collector once a newer value arrives;
    // mapToStateFlow below delivers every one.
    return Flow(
        mapLatest { transform(it) }
    ) { transform(value) }
}

fun <T, R> StateFlow<T>.mapToStateFlow(transform: (T) -> R): Flow<R> {
    return Flow(
        map { transform(it) }
    ) { transform(value) }
}

fun isSupportedOnDevice(context: Context): Boolean {
    // From API 24 the answer is UserManager.isUserUnlocked, false before the first unlock after
    // boot; earlier versions have no locked state and return true.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        context.getSystemService(UserManager::class.java).isUserUnlocked
    } else true
}

fun <T> stateFlowOf(value: T): StateFlow<T> {
    // asStateFlow hides the mutable type, so the value stays fixed.
    return MutableStateFlow(value).asStateFlow()
}
