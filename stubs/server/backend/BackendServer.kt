// Stands in for the app's own backend (REST + Socket.IO at MyApplication.baseUrl), which can't be had here.
// It keeps everything in memory and sends no FCM: each push it would send is recorded, see pushes().
// BackendServer.start(port = 0) returns the bound port (http://127.0.0.1:<port>/), stop() ends it; main starts it on
// args[0] (default 3000). REST and Socket.IO (netty-socketio, Engine.IO v4 / Socket.IO v5) share that one port.
//
// REST: each path is the ApiService method's name, no prefix; JSON body (POST); every answer is HTTP 200 JSON.
//   users      /addUser
//   friends    /addFriends /acceptFriend /rejectFriend /getPendingFriendRequest /deleteFriends /editFriend
//              /setMyTracking /startTracking /stopTracking
//              /getFriends?myCode=  /getDisconnectedFriends?myCode=  (GET with the query, or POST)
//   chat       /addChatRecordTime /getChatHistory /markAllReadMessages /sendMessage /sendNotification
//              /getUnreadMessage?userCode=  (GET with the query, or POST)
//   groups     /createGroup /joinGroup /getGroup /getGroupMemberInfo /updateGroup /leaveGroup /deleteGroup
//   history    /getHistory        zones  /addZone /editZone /getZone /enableZoneNotification /disableZoneNotification /deleteZone
//   places     /addSavedPlace /getSavedPlace
// Socket events in: init-user, destroy-user, userconnect, friendlocation, send-message, sendlocation,
//   notification-alert, locationHistory, group-message {groupCode, message, sender, senderName}.
// Socket events out: friendlocation, recieve-message, online-users [{userCode}] (online friends and self),
//   friend-removed {isFriend, currentUserCode, friendCode} (to the removed friend), group-removed {groupCode}
//   (to members of a deleted group and to a removed member), group-message (to the group's other members).
package backend

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOChannelInitializer
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import com.corundumstudio.socketio.Transport
import com.corundumstudio.socketio.listener.DataListener
import com.corundumstudio.socketio.protocol.Packet
import com.corundumstudio.socketio.protocol.PacketType
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.netty.buffer.Unpooled
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelPipeline
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.handler.codec.http.DefaultFullHttpResponse
import io.netty.handler.codec.http.FullHttpRequest
import io.netty.handler.codec.http.HttpHeaderNames
import io.netty.handler.codec.http.HttpResponseStatus
import io.netty.handler.codec.http.HttpUtil
import io.netty.handler.codec.http.HttpVersion
import io.netty.handler.codec.http.QueryStringDecoder
import java.net.InetSocketAddress
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.concurrent.thread

object BackendServer {
    /** A push the real backend would send through FCM: the receiver's token, and the data map PrilaNo reads. */
    data class Push(val token: String, val title: String, val body: String, val data: Map<String, String>)

    private class User(val code: String) {
        var token = ""
        var name = ""
        var latitude = 0.0
        var longitude = 0.0
        var located = false
    }

    /** One side of a friendship: the nickname I gave, whether I share my location, whether I hid from the friend. */
    private class Edge(var nickName: String?, var myTracking: Boolean = true, var hidden: Boolean = false)
    private class Message(val sender: String, val receiver: String, val text: String, var read: Boolean = false)
    private class Group(val code: String, var name: String, val createdBy: String) {
        val members = mutableListOf(createdBy)
        val chat = mutableListOf<Map<String, String>>()
    }
    private class Zone(val id: String, val userCode: String, var name: String, var latitude: Double, var longitude: Double,
                       var radius: Double, var on: Boolean = true)

    private val gson = Gson()
    private val lock = Any()
    private val iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
    private var server: SocketIOServer? = null
    private var ids = 0L
    private val users = HashMap<String, User>()
    private val requests = HashMap<String, LinkedHashMap<String, String?>>() // receiver -> requester -> nickName
    private val friends = HashMap<String, LinkedHashMap<String, Edge>>()
    private val messages = mutableListOf<Message>()
    private val chatEntries = HashMap<String, String>()
    private val groups = LinkedHashMap<String, Group>()
    private val history = HashMap<String, MutableList<Map<String, String>>>()
    private val zones = LinkedHashMap<String, Zone>()
    private val insideZone = HashMap<String, Boolean>()
    private val places = mutableListOf<Map<String, Any>>()
    private val pushes = mutableListOf<Push>()
    private val codeOf = HashMap<UUID, String>()
    private val follows = HashMap<UUID, MutableSet<String>>()
    private val singleArgument = mapOf("getFriends" to "myCode", "getDisconnectedFriends" to "myCode", "getUnreadMessage" to "userCode")

