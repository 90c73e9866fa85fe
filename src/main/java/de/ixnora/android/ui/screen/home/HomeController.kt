package de.ixnora.android.ui.screen.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import de.ixnora.android.databinding.HomeViewBinding
import de.ixnora.android.databinding.NavigationHeaderBinding

/** The home shell: a drawer with the navigation menu, and a content frame. */
class HomeController(args: Bundle? = null) : Controller(args) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val binding = HomeViewBinding.inflate(inflater, container, false)
        NavigationHeaderBinding.inflate(inflater, binding.navigationView, false).also {
            binding.navigationView.addHeaderView(it.root)
        }
        return binding.root
    }
}
