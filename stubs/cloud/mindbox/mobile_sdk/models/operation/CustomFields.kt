// Stand-in for the Mindbox SDK's operation custom fields (the SDK is not served here).
package cloud.mindbox.mobile_sdk.models.operation

data class CustomFields(val fields: Map<String, Any?>? = null)
