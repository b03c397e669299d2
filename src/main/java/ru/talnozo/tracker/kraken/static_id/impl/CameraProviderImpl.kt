/*
 * Goes through every camera that CameraManager lists, skipping front-facing ones, and records
 * stream sizes, frame duration, sensor size and field-of-view angles as strings. buildMap keeps
 * insertion order. Keys without a camera id are shared by all cameras, so a later camera writes
 * over the same key. CameraAccessException from the camera service is not caught.
 */
package ru.talnozo.tracker.kraken.static_id.impl

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.SizeF
import ru.talnozo.tracker.kraken.static_id.api.ParamsProvider
import kotlin.math.atan

@SuppressLint("MissingPermission")
internal class CameraProviderImpl(private val context: Context) : ParamsProvider {

    @Throws(CameraAccessException::class)
    override fun getParams(): Map<String, String> {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        return buildMap {
            cameraManager.cameraIdList.forEach { cameraId ->
                val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)

                // front-facing cameras are skipped
                if (cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) ==
                    CameraCharacteristics.LENS_FACING_FRONT
                ) return@forEach

                val map =
                    cameraCharacteristics [CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
                // Sizes are numbered by their position in the returned array. A missing
                // configuration map or a null array adds no entries.
                map?.getOutputSizes( SurfaceTexture::class.java )?.toList().orEmpty().forEachIndexed { index, size ->
                    put("OUTPUT_SIZES_$index", size.toString())
                }

                map?.highSpeedVideoSizes?.toList().orEmpty().forEachIndexed { index, size ->
                    put("HIGH_SPEED_SIZES_$index", size.toString())
                }

                // A value of -1 means the characteristic was absent.
                val duration = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_MAX_FRAME_DURATION) ?: -1L
                put("MAX_FRAME_DURATION", duration.toString())

                val angles = cameraCharacteristics [CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS]?.toList().orEmpty()

                // When the physical size is missing, a 0x0 size is used. The sensor size is then
                // "0.0/0.0" and every angle is 0.
                val sensorSize = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE) ?: SizeF(0f, 0f)
                val sensorX = 0.5f * sensorSize.width
                val sensorY = 0.5f * sensorSize.height
                put("CAMERA_SENSOR_SIZE", "${2.0f * sensorX}/${2.0f * sensorY}")

                for (i in angles.indices) {
                    val focalLength = angles[i]
                    // The angle is 2·atan(half sensor side / focal length). For example, a width
                    // of 6.4 mm and a focal length of 4.0 give 2·atan(0.8) ≈ 77.3°.
                    val hAngle = Math.toDegrees(2.0 * atan((sensorX / focalLength).toDouble())).toFloat()
                    val vAngle = Math.toDegrees(2.0 * atan((sensorY / focalLength).toDouble())).toFloat()
                    // These keys hold only the camera id, so with several focal lengths only the
                    // last one's values stay.
                    put("CAMERA_${cameraId}_FOCAL_LENGTH", focalLength.toString())
                    put("CAMERA_${cameraId}_HORIZONTAL_ANGLE", hAngle.toString())
                    put("CAMERA_${cameraId}_VERTICAL_ANGLE", vAngle.toString())
                }
            }
        }
    }
}
