/*
 * Holds a plan row's binding and click callback, and picks the background drawable to show for a
 * plan.
 */
package app.plan

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSortBinding
import model.Plan
import model.PlanType
import com.snapmate.tiktokdownloadernowatermark.R

class PlanViewHolder(val binding: ItemSortBinding, val listener: (Plan) -> Unit) : RecyclerView.ViewHolder(binding.root)
{
  fun getMSelectDrawable(plan: Plan): Int
  {
    val drawable: Int
    // A WEEKLY_TRIAL plan always gets the green background, even when selected; other plans get
    // the gray select or normal background according to plan.selected.
    drawable = if (plan.type == PlanType.WEEKLY_TRIAL)
    {
      R.drawable.limited_green_button_bg
    }
    else if (plan.selected)
    {
      R.drawable.splash_gray_button_select_bg
    }
    else
    {
      R.drawable.splash_gray_button_normal_bg
    }
    return drawable
  }

  companion object
}
