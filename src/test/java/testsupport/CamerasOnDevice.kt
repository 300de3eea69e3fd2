package testsupport

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.util.Range
import android.util.Size
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

/**
 * A phone's two cameras for CameraX under Robolectric, whose camera service has none: camera "0"
 * faces back and has a flash unit, camera "1" faces front; both are LIMITED-level camera2 devices
 * with the characteristics that CameraX's Camera2 implementation reads when it enumerates, selects
 * and binds a camera (lens facing, hardware level, capabilities, sensor orientation and active
 * array, preview, YUV and JPEG output sizes, frame rate ranges, flash). Robolectric's camera manager
 * then opens them (its camera device answers configured sessions) but they deliver no frames. Call
 * [add] before the screen asks ProcessCameraProvider for its instance.
 */
object CamerasOnDevice {
    fun add(context: Context) {
        val manager = shadowOf(context.getSystemService(CameraManager::class.java))
        manager.addCamera("0", characteristics(CameraMetadata.LENS_FACING_BACK, flash = true))
        manager.addCamera("1", characteristics(CameraMetadata.LENS_FACING_FRONT, flash = false))
    }

    private fun characteristics(facing: Int, flash: Boolean): CameraCharacteristics {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        val shadow = shadowOf(characteristics)
        val sizes = listOf(Size(1920, 1080), Size(1280, 720), Size(640, 480), Size(320, 240), Size(176, 144))
        val streams = StreamConfigurationMapBuilder.newBuilder().apply {
            // The HAL's formats: implementation-defined (a preview surface's), YUV_420_888 and BLOB (JPEG).
            for (size in sizes) {
                addOutputSize(HAL_PIXEL_FORMAT_IMPLEMENTATION_DEFINED, size)
                addOutputSize(ImageFormat.YUV_420_888, size)
                addOutputSize(HAL_PIXEL_FORMAT_BLOB, size)
            }
        }.build()
        shadow.set(CameraCharacteristics.LENS_FACING, facing)
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, if (facing == CameraMetadata.LENS_FACING_BACK) 90 else 270)
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1920, 1080))
        shadow.set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, Size(1920, 1080))
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams)
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, arrayOf(Range(15, 30), Range(30, 30)))
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash)
        shadow.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f)
        shadow.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, intArrayOf(CameraMetadata.CONTROL_AF_MODE_OFF, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE))
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, intArrayOf(CameraMetadata.CONTROL_AE_MODE_ON))
        shadow.set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, intArrayOf(CameraMetadata.CONTROL_AWB_MODE_AUTO))
        shadow.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1)
        shadow.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AE, 1)
        shadow.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 0)
        return characteristics
    }

    private const val HAL_PIXEL_FORMAT_BLOB = 0x21
    private const val HAL_PIXEL_FORMAT_IMPLEMENTATION_DEFINED = 0x22
}
