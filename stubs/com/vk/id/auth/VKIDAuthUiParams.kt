// Stand-in for the VK ID SDK's com.vk.id.auth.VKIDAuthUiParams and its Builder (not served here): the scopes a
// sign-in asks for.
package com.vk.id.auth

class VKIDAuthUiParams(val scopes: Set<String>) {
    class Builder {
        private var scopes: Set<String> = emptySet()

        fun setScopes(scopes: Set<String>) {
            this.scopes = scopes
        }

        fun build() = VKIDAuthUiParams(scopes)
    }
}
