/*
 * Part of the backend stand-in (see Backend.kt): the routes of the user's account — log-in with a
 * Facebook/Google identity, registration (with federation-member look-up), password reset, home
 * country, profile changes and photo, push and newsletter settings, pairing and account deletion.
 */
package teetime.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

object UserRoutes {

    fun register(backend: Backend) = with(backend) {
        route("SetHomeCountry") { call ->
            profile(backend, userById(backend, call.int("idUser"))).addProperty("IdHomeCountry", call.int("idCountry"))
            Backend.ok()
        }
        route("AuthExternal") { call ->
            val type = call.string("type")
            val email = call.string("email") ?: throw IllegalArgumentException("Chybí e-mail")
            val user = list("Users").objects().firstOrNull { user ->
                identities(user).objects().any { it["Type"].asString == type && it["Email"].asString == email }
            } ?: list("Users").objects().firstOrNull { profile(backend, it)["Email"].asString == email }
                ?: newUser(backend, call.string("firstName") ?: "", call.string("lastName") ?: "", email, null).also {
                    call.int("homeCountryId")?.takeIf { id -> id > 0 }?.let { id -> profile(backend, it).addProperty("IdHomeCountry", id) }
                }
            pair(user, type, email)
            loginData(backend, user)
        }
        route("GetGolfOrganizations") { Backend.ok(list("GolfOrganizations")) }
        route("GetMemberInfoForRegistration") { call ->
            val member = list("FederationMembers").objects().firstOrNull {
                it["MemberNumber"].asString == call.string("memberNumber") && it.int("IdGolfOrganization") == call.int("idGolfOrganization") &&
                    it["Born"].asLong == call.string("born")?.toLong()
            } ?: throw IllegalArgumentException("Člen federace nenalezen")
            Backend.ok(member)
        }
        route("MakeRegistration") { call ->
            val email = call.string("email")!!
            if (list("Users").objects().any { profile(backend, it)["UserName"].asString == email })
                throw IllegalArgumentException("Uživatel s tímto e-mailem už existuje")
            val user = newUser(backend, call.string("firstName")!!, call.string("surname")!!, email, call.string("password"))
            profile(backend, user).apply {
                addProperty("Mobile", call.string("cellPhone"))
                addProperty("Sex", call.string("sex"))
                addProperty("MemberNumber", call.string("memberNumber"))
                call.int("idGolfer")?.let { addProperty("IdGolferFederation", it) }
                call.int("idGolfOrganization")?.let { addProperty("IdFederation", it) }
            }
            user.addProperty("Born", call.string("born")?.toLong())
            user.addProperty("Newsletter", call.string("sendNewsLetter") == "Y")
            Backend.ok(profile(backend, user))
        }
        route("ResetPassword") { call ->
            val name = call.pathArgs.firstOrNull()
            val user = list("Users").objects().firstOrNull { profile(backend, it).let { p -> p["UserName"].asString == name || p["Email"].asString == name } }
                ?: throw IllegalArgumentException("Uživatel nenalezen")
            list("PasswordResets").add(profile(backend, user)["Email"])
            Backend.ok()
        }
        route("UpdateRegistration") { call ->
            val user = userByGolfer(backend, call.int("idGolfer"))
            call.string("email")?.let { profile(backend, user).addProperty("Email", it) }
            call.string("cellPhone")?.let { profile(backend, user).addProperty("Mobile", it) }
            call.string("password")?.let { user.addProperty("Password", it) }
            Backend.ok(profile(backend, user))
        }
        route("SetGolferPhoto") { call ->
            userByGolfer(backend, call.int("idGolfer")).addProperty("Photo", call.string("imgData")!!.replace("\n", ""))
            Backend.ok()
        }
        route("RemoveGolferPhoto") { call ->
            userByGolfer(backend, call.pathInt()).remove("Photo")
            Backend.ok()
        }
        route("SetNewsletterSending") { call ->
            userById(backend, call.int("idUser")).addProperty("Newsletter", call.string("sendNewsLetter").toBoolean())
            Backend.ok()
        }
        route("PairExternal") { call ->
            pair(userById(backend, call.int("idUser")), call.string("type"), call.string("email")!!)
            Backend.ok()
        }
        route("CancelTTAcount") { call ->
            list("Users").remove(userByGolfer(backend, call.int("idGolfer")))
            Backend.ok()
        }
        // The federation card, made from the golfer's profile: name, HCP and the home club's membership.
        route("GetCGFCard") { call ->
            val p = profile(backend, userByGolfer(backend, call.int("idGolfer")))
            val club = JsonObject().apply {
                add("Name", p["HomeClubName"])
                add("MemberNumber", p["MemberNumber"])
                addProperty("QRCodeText", "CGF:" + p["MemberNumber"].asString)
                addProperty("Valid", true)
            }
            Backend.ok(JsonObject().apply {
                addProperty("FullName", p["Firstname"].asString + " " + p["Name"].asString)
                add("HCP", p["Hcp"])
                add("HomeClub", club)
                add("Clubs", Backend.array(listOf(club)))
            })
        }
        // The golfer's benefits: club cards with their balances, wallet cards and vouchers.
        route("GetWallet") { call ->
            Backend.ok(list("Wallets").objects().firstOrNull { it.int("IdGolfer") == call.pathInt() } ?: JsonObject())
        }
        // Invitations a user sent to friends, newest last.
        route("GetInvitations") { call ->
            Backend.ok(Backend.array(list("Invitations").objects().filter { it.int("IdUser") == call.int("idUser") }))
        }
        route("SendInvitation") { call ->
            val email = call.string("emailTo")?.takeIf { it.contains('@') } ?: throw IllegalArgumentException("Neplatný e-mail")
            list("Invitations").add(JsonObject().apply {
                addProperty("IdUser", userById(backend, call.int("idUser")).getAsJsonObject("Profile").int("IdUser"))
                addProperty("EmailTo", email)
                addProperty("Created", java.time.LocalDate.now(java.time.ZoneOffset.UTC).atStartOfDay().toEpochSecond(java.time.ZoneOffset.UTC))
                addProperty("State", "NEW")
            })
            Backend.ok()
        }
        // Push settings of one device registration: notifications on/off and the chosen channels.
        route("ActivateNotifications") { call -> push(backend, call).addProperty("Active", true); Backend.ok() }
        route("DeactivateNotifications") { call -> push(backend, call).addProperty("Active", false); Backend.ok() }
        route("SelectMessageChannelByCode") { call ->
            channels(push(backend, call)).apply { if (!contains(JsonPrimitive(call.string("channelCode")))) add(call.string("channelCode")) }
            Backend.ok()
        }
        route("UnselectMessageChannelByCode") { call ->
            channels(push(backend, call)).remove(JsonPrimitive(call.string("channelCode")))
            Backend.ok()
        }
    }

