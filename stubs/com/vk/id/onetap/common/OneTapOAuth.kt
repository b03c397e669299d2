// Stand-in for the VK ID SDK's com.vk.id.onetap.common.OneTapOAuth (not served here): the other service a one-tap
// sign-in went through; the stand-in's button signs in with VK ID itself and passes none.
package com.vk.id.onetap.common

class OneTapOAuth
