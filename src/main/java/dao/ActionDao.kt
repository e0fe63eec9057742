package dao

/**
 * The database's action DAO (ChronoDatabase.getActionDao). The actions of the cards are read and
 * written through CardDao.
 */
interface ActionDao
