/*
 * Builds one flat string map describing each camera that is not front facing: its output and
 * high-speed video sizes, sensor size, maximum frame duration and, per focal length, the
 * horizontal and vertical field-of-view angles. Cameras are read in CameraManager order into a
 * single insertion-ordered map, so keys not tagged with the camera id are overwritten by later
 * cameras.
 */
package ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.impl

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraCharacteristics.LENS_FACING
import android.hardware.camera2.CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS
import android.hardware.camera2.CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP
import android.hardware.camera2.CameraCharacteristics.SENSOR_INFO_MAX_FRAME_DURATION
import android.hardware.camera2.CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata.LENS_FACING_FRONT
import android.util.SizeF
import kotlin.math.atan

import ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.api.ParamsProvider

class CameraProviderImpl(private val context: Context) : ParamsProvider {
    override fun getParams(): Map<String, String> {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristicsInfo = linkedMapOf<String, String>()
        manager.cameraIdList.forEach { cameraId ->
            val cameraCharacteristics: CameraCharacteristics = manager.getCameraCharacteristics(cameraId)
            // A camera whose facing is unknown (null) is also included, since only an exact
            // front-facing match is skipped.
            if (cameraCharacteristics.get(LENS_FACING) != LENS_FACING_FRONT) {
                val configMap =
                    cameraCharacteristics.get(SCALER_STREAM_CONFIGURATION_MAP)
                // Indexes restart at 0 for each camera, so a later camera's sizes overwrite
                // earlier ones at the same index, while extra entries from a longer earlier list
                // remain.
                configMap?.getOutputSizes(SurfaceTexture::class.java)?.toList().orEmpty()
                    .forEachIndexed { index, size ->
                        characteristicsInfo["OUTPUT_SIZES_$index"] = size.toString()
                    }
                configMap?.highSpeedVideoSizes?.toList().orEmpty().forEachIndexed { index, size ->
                    characteristicsInfo["HIGH_SPEED_SIZES_$index"] = size.toString()
                }
                // A missing value is recorded as -1.
                characteristicsInfo["MAX_FRAME_DURATION"] =
                    (cameraCharacteristics.get(SENSOR_INFO_MAX_FRAME_DURATION) ?: -1L).toString()
                val focalLengths =
                    cameraCharacteristics.get(LENS_INFO_AVAILABLE_FOCAL_LENGTHS)?.toList().orEmpty()
                val sensorSize =
                    cameraCharacteristics.get(SENSOR_INFO_PHYSICAL_SIZE) ?: SizeF(0f, 0f)
                // Half the sensor width and height, in the same units as the focal length, feed
                // the angle formula; a missing size gives 0 and therefore angles of 0.
                val h = sensorSize.width * 0.5f
                val v = sensorSize.height * 0.5f
                characteristicsInfo["CAMERA_SENSOR_SIZE"] = "${h * 2}/${v * 2}"
                focalLengths.forEach { focalLengthValue ->
                    val hA = Math.toDegrees(2 * atan((h / focalLengthValue).toDouble())).toFloat()
                    val vA = Math.toDegrees(2 * atan((v / focalLengthValue).toDouble())).toFloat()
                    // These keys carry only the camera id, so when a lens lists several focal
                    // lengths only the last one's values survive.
                    characteristicsInfo["CAMERA_${cameraId}_FOCAL_LENGTH"] =
                        focalLengthValue.toString()
                    characteristicsInfo["CAMERA_${cameraId}_HORIZONTAL_ANGLE"] = hA.toString()
                    characteristicsInfo["CAMERA_${cameraId}_VERTICAL_ANGLE"] = vA.toString()
                }
            }
        }
        return characteristicsInfo
    }
}