    @JvmStatic
    fun main(args: Array<String>) {
        println("Backend at http://127.0.0.1:${start(args.firstOrNull()?.toInt() ?: 3000)}/")
        Thread.currentThread().join()
    }

    /** Starts with empty data on 127.0.0.1 and returns the bound port (port 0 picks a free one). */
    @Synchronized
    fun start(port: Int = 0): Int {
        stop()
        synchronized(lock) {
            listOf(users, requests, friends, chatEntries, groups, history, zones, insideZone, codeOf, follows).forEach { it.clear() }
            listOf(messages, places, pushes).forEach { it.clear() }
        }
        val s = SocketIOServer(Configuration().apply { hostname = "127.0.0.1"; this.port = port })
        s.setPipelineFactory(object : SocketIOChannelInitializer() {
            override fun addSocketioHandlers(pipeline: ChannelPipeline) {
                super.addSocketioHandlers(pipeline)
                pipeline.addBefore(PACKET_HANDLER, "rest", RestHandler())
            }
        })
        for (event in listOf("init-user", "destroy-user", "userconnect", "friendlocation", "send-message", "sendlocation",
            "notification-alert", "locationHistory", "group-message")) {
            s.addEventListener(event, Any::class.java, DataListener { client, data, _ -> onEvent(event, client, toJson(data)) })
        }
        s.addDisconnectListener { onEvent("disconnect", it, JsonObject()) }
        // A websocket probe (ping listeners run then): as Engine.IO's own server does, a noop about every 100 ms answers
        // any poll the client still sends until it is on the websocket (netty-socketio writes one noop per probe).
        s.addPingListener { client ->
            thread(isDaemon = true) {
                while (client.transport == Transport.POLLING && client.isChannelOpen) {
                    client.send(Packet(PacketType.NOOP, client.engineIOVersion))
                    Thread.sleep(100)
                }
            }
        }
        val bound = s.startAsync().syncUninterruptibly() as ChannelFuture
        server = s
        return (bound.channel().localAddress() as InetSocketAddress).port
    }

    @Synchronized
    fun stop() {
        server?.stop()
        server = null
    }

    /** The pushes recorded so far, oldest first. */
    fun pushes(): List<Push> = synchronized(lock) { pushes.toList() }

