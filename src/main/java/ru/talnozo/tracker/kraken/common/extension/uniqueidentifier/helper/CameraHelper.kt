/*
 * Reads camera2 characteristics for every camera that is not front-facing and flattens them into
 * one insertion-ordered string map used for the device UUID. For each camera it records output and
 * high-speed video sizes, maximum frame duration and sensor size, and for each focal length the
 * horizontal and vertical view angles.
 */
package ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.helper

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.util.SizeF
import kotlin.math.atan

/**
 * Класс для сбора информации о камере
 */
class CameraHelper {
    /**
     * Функция для получения критерий камер устройства
     * возвращаем значения работы с камерой для дальнейшего генерирования UUID
     */
    fun getCameraInfo(context: Context): Map<String, String> {
        val camMngr = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        return buildMap {
            for (camId in camMngr.cameraIdList) {
                val camChars = camMngr.getCameraCharacteristics(camId)
                val name = camId

                // A camera with no LENS_FACING value is not skipped.
                if (camChars[CameraCharacteristics.LENS_FACING] == CameraMetadata.LENS_FACING_FRONT) {
                    continue
                }

                // Camera output sizes
                val streamConfigs = camChars[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
                val sizes = (streamConfigs?.getOutputSizes(SurfaceTexture::class.java)?.toList() ?: emptyList()).map { it.toString() }
                // Size keys carry no camera id, so a later camera overwrites the same indices and
                // leaves higher indices from an earlier camera in place.
                sizes.forEachIndexed { index, s -> put("OUTPUT_SIZES_$index", s) }

                // Размеры для высокоскоростной видеосъёмки
                val highspeedVideoSizes = (streamConfigs?.highSpeedVideoSizes?.toList() ?: emptyList()).map { it.toString() }
                highspeedVideoSizes.forEachIndexed { index, s -> put("HIGH_SPEED_SIZES_$index", s) }

                // Максимальная длительность кадра
                val frameRateDurations = camChars[CameraCharacteristics.SENSOR_INFO_MAX_FRAME_DURATION] ?: -1L
                // -1 stands for a missing value; as the key is shared by all cameras, the last
                // camera processed wins.
                put("MAX_FRAME_DURATION", frameRateDurations.toString())

                // Фокусное расстояние
                val focalLengths = camChars[CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS]?.toList() ?: listOf()
                // A missing sensor size becomes 0x0, which gives view angles of 0.
                val physicalSize = camChars[CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE] ?: SizeF(0f, 0f)

                val halfWidth = physicalSize.width * .5f
                val halfHeight = physicalSize.height * .5f

                // Угол обзора
                put("CAMERA_SENSOR_SIZE", "${halfWidth * 2}/${halfHeight * 2}")
                for (focalLength in focalLengths) {
                    // The angle is 2·atan(half side / focal length); a 6.4x4.8 mm sensor at 4 mm
                    // gives 2·atan(0.8) ≈ 77.3° horizontally and 2·atan(0.6) ≈ 61.9° vertically.
                    val horizontalAngle = (2.0 * atan((halfWidth / focalLength).toDouble())).let(Math::toDegrees).toFloat()
                    val verticalAngle = (2.0 * atan((halfHeight / focalLength).toDouble())).let(Math::toDegrees).toFloat()
                    // Keys hold the camera id but not the focal length, so with several focal
                    // lengths only the last one stays.
                    put("CAMERA_${name}_FOCAL_LENGTH", "$focalLength")
                    put("CAMERA_${name}_HORIZONTAL_ANGLE", "$horizontalAngle")
                    put("CAMERA_${name}_VERTICAL_ANGLE", "$verticalAngle")
                }
            }
        }
    }
}
