package cz.seltevex.teetime.services.internet.dto

/**
 * Answer to binding a push token to a device; the app reads nothing from it.
 */
class RegisterPushUserResponse
