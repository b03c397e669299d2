// Stand-in for the VK ID SDK's com.vk.id.AccessToken (not served here): the token a sign-in issues.
package com.vk.id

class AccessToken(val token: String)
