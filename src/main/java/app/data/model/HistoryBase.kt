/*
 * Sealed root type for history entries, which HistoryTimer extends.
 */
package app.data.model

sealed class HistoryBase
