package cz.seltevex.teetime.services.bus

/**
 * Carries the payment token taken from a successful Google Pay result.
 */
class GooglePayTokenReceived(val token: String) : AppEvent()
