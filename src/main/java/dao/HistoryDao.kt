package dao

/** The DAO of the history table (history_table). */
interface HistoryDao
