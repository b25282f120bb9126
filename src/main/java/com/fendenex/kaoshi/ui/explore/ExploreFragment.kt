/*
 * Supplies the explore screen's layout to BaseFragment and adds no behavior of its own.
 */
package com.fendenex.kaoshi.ui.explore

import com.fendenex.kaoshi.R
import com.fendenex.kaoshi.base.BaseFragment

class ExploreFragment : BaseFragment() {

    override fun getLayout(): Int {
        return R.layout.fragment_explore
    }

}
