package cz.seltevex.teetime.services.bus

/**
 * Posted when Google Pay was cancelled or ended with an error.
 */
class GooglePayFailed : AppEvent()
