/*
 * Part of the backend stand-in (see Backend.kt): the push service (device and token registration)
 * and the geo service's golfer positions.
 */
package teetime.backend

import com.google.gson.JsonObject

object PushRoutes {

    fun register(backend: Backend) = with(backend) {
        // A device is known by its installation key; registering it again returns its id.
        route("RegisterAndroidDeviceInfo") { call ->
            val devices = list("PushDevices").objects()
            val key = call.string("DeviceKey") ?: throw IllegalArgumentException("DeviceKey missing")
            val device = devices.firstOrNull { it["DeviceKey"].asString == key } ?: JsonObject().apply {
                addProperty("DeviceId", (devices.maxOfOrNull { it.int("DeviceId")!! } ?: 0) + 1)
                addProperty("DeviceKey", key)
                list("PushDevices").add(this)
            }
            device.addProperty("UserId", call.int("UserId"))
            JsonObject().apply { addProperty("ResultCode", "OK"); add("DeviceId", device["DeviceId"]) }
        }
        route("RegisterAndroidNotifications") { call ->
            val device = list("PushDevices").objects().firstOrNull { it.int("DeviceId") == call.int("DeviceId") }
                ?: throw IllegalArgumentException("Unknown device")
            device.addProperty("RegKey", call.string("RegKey"))
            device.addProperty("AppCode", call.string("AppCode"))
            Backend.ok()
        }
        route("UnregisterAndroidNotifications") { call ->
            val device = list("PushDevices").objects().firstOrNull { it.int("DeviceId") == call.int("regId") }
                ?: throw IllegalArgumentException("Unknown device")
            device.remove("RegKey")
            Backend.ok()
        }
        route("UpdateGolferPosition") { call ->
            list("GolferPositions").add(JsonObject().apply {
                addProperty("IdGolfer", call.int("IdGolfer"))
                addProperty("IdCourse", call.int("IdCourse"))
                addProperty("GpsLatitude", call.string("GpsLatitude"))
                addProperty("GpsLongitude", call.string("GpsLongitude"))
            })
            Backend.ok()
        }
    }
}
