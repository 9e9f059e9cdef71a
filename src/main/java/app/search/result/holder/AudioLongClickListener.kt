package app.search.result.holder

/** The long press of an audio row (see RowLongClickListener). */
typealias AudioLongClickListener = RowLongClickListener
