package ru.tinkoff.dolyame.sdk.internal.model

// Icon URL for the "No access" image; ".png" is added when the name has no extension.
internal val SdkModel.accessIconPath: String
    get() = buildString {
        // No separator is inserted, so iconsUrl must end with "/" itself.
        append(iconsUrl)
        append("No access")
        // "No access" contains no dot, so ".png" is always appended.
        if ("No access".substringAfterLast(".", "").isBlank()) append(".png")
    }
