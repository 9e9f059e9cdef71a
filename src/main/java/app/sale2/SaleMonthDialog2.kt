/*
 * Declares SaleMonthDialog2 as a SubViewModel subclass with no members.
 */
package app.sale2

import app.subscription.dialog.SubViewModel

class SaleMonthDialog2 : SubViewModel()
