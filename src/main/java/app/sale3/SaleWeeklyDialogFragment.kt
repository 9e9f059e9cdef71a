package app.sale3

import app.subscription.dialog.SubViewModel

/**
 * Adds nothing to SubViewModel; all behaviour is inherited.
 */
class SaleWeeklyDialogFragment : SubViewModel()
