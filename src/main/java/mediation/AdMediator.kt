package mediation

/**
 * The ad sources MainActivity sets up (networks.*AdSource), tried in the order of sources;
 * kept in ads.manager.AdManager.mediator.
 */
class AdMediator {
    var sources: List<Any> = emptyList()
}
