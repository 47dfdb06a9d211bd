package com.dortalor.android.sdk.data.dto.pub

/** The action names of the SDK's tracking calls, one type per kind of event. */
object IKTrackingConst {
    enum class ApiActionName
    enum class FeedbackActionName
    enum class NotificationActionName
    enum class PermissionActionName
    enum class PermissionStatus
    enum class InfoActionName
}
