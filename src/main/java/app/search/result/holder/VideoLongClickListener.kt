package app.search.result.holder

/** The long press of a video row (see RowLongClickListener). */
typealias VideoLongClickListener = RowLongClickListener
