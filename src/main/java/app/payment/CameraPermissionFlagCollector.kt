package app.payment

import app.preferences.AppPreferencesImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kinds 3 and 4 of the merged [MappingCollector] (which stays out: its other kinds are library
 * internals): each stored preferences' never-ask-again flag of the camera permission goes on to
 * [delegate].
 */
class CameraPermissionFlagCollector(val delegate: FlowCollector<Any?>, val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val v = (value as AppPreferencesImpl).neverAskAgainCameraPermission
        delegate.emit(v)
    }
}
