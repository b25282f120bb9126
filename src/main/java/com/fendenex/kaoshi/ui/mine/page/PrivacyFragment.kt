/*
 * Screen that shows the privacy layout and adds no behaviour.
 */
package com.fendenex.kaoshi.ui.mine.page

import com.fendenex.kaoshi.R
import com.fendenex.kaoshi.base.BaseFragment

class PrivacyFragment : BaseFragment() {

    override fun getLayout(): Int = R.layout.fragment_privacy
}
