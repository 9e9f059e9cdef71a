/*
 * Expands or collapses a tutorial row when its root view is tapped. onClick stores the current
 * animIndex under TUTORIAL_EXPAND, animates the height, then flips animIndex. tutorialView is
 * lateinit, so it must be assigned before the first tap or the access throws.
 */
package app.downloads

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.TutorialBaseBinding2
import expand.animation.ExpandToggle
import prefs.AppPrefs

class TutorialViewHolder(val binding: TutorialBaseBinding2) : RecyclerView.ViewHolder(binding.root), View.OnClickListener
{
  lateinit var tutorialView: ExpandToggle

  init
  {
    binding.root.setOnClickListener(this)
    // The content view has its own listener, so taps on it are handled there and not by onClick.
    binding.tutorialContent.setOnClickListener(TutorialContentClickListener)
  }

  override fun onClick(v: View)
  {
    if (v == binding.root)
    {
      tutorialView.animIndex.let()
      {
        // The value saved is the one before the flip: animIndex false stores false, then becomes
        // true.
        AppPrefs.sharedPreferences.edit().putBoolean("TUTORIAL_EXPAND", it).apply()
        tutorialView.animateHeight()
        tutorialView.animIndex = !tutorialView.animIndex
      }
    }
  }

  companion object
}
