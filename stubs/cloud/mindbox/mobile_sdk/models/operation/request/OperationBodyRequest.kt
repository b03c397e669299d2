// Stand-in for the Mindbox SDK's operation body (the SDK is not served here).
package cloud.mindbox.mobile_sdk.models.operation.request

data class OperationBodyRequest(val customer: CustomerRequest? = null)
