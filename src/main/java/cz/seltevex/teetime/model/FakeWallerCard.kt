package cz.seltevex.teetime.model

/**
 * Placeholder for a card type the user may pair but has no card of yet.
 */
class FakeWallerCard(cardType: WalletCardType, id: Int, name: String) : WalletCard(id = id, name = name, type = cardType)
