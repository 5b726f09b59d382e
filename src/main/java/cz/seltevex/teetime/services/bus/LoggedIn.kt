package cz.seltevex.teetime.services.bus

import cz.seltevex.teetime.model.Profile

/**
 * Posted once a user has logged in; carries the new profile.
 */
class LoggedIn(val profile: Profile) : AppEvent()
