/*
 * Matches plans by id, and for a same-id plan that changed it returns payload 1 if its selection
 * flipped, or null for a full rebind.
 */
package payment.adapter

import model.Plan

import androidx.recyclerview.widget.DiffUtil

class PaymentItemDiffCallback : DiffUtil.ItemCallback<Plan>() {
    override fun areItemsTheSame(oldItem: Plan, newItem: Plan): Boolean {
        return newItem.id == oldItem.id
    }

    override fun areContentsTheSame(oldItem: Plan, newItem: Plan): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: Plan, newItem: Plan): Any? {
        return if (oldItem.isSelected != newItem.isSelected) 1 else null
    }
}
