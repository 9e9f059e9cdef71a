package app.plan

import android.view.View
import model.Plan

/**
 * Click on a row of the plan list: hands the row's plan to the holder's listener.
 */
class PaymentItemClickListener(private val holder: PlanViewHolder, private val item: Plan) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.listener(item)
    }
}
