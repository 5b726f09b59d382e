/*
 * Keeps the user's friends as `Golfer` rows in a Room table and answers favorite-status questions
 * about them. None of these calls suspend, so each database call blocks the thread that makes it.
 * Adding or removing a friend also launches an action on the main thread.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.data.dao.FriendDao
import cz.seltevex.teetime.model.FavoriteStatus
import cz.seltevex.teetime.model.Golfer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FriendsProvider
{
    val database: FriendDao = DatabaseProvider.database.friendDao


    fun getFavorites(): List<Golfer> = database.getAll()?.sortedBy { it.name } ?: listOf()
    // Without `@JvmName`, this property's JVM getter would be named `getFavorites` and would clash
    // with the function above.
    val favorites: List<Golfer> @JvmName("favoritesList") get() = getFavorites()

    fun setFavorites(value: List<Golfer>)  {
            // This is the blocking form of the transaction: clearing and inserting commit
            // together.
            DatabaseProvider.database.runInTransaction {
                database.clear()
                database.insertAll(value)
            }

    }

    fun removeFavorite(idGolfer: Int)  {
        database.delete(idGolfer)
        CoroutineScope(Dispatchers.Main).launch(block = removeFavoriteAction())
    }

    fun addFavorite(course: Golfer) {
            database.insert(course)
            CoroutineScope(Dispatchers.Main).launch(block = addFavoriteAction())

    }

    fun isMyFavorite(idFriend: Int): Boolean {
        val tmp = database.get(idFriend)
        // Both MYFAVORITE and MUTUAL count as a favorite. An unknown id gives null, which compares
        // unequal, so the result is false.
        return tmp?.favoriteStatus == FavoriteStatus.MYFAVORITE || tmp?.favoriteStatus == FavoriteStatus.MUTUAL

    }

    fun isMutualFriend(idFriend: Int): Boolean {
        val tmp = database.get(idFriend)
        return tmp?.favoriteStatus == FavoriteStatus.MUTUAL

    }

}
