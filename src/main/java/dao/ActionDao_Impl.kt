package dao

import androidx.room.RoomDatabase

/** What Room generates for [ActionDao]. */
class ActionDao_Impl(private val __db: RoomDatabase) : ActionDao