    fun profile(backend: Backend, user: JsonObject): JsonObject = user.getAsJsonObject("Profile")

    fun userById(backend: Backend, idUser: Int?): JsonObject =
        backend.list("Users").objects().firstOrNull { profile(backend, it).int("IdUser") == idUser } ?: throw IllegalArgumentException("Neznámý uživatel")

    fun userByGolfer(backend: Backend, idGolfer: Int?): JsonObject =
        backend.list("Users").objects().firstOrNull { profile(backend, it).int("IdGolfer") == idGolfer } ?: throw IllegalArgumentException("Neznámý golfista")

    private fun identities(user: JsonObject): JsonArray = user.getAsJsonArray("ExternalIdentities") ?: JsonArray().also { user.add("ExternalIdentities", it) }

    private fun pair(user: JsonObject, type: String?, email: String) {
        val list = identities(user)
        if (list.objects().none { it["Type"].asString == type }) list.add(JsonObject().apply { addProperty("Type", type); addProperty("Email", email) })
    }

    private fun loginData(backend: Backend, user: JsonObject) = Backend.ok(JsonObject().apply {
        add("Profile", profile(backend, user))
        add("ExternalIdentities", identities(user))
    })

    /** A new account: the next user and golfer ids, user name = e-mail. */
    private fun newUser(backend: Backend, firstName: String, name: String, email: String, password: String?): JsonObject {
        val users = backend.list("Users").objects()
        val profile = JsonObject().apply {
            addProperty("IdUser", (users.maxOfOrNull { profile(backend, it).int("IdUser")!! } ?: 500) + 1)
            addProperty("IdGolfer", (users.maxOfOrNull { profile(backend, it).int("IdGolfer")!! } ?: 7000) + 1)
            addProperty("UserName", email)
            addProperty("Firstname", firstName)
            addProperty("Name", name)
            addProperty("Email", email)
            addProperty("IsActivated", true)
            add("PlayMates", JsonArray())
        }
        return JsonObject().apply { addProperty("Password", password); add("Profile", profile) }.also { backend.list("Users").add(it) }
    }

    private fun push(backend: Backend, call: Call): JsonObject {
        val regId = call.int("regId") ?: throw IllegalArgumentException("Chybí registrace")
        return backend.list("PushRegistrations").objects().firstOrNull { it.int("RegId") == regId }
            ?: JsonObject().apply { addProperty("RegId", regId); addProperty("Active", true) }.also { backend.list("PushRegistrations").add(it) }
    }

    private fun channels(registration: JsonObject): JsonArray =
        registration.getAsJsonArray("Channels") ?: JsonArray().also { registration.add("Channels", it) }
}
