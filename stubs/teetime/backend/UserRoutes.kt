/*
 * Part of the backend stand-in (see Backend.kt): the routes of the user's account — log-in with a
 * Facebook/Google identity, registration (with federation-member look-up), password reset, home
 * country, profile changes and photo, push and newsletter settings, pairing and account deletion;
 * the golfers' and communities' photos (GPic.aspx);
 * the benefits wallet (paired cards, GOPASS log-in), club cards' weekly balance and course managers' statistics.
 */
package teetime.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.Base64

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
        // The photo uploaded for a golfer (idg) or a community (idcommunity); none where none was uploaded.
        page("GPic.aspx") { call ->
            val photo = list("Users").objects().firstOrNull { profile(backend, it).int("IdGolfer") == call.int("idg") }?.get("Photo")
                ?: list("Communities").objects().firstOrNull { it.int("Id") == call.int("idcommunity") }?.get("ImgData")
            Backend.Page(bytes = photo?.let { Base64.getMimeDecoder().decode(it.asString) }, type = "image/jpeg")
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
        // A partner card paired to the golfer's wallet by its number (and holder), each number once.
        route("RegisterWalletCard") { call ->
            val barcode = call.string("barCode")?.takeIf { it.isNotBlank() } ?: throw IllegalArgumentException("Chybí číslo karty")
            val wallet = wallet(backend, call.int("idGolfer"))
            val cards = wallet.getAsJsonArray("WalletCards") ?: JsonArray().also { wallet.add("WalletCards", it) }
            if (cards.objects().any { it["Barcode"].asString == barcode }) throw IllegalArgumentException("Karta už je spárovaná")
            cards.add(JsonObject().apply {
                addProperty("IdCard", list("Wallets").objects().sumOf { it.getAsJsonArray("WalletCards")?.size() ?: 0 } + 1)
                addProperty("Name", call.string("cardType"))
                addProperty("CardType", call.string("cardType"))
                addProperty("Barcode", barcode)
                addProperty("Holder", call.string("holderName"))
            })
            Backend.ok()
        }
        // GOPASS (CareCloud) log-in: the account is remembered for the golfer, whose cards are then listed.
        route("LoginCareCloud") { call ->
            val account = list("GopassAccounts").objects().firstOrNull {
                it["Username"].asString == call.string("username") && it["Password"].asString == call.string("password")
            } ?: throw IllegalArgumentException("Špatné přihlašovací údaje GOPASS")
            account.addProperty("IdGolfer", call.int("idGolfer"))
            Backend.ok()
        }
        route("GetCareCloudCards") { call ->
            val account = list("GopassAccounts").objects().firstOrNull { it.int("IdGolfer") == call.int("idGolfer") }
                ?: throw IllegalArgumentException("Nepřihlášen do GOPASS")
            Backend.ok(account["Cards"])
        }
        // Club cards of the golfer for the week from the given Monday: per course and day, the card's daily
        // capacity less the games the golfer has booked there that day.
        route("GetClientCardsWithWeekBallance") { call ->
            val monday = call.string("date")!!.toLong()
            val cards = list("ClientCards").objects().filter { it.int("IdGolfer") == call.int("idGolfer") }
            Backend.ok(Backend.array(cards.map { card ->
                JsonObject().apply {
                    add("Name", card["Name"])
                    add("Capacity", card["Capacity"])
                    add("Balances", Backend.array(card.getAsJsonArray("IdCourses").map { idCourse ->
                        JsonObject().apply {
                            add("IdCourse", idCourse)
                            add("CourseName", list("Courses").objects().first { it["IdCourse"] == idCourse }["Name"])
                            (1..7).forEach { day ->
                                val from = monday + (day - 1) * 86400L
                                val booked = list("Reservations").objects().count {
                                    it.int("IdGolfer") == card.int("IdGolfer") && it["CourseId"] == idCourse && it["StartTime"].asLong in from until from + 86400
                                }
                                addProperty("Day$day", maxOf(0, card["Capacity"].asInt - booked))
                            }
                        }
                    }))
                }
            }))
        }
        // Statistics of a managed course over [dateFrom, dateTo) from its reservations: golfers of the home club
        // and paying golfers (green fees at the booked resource's price); with includeActual, those teeing off
        // in the last four hours count as on the course now.
        route("GetCourseManagerStat") { call ->
            val idCourse = call.int("idCourse")
            if (profile(backend, userById(backend, call.int("idUser"))).getAsJsonArray("ManagerCourses").objects().none { it.int("IdCourse") == idCourse })
                throw IllegalArgumentException("Nejste správcem tohoto hřiště")
            val course = list("Courses").objects().first { it.int("IdCourse") == idCourse }
            val range = call.string("dateFrom")!!.toLong() until call.string("dateTo")!!.toLong()
            val items = list("Reservations").objects().filter { it.int("CourseId") == idCourse }
            val home = { item: JsonObject ->
                list("Users").objects().any { profile(backend, it).int("IdGolfer") == item.int("IdGolfer") && profile(backend, it)["HomeClubName"]?.asString == course["Name"].asString }
            }
            val (homeItems, paid) = items.filter { it["StartTime"].asLong in range }.partition(home)
            val fees = paid.sumOf { item -> list("CourseResources").objects().first { it.int("IdDevice") == item.int("IdResource") }["Price"].asInt }
            val now = System.currentTimeMillis() / 1000
            Backend.ok(JsonObject().apply {
                addProperty("DisCntGpHomeGolfer", homeItems.size)
                addProperty("DisCntGpPaidGolfer", paid.size)
                addProperty("DisSumGpSales", fees)
                addProperty("DisSumSales", fees)
                if (call.string("includeActual") == "true") addProperty("ActualCntGolferOnCourse", items.count { it["StartTime"].asLong in now - 4 * 3600..now })
            })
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

    private fun wallet(backend: Backend, idGolfer: Int?): JsonObject =
        backend.list("Wallets").objects().firstOrNull { it.int("IdGolfer") == idGolfer }
            ?: JsonObject().apply { addProperty("IdGolfer", idGolfer) }.also { backend.list("Wallets").add(it) }

    private fun identities(user: JsonObject): JsonArray = user.getAsJsonArray("ExternalIdentities") ?: JsonArray().also { user.add("ExternalIdentities", it) }

    private fun pair(user: JsonObject, type: String?, email: String) {
        val list = identities(user)
        if (list.objects().none { it["Type"].asString == type }) list.add(JsonObject().apply { addProperty("Type", type); addProperty("Email", email) })
    }

    private fun loginData(backend: Backend, user: JsonObject) = Backend.ok(JsonObject().apply {
        add("Profile", profile(backend, user))
        add("ExternalIdentities", identities(user))
    })

    /** A new account: the next user id and a golfer id no golfer of the seed has, user name = e-mail. */
    private fun newUser(backend: Backend, firstName: String, name: String, email: String, password: String?): JsonObject {
        val users = backend.list("Users").objects()
        val golfers = users.map { profile(backend, it) } + backend.list("Golfers").objects() + backend.list("FederationMembers").objects()
        val profile = JsonObject().apply {
            addProperty("IdUser", (users.maxOfOrNull { profile(backend, it).int("IdUser")!! } ?: 500) + 1)
            addProperty("IdGolfer", (golfers.maxOfOrNull { it.int("IdGolfer")!! } ?: 7000) + 1)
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
