/*
 * Screen that shows the about layout and adds no behaviour.
 */
package com.fendenex.kaoshi.ui.mine.page

import com.fendenex.kaoshi.R
import com.fendenex.kaoshi.base.BaseFragment

class AboutFragment : BaseFragment() {

    override fun getLayout(): Int = R.layout.fragment_about

}
