package cz.seltevex.teetime.services.internet.dto

/**
 * The special note of a flight price; nothing in the app reads its content.
 */
class SpecialNote
