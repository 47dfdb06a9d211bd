/*
 * Holds one group's name, member codes, admin code and last message; only memberFirebaseToken has
 * a default.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.model

data class FetchAllGroups(
    @JvmField var groupName: String,
    val members: List<String>,
    @JvmField val code :String,
    @JvmField val adminCode: String,
    var lastMessage : String,
    val lastMessageSenderCode : String,
    val memberFirebaseToken: List<String> = emptyList(),
) {
    fun getGroupName() = groupName
    fun getCode() = code
    fun getAdminCode() = adminCode
}
