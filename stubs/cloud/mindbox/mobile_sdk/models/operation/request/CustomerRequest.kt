// Stand-in for the Mindbox SDK's customer part of an operation (the SDK is not served here).
package cloud.mindbox.mobile_sdk.models.operation.request

import cloud.mindbox.mobile_sdk.models.operation.CustomFields

data class CustomerRequest(val customFields: CustomFields? = null)
