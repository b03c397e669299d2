/*
 * Derives the UUID the same way as IdGenerator, but the values come from three injected
 * ParamsProvider instances. The context is used only to build the default camera provider.
 */
package ru.talnozo.tracker.kraken.common.extension.uniqueidentifier

import android.content.Context
import java.util.UUID
import ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.api.ParamsProvider
import ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.api.UuidProvider
import ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.impl.BuildProviderImpl
import ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.impl.CameraProviderImpl
import ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.impl.DeviceProviderImpl

class UuidGenerator(context: Context, private val buildProvider: ParamsProvider = BuildProviderImpl(),
                    private val cameraProvider: ParamsProvider = CameraProviderImpl(context),
                    private val deviceProvider: ParamsProvider = DeviceProviderImpl()) : UuidProvider {

    override fun getDeviceUuid(): UUID {
        val params = getParams().entries.joinToString("/") { it.value }
        return UUID.nameUUIDFromBytes(params.toByteArray())
    }

    /**
     * Функция которая собирает все данные об устройстве, для дальнейшего генерирования UUID
     */
    override fun getParams(): Map<String, String> {
        // Map plus keeps a key at its first position but takes the right-hand value, so on a
        // duplicate key the device provider wins over camera and camera wins over build.
        return buildProvider.getParams() + cameraProvider.getParams() + deviceProvider.getParams()
    }
}
