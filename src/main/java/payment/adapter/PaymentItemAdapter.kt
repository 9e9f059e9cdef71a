/*
 * Shows a list of purchase plans in a RecyclerView, with the weekly trial drawn in its own style.
 * Rows are diffed by PaymentItemDiffCallback. A full bind sets every field, while payload 1 from
 * that callback rebinds only the selection controls and background. Row taps go through
 * PaymentItemClickListener, built from the holder and item, and each holder is created with the
 * adapter's listener.
 */
package payment.adapter

import model.Plan
import model.PlanType

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemSortBinding as SplashPaymentSelectItemBinding
import app.plan.PaymentItemClickListener
import app.plan.PlanViewHolder

import com.facebook.appevents.k_2
import com.snapmate.tiktokdownloadernowatermark.R

/**
 * listener receives the tapped Plan and is handed to every PlanViewHolder at creation.
 */
class PaymentItemAdapter(
    val listener: (Plan) -> Unit
) : ListAdapter<Plan, RecyclerView.ViewHolder>(
    PaymentItemDiffCallback()
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is PlanViewHolder -> {
                val binding = holder.binding
                // Only WEEKLY_TRIAL counts as the free plan, and it switches which title block,
                // radio and text color are used.
                val isFreePlan = item.type == PlanType.WEEKLY_TRIAL

                k_2.e(binding.rbSelect, isFreePlan)
                binding.rbSelect.setChecked(item.isSelected)
                k_2.f(binding.rbSelectHighlight, isFreePlan)
                binding.rbSelectHighlight.setChecked(isFreePlan && item.isSelected)

                k_2.f(binding.freeTitleTxt, isFreePlan)
                k_2.f(binding.title, !isFreePlan)
                k_2.f(binding.price, !isFreePlan)
                k_2.f(binding.subTitle, !isFreePlan)
                binding.rootBtn.setBackgroundResource(holder.getMSelectDrawable(item))
                binding.freeTitleTxt.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.root.context,
                        if (isFreePlan) R.color.splash_text_button_color else R.color.splash_item_content_color
                    )
                )

                binding.freeTitleTxt.text = item.title
                binding.freeDescriptionTxt.text = item.description

                binding.title.text = item.title
                binding.price.text = item.price
                binding.subTitle.text = item.description

                k_2.f(binding.bestOfferTxt, item.isBestOffer)
                k_2.f(binding.selectImg, item.isSelected)

                // Called through k_2.d, unlike the rows around it, with a flag that is true for an
                // empty description or the trial plan.
                k_2.d(binding.subTitle, item.description.isEmpty() || isFreePlan)
                k_2.f(binding.freeDescriptionTxt, isFreePlan)
                k_2.f(binding.recommendTxt, item.isRecommended)

                // A new click listener is set on each bind so it holds the item bound at this
                // position.
                binding.rootBtn.setOnClickListener(
                    PaymentItemClickListener(
                        holder,
                        item
                    )
                )
            }

            else -> throw IllegalArgumentException("not support type holder")
        }
    }

    /**
     * Every row uses the same inflated binding and PlanViewHolder, whatever viewType is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SplashPaymentSelectItemBinding.inflate(LayoutInflater.from(parent.context), null, false)
        return PlanViewHolder(
            binding,
            listener
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = getItem(position)
        // No payloads means a full bind through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is inspected, and only the Int 1 acts, so any other payload
            // leaves the row unchanged.
            when (payloads.first()) {
                is Int -> {
                    // Payload 1: only the selection state changed
                    if ((payloads.first() as Int) == 1) {
                        if (holder is PlanViewHolder) {
                            val binding = holder.binding
                            val isFreePlan = item.type == PlanType.WEEKLY_TRIAL

                            k_2.e(binding.rbSelect, isFreePlan)
                            binding.rbSelect.setChecked(item.isSelected)
                            k_2.f(binding.rbSelectHighlight, isFreePlan)
                            binding.rbSelectHighlight.setChecked(isFreePlan && item.isSelected)
                            k_2.f(binding.selectImg, item.isSelected && !isFreePlan)
                            // The background drawable is recomputed from the item in this partial
                            // path too.
                            binding.rootBtn.setBackgroundResource(holder.getMSelectDrawable(item))
                        }
                    }
                }
            }
        }
    }
}
