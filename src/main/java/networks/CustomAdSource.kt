package networks

import mediation.AdMediator

/**
 * An ad source of the mediator MainActivity sets up: its ad unit id and an optional label.
 */
class CustomAdSource(val unitId: String, val mediator: AdMediator) {
    var label: String? = null
}
