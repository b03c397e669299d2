package com.yandex.pay.core.utils.ext

// The build type of this artifact is fixed at compile time as "release".
internal fun isDebugBuild(): Boolean = "release" == "debug"
