package app.extractor

/**
 * Outcome of catching a link: the post was read, the link is not one the catcher takes, or the
 * site could not be reached.
 */
enum class ResultKind {
    SUCCESS, NOT_SUPPORT, NETWORK_ERROR
}
