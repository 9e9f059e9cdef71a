package app.home

import androidx.lifecycle.Observer

/**
 * Takes the link handed over by the main screen (shared text or a copied link) into the home
 * tab's link input and catches it.
 */
class ScreenObserver(private val fragment: HomeFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (value.isNullOrEmpty()) return
        fragment.homeViewModel.lastUrl = value
        fragment.homeViewModel.onUrlChanged(value)
        // Taken once: the home view made again (back from the slides screen) must not catch it again.
        fragment.mainViewModel.linkInput.value = null
    }
}
