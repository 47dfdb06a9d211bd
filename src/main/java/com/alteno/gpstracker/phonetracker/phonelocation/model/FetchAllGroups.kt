package com.alteno.gpstracker.phonetracker.phonelocation.model

data class FetchAllGroups(
    var groupName: String,
    val members: List<String>,
    val code :String,
    val adminCode: String,
    var lastMessage : String,
    val lastMessageSenderCode : String,
    val memberFirebaseToken: List<String> = emptyList(),
)
