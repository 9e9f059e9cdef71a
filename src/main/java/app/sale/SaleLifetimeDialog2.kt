/*
 * Declares SaleLifetimeDialog2 as a plain subclass of SubViewModel.
 */
package app.sale

import app.subscription.dialog.SubViewModel

class SaleLifetimeDialog2 : SubViewModel()