    private class RestHandler : SimpleChannelInboundHandler<FullHttpRequest>(false) {
        override fun channelRead0(ctx: ChannelHandlerContext, request: FullHttpRequest) {
            val uri = QueryStringDecoder(request.uri())
            if (uri.path().startsWith("/socket.io")) {
                ctx.fireChannelRead(request)
                return
            }
            val name = uri.path().trim('/')
            val args = JsonObject()
            uri.parameters().forEach { (key, values) -> args.addProperty(key, values.first()) }
            val text = request.content().toString(Charsets.UTF_8)
            val keepAlive = HttpUtil.isKeepAlive(request)
            request.release()
            try {
                val body = JsonParser.parseString(text)
                if (body.isJsonObject) body.asJsonObject.entrySet().forEach { (key, value) -> args.add(key, value) }
                else if (body.isJsonPrimitive) args.add(singleArgument[name] ?: "value", body)
            } catch (e: Exception) {
                QueryStringDecoder(text, false).parameters().forEach { (key, values) -> args.addProperty(key, values.first()) }
            }
            val answer = try { synchronized(lock) { call(name, args) } } catch (e: RuntimeException) { fail("Bad request: ${e.message}") }
            val bytes = gson.toJson(answer ?: mapOf("success" to false, "message" to "Not found")).toByteArray()
            val response = DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                if (answer == null) HttpResponseStatus.NOT_FOUND else HttpResponseStatus.OK, Unpooled.wrappedBuffer(bytes))
            response.headers().set(HttpHeaderNames.CONTENT_TYPE, "application/json; charset=utf-8")
                .setInt(HttpHeaderNames.CONTENT_LENGTH, bytes.size)
            val written = ctx.writeAndFlush(response)
            if (!keepAlive) written.addListener(ChannelFutureListener.CLOSE)
        }
    }

    private fun toJson(data: Any?): JsonObject = try {
        val tree = if (data is String) JsonParser.parseString(data) else gson.toJsonTree(data)
        if (tree.isJsonObject) tree.asJsonObject else JsonObject()
    } catch (e: Exception) {
        JsonObject()
    }

    private fun JsonObject.text(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    private fun JsonObject.number(key: String): Double = get(key)?.takeIf { it.isJsonPrimitive }?.asDouble ?: 0.0
    private fun JsonObject.place(key: String): JsonObject = get(key)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    private fun ok(vararg fields: Pair<String, Any?>) = mapOf("success" to true, *fields)
    private fun fail(message: String) = mapOf("success" to false, "message" to message)
    private fun now() = iso.format(Instant.now())
    private fun newId() = "%024x".format(++ids)
    private fun user(code: String) = users[code] ?: User(code)
    private fun location(latitude: Double, longitude: Double) = mapOf("latitude" to latitude, "longitude" to longitude)
    private fun edges(code: String) = friends.getOrPut(code) { LinkedHashMap() }

    /** Whether [from] lets [to] see its location: a friend who shares and hasn't hidden, or a fellow group member. */
    private fun shares(from: String, to: String): Boolean {
        val edge = friends[from]?.get(to)
        return edge != null && edge.myTracking && !edge.hidden
    }
    private fun mayFollow(target: String, asker: String) =
        target == asker || shares(target, asker) || groups.values.any { asker in it.members && target in it.members }

    private fun notificationType(chat: Boolean = false, friend: Boolean = false, zone: Boolean = false, group: Boolean = false) =
        gson.toJson(mapOf("chat" to chat, "friend" to friend, "zone" to zone, "group" to group))

    private fun push(token: String, title: String, body: String, data: Map<String, String>) {
        pushes += Push(token, title, body, mapOf("title" to title, "body" to body) + data)
    }

    private fun friendEntry(me: String, code: String, edge: Edge): MutableMap<String, Any?> {
        val friend = user(code)
        return mutableMapOf("isTracking" to shares(code, me), "myTracking" to edge.myTracking, "nickName" to edge.nickName,
            "friendName" to friend.name, "firebaseToken" to friend.token)
    }

    private fun call(name: String, a: JsonObject): Map<String, Any?>? = when (name) {
        "addUser" -> {
            val code = a.text("code")
            if (code.isEmpty()) fail("User code is required") else {
                users.getOrPut(code) { User(code) }.apply {
                    token = a.text("firebaseToken")
                    this.name = a.text("userName")
                    val at = if (a.has("currentLocation")) a.place("currentLocation") else a.place("activeLocation")
                    if (!located) { latitude = at.number("latitude"); longitude = at.number("longitude") }
                }
                ok("message" to "User added successfully")
            }
        }
        "addFriends" -> {
            val me = a.text("currentUserCode")
            val code = a.text("friendCode")
            when {
                me == code -> fail("You cannot send a friend request to yourself")
                code !in users -> fail("Friend user not found")
                friends[me]?.containsKey(code) == true -> fail("You are already friends")
                requests[me]?.containsKey(code) == true -> fail("Friend request already sent by the friend user")
                else -> {
                    requests.getOrPut(code) { LinkedHashMap() }[me] = a.text("nickName").ifEmpty { null }
                    val sender = user(me)
                    push(user(code).token, me, "${sender.name} ($me) sent you a friend request",
                        mapOf("senderName" to sender.name, "senderFirebaseToken" to sender.token,
                            "notificationType" to notificationType(friend = true)))
                    ok("message" to "Friend request sent successfully")
                }
            }
        }
        "acceptFriend" -> {
            val me = a.text("currentUserCode")
            val code = a.text("friendCode")
            if (requests[me]?.containsKey(code) != true) fail("Friend request not found") else {
                edges(code)[me] = Edge(requests[me]!!.remove(code))
                edges(me)[code] = Edge(null)
                ok("message" to "Friend request accepted successfully")
            }
        }
        "rejectFriend" -> {
            if (requests[a.text("currentUserCode")]?.remove(a.text("friendCode")) == null) fail("Friend request not found")
            else ok("message" to "Friend request rejected successfully")
        }
        "getPendingFriendRequest" -> ok("pendingFriends" to requests[a.text("userCode")].orEmpty().keys.map {
            mapOf("friendCode" to it, "friendName" to user(it).name, "firebaseToken" to user(it).token,
                "isTracking" to false, "myTracking" to false)
        })
        "getFriends" -> {
            val me = a.text("myCode")
            ok("friends" to friends[me].orEmpty().map { (code, edge) ->
                friendEntry(me, code, edge).apply {
                    put("friendCode", code)
                    messages.lastOrNull { setOf(it.sender, it.receiver) == setOf(me, code) }?.let {
                        put("lastMessage", it.text)
                        put("sendBySender", it.sender == me)
                    }
                    val friend = user(code)
                    if (friend.located && shares(code, me)) put("currentLocation", location(friend.latitude, friend.longitude))
                }
            })
        }
        "getDisconnectedFriends" -> {
            val me = a.text("myCode")
            ok("data" to mapOf("friends" to friends[me].orEmpty().filter { it.value.hidden }.map { (code, edge) ->
                friendEntry(me, code, edge).apply { put("friend", code); put("friendUserName", remove("friendName")) }
            }))
        }
        "deleteFriends" -> {
            val me = a.text("currentUserCode")
            val code = a.text("friendCode")
            if (friends[me]?.remove(code) == null) fail("Friend not found") else {
                friends[code]?.remove(me)
                emit(code, "friend-removed", mapOf("isFriend" to false, "currentUserCode" to me, "friendCode" to code))
                ok("message" to "Friend deleted successfully")
            }
        }
        "editFriend", "setMyTracking", "startTracking", "stopTracking" -> {
            val edge = friends[a.text("currentUserCode")]?.get(a.text(if (name == "editFriend") "friendUserCode" else "friendCode"))
            when {
                edge == null -> fail("Friend not found")
                name == "editFriend" -> { edge.nickName = a.text("nickName"); ok("message" to "Friend name and nickname updated successfully") }
                name == "setMyTracking" -> { edge.myTracking = a.get("isTracking")?.asBoolean ?: true; ok("message" to "Tracking updated successfully") }
                else -> { edge.hidden = name == "stopTracking"; ok("message" to "Tracking updated successfully") }
            }
        }
        "addChatRecordTime" -> {
            chatEntries[a.text("senderCode") + "|" + a.text("receiverCode")] = now()
            ok("message" to "Chat record time added successfully")
        }
        "getChatHistory" -> {
            val pair = setOf(a.text("user1Code"), a.text("user2Code"))
            ok("chatHistory" to messages.filter { setOf(it.sender, it.receiver) == pair }
                .map { mapOf("senderCode" to it.sender, "receiverCode" to it.receiver, "message" to it.text) })
        }
        "markAllReadMessages" -> {
            val unread = messages.filter { !it.read && it.sender == a.text("senderCode") && it.receiver == a.text("receiverCode") }
            unread.forEach { it.read = true }
            ok("result" to mapOf("modifiedCount" to unread.size))
        }
        "sendMessage" -> {
            messages += Message(a.text("senderCode"), a.text("receiverCode"), a.text("message"))
            ok("message" to "Message sent successfully")
        }
        "getUnreadMessage" -> ok("result" to messages.filter { !it.read && it.receiver == a.text("userCode") }
            .groupingBy { it.sender }.eachCount().map { (sender, count) -> mapOf("_id" to sender, "totalUnread" to count, "senderCode" to sender) })
        "sendNotification" -> {
            val senderToken = a.text("senderToken")
            val data = mutableMapOf("senderFirebaseToken" to senderToken,
                "senderName" to (users.values.firstOrNull { it.token == senderToken && it.token.isNotEmpty() }?.name ?: ""),
                "notificationType" to (a.get("notificationType")?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: "{}"))
            for (key in listOf("zoneName", "groupCode", "membersFireBaseToken")) {
                if (a.has(key)) data[key] = a.get(key).let { if (it.isJsonArray) it.asJsonArray.joinToString(",") { e -> e.asString } else it.asString }
            }
            push(a.text("receiverToken"), a.text("title"), a.text("body"), data)
            ok("message" to "Notification sent successfully")
        }
        "createGroup" -> {
            val code = a.text("groupCode")
            if (code.isEmpty() || code in groups) fail("Group code already exists") else {
                groups[code] = Group(code, a.text("groupName"), a.text("userCode"))
                ok("message" to "Group created successfully", "data" to groupEntry(groups[code]!!))
            }
        }
        "joinGroup" -> {
            val group = groups[a.text("groupCode")]
            val me = a.text("userCode")
            when {
                group == null -> fail("Group not found with the provided code")
                me in group.members -> fail("User is already a member of the group")
                else -> { group.members += me; ok("message" to "Joined the group successfully", "data" to groupEntry(group)) }
            }
        }
        "getGroup" -> ok("groups" to groups.values.filter { a.text("userCode") in it.members }.map(::groupEntry))
        "getGroupMemberInfo" -> {
            val group = groups[a.text("groupCode")]
            if (group == null) fail("Group not found with the provided code") else ok("members" to group.members.map {
                val member = user(it)
                mapOf("code" to it, "userName" to member.name, "currentLocation" to location(member.latitude, member.longitude))
            })
        }
        "updateGroup" -> {
            val group = groups[a.text("groupCode")]
            if (group == null) fail("Group not found with the provided code") else {
                group.name = a.text("groupName")
                ok("message" to "Group updated successfully")
            }
        }
        "leaveGroup" -> {
            val group = groups[a.text("groupCode")]
            val code = a.text("userCode")
            if (group == null || !group.members.remove(code)) fail("User is not a member of the group") else {
                emit(code, "group-removed", mapOf("groupCode" to group.code))
                ok("message" to "Left the group successfully")
            }
        }
        "deleteGroup" -> {
            val group = groups.remove(a.text("groupCode"))
            if (group == null) fail("Group not found with the provided code") else {
                group.members.filter { it != a.text("userCode") }.forEach { emit(it, "group-removed", mapOf("groupCode" to group.code)) }
                ok("message" to "Group deleted successfully")
            }
        }
        "getHistory" -> ok("userHistory" to history[a.text("code")].orEmpty())
        "addZone", "editZone" -> {
            val zone = if (name == "addZone") Zone(newId(), a.text("userCode"), "", 0.0, 0.0, 0.0).also { zones[it.id] = it }
            else zones[a.text("zoneId")]
            if (zone == null) fail("Zone not found") else {
                val at = a.place("location")
                zone.name = a.text("zoneName")
                zone.latitude = at.number("latitude")
                zone.longitude = at.number("longitude")
                zone.radius = a.number("zoneRadius")
                ok("message" to "Zone saved successfully", "zone" to zoneEntry(zone))
            }
        }
        "getZone" -> ok("zones" to zones.values.filter { it.userCode == a.text("code") }.map(::zoneEntry))
        "enableZoneNotification", "disableZoneNotification", "deleteZone" -> {
            val zone = zones[a.text("zoneId")]
            if (zone == null) fail("Zone not found") else {
                if (name == "deleteZone") zones.remove(zone.id) else zone.on = name == "enableZoneNotification"
                ok("message" to "Zone updated successfully")
            }
        }
        "addSavedPlace" -> {
            val at = a.place("location")
            val time = now()
            val place = mapOf("location" to location(at.number("latitude"), at.number("longitude")),
                "locationName" to a.text("locationName"), "address" to a.text("address"), "phoneNumber" to a.text("phoneNumber"),
                "additionalNotes" to a.text("additionalNotes"), "userCode" to a.text("userCode"), "_id" to newId(),
                "createdAt" to time, "updatedAt" to time)
            places += place
            ok("message" to "Place saved successfully", "place" to place)
        }
        "getSavedPlace" -> ok("places" to places.filter { it["userCode"] == a.text("userCode") })
        else -> null
    }

    private fun groupEntry(group: Group) = mapOf("groupName" to group.name, "members" to group.members, "code" to group.code,
        "createdBy" to group.createdBy, "membersFireBaseToken" to group.members.map { user(it).token }, "chat" to group.chat)

    private fun zoneEntry(zone: Zone) = mapOf("_id" to zone.id, "zoneName" to zone.name, "location" to location(zone.latitude, zone.longitude),
        "zoneRadius" to zone.radius, "userCode" to zone.userCode, "isNotificationOn" to zone.on)

    private fun clients(code: String) = server?.allClients.orEmpty().filter { codeOf[it.sessionId] == code }

    private fun emit(code: String, event: String, payload: Any) = clients(code).forEach { it.sendEvent(event, payload) }

    private fun sendOnlineUsers() {
        val online = codeOf.values.toSet()
        for (client in server?.allClients.orEmpty()) {
            val me = codeOf[client.sessionId] ?: continue
            client.sendEvent("online-users", online.filter { it == me || friends[me]?.containsKey(it) == true }.map { mapOf("userCode" to it) })
        }
    }

    private fun friendLocation(client: SocketIOClient, code: String) {
        val friend = users[code] ?: return
        val asker = codeOf[client.sessionId] ?: return
        if (friend.located && mayFollow(code, asker)) client.sendEvent("friendlocation",
            mapOf("location" to mapOf("latitude" to friend.latitude, "longitude" to friend.longitude, "friendCode" to code)))
    }

    private fun onEvent(event: String, client: SocketIOClient, d: JsonObject) = synchronized(lock) { onLockedEvent(event, client, d) }

    private fun onLockedEvent(event: String, client: SocketIOClient, d: JsonObject) {
        val id = client.sessionId
        when (event) {
            "init-user", "userconnect" -> {
                codeOf[id] = d.text(if (event == "init-user") "userCode" else "displayName").ifEmpty { return }
                sendOnlineUsers()
            }
            "destroy-user", "disconnect" -> {
                codeOf.remove(id)
                follows.remove(id)
                sendOnlineUsers()
            }
            "friendlocation" -> {
                follows.getOrPut(id) { HashSet() } += d.text("code")
                friendLocation(client, d.text("code"))
            }
            "send-message" -> {
                val sender = codeOf[id] ?: return
                emit(d.text("userCode"), "recieve-message", mapOf("message" to d.text("message"), "senderCode" to sender))
            }
            "sendlocation" -> {
                val code = d.text("code")
                val at = d.place("location")
                users[code]?.apply { latitude = at.number("latitude"); longitude = at.number("longitude"); located = true }
                for (follower in server?.allClients.orEmpty()) if (follows[follower.sessionId]?.contains(code) == true) friendLocation(follower, code)
            }
            "notification-alert" -> zoneAlerts(d.text("userCode"), d.number("latitude"), d.number("longitude"))
            "locationHistory" -> history.getOrPut(d.text("code")) { mutableListOf() } +=
                mapOf("timestamp" to now(), "cityStateCountry" to d.text("cityStateCountry"), "address" to d.text("address"))
            "group-message" -> {
                val group = groups[d.text("groupCode")] ?: return
                val sender = d.text("sender").ifEmpty { codeOf[id] ?: "" }
                val message = mapOf("message" to d.text("message"), "sender" to sender, "senderName" to d.text("senderName"))
                group.chat += message
                group.members.filter { it != sender }.forEach { emit(it, "group-message", message + ("groupCode" to group.code)) }
            }
        }
    }

    /** Pushes "entered"/"left" to a zone's owner when [code] crosses one of its own zones or a zone of a friend it shares with. */
    private fun zoneAlerts(code: String, latitude: Double, longitude: Double) {
        for (zone in zones.values) {
            if (!zone.on || (zone.userCode != code && !shares(code, zone.userCode))) continue
            val inside = haversine(latitude, longitude, zone.latitude, zone.longitude) <= zone.radius
            val before = insideZone.put("$code|${zone.id}", inside)
            if (before == null || before == inside) continue
            push(user(zone.userCode).token, zone.name, "$code ${if (inside) "entered" else "left"} ${zone.name}",
                mapOf("senderName" to user(code).name, "senderFirebaseToken" to user(code).token,
                    "notificationType" to notificationType(zone = true), "zoneName" to zone.name))
        }
    }

    private fun haversine(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val h = Math.sin(dLat / 2).let { it * it } +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
        return 2 * 6371000.0 * Math.asin(Math.sqrt(h))
    }
}
