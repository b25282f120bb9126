/*
 * Drives the home screen: it shows a month-based countdown, wires buttons to the answer and wrong
 * screens, and fills a two-tab pager when the view model's administrative map arrives. The adapter
 * reads the fragments list, so initialViewPager must assign that list before it attaches the
 * adapter. View model callbacks either open a section dialog or navigate to the answer screen with
 * a pid list.
 */
package com.fendenex.kaoshi.ui.home

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.fendenex.kaoshi.R
import com.fendenex.kaoshi.base.BaseFragment
import com.fendenex.kaoshi.db.entity.TopicChapter
import com.fendenex.kaoshi.ui.home.page.ChapterFragment
import com.fendenex.kaoshi.ui.home.page.Section
import com.fendenex.kaoshi.ui.home.page.SectionDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Calendar

class HomeFragment : BaseFragment() {

    private val model: HomeViewModel by lazy {
        getViewModel()
    }
    private val examTime = "2020/10"
    private lateinit var fragments: List<ChapterFragment>
    val titles = arrayListOf("行政能力", "公共基础")
    /**
     * Built on first access. getItem and getCount read the lateinit fragments list, so using the
     * adapter before initialViewPager assigns that list throws.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED.
     */
    private val pagerAdapter: FragmentPagerAdapter by lazy {
        object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

            /**
             * Positions line up with fragments, so titles must keep the same order and count as
             * that list.
             */
            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }
        }
    }

    override fun initialView() {

        // Opens the answer screen with one random pid from 1 to 30, under the same pids key that
        // the question callback uses.
        requireView().findViewById<TextView>(R.id.dayTestTv).setOnClickListener {
            findNavController().navigate(
                R.id.action_homeFragment_to_answerFragment,
                bundleOf("pids" to arrayListOf<Int>((1..30).random()))
            )
        }

        val cal = Calendar.getInstance()
        val target = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        // Calendar months are zero-based, so NOVEMBER is index 10. The day of month set here plays
        // no part in the count.
        target.set(2020, Calendar.NOVEMBER, 15)
        // Rough countdown: whole months until the target date, counted as 30 days each
        val month = if (target.get(Calendar.YEAR) != cal.get(Calendar.YEAR))

            // Example: current month index 11, target index 10 next year gives 12 - 11 + 10 = 11,
            // shown as 330天; a target in a past year gives a negative count.
            12 * (target.get(Calendar.YEAR) - cal.get(Calendar.YEAR)) - cal.get(Calendar.MONTH) + target.get(Calendar.MONTH) else
            target.get(Calendar.MONTH) - cal.get(Calendar.MONTH)
        // Same-year example: a current month index of 8 gives 10 - 8 = 2 months, shown as 60天.
        requireView().findViewById<TextView>(R.id.timeTextView).text = "${month * 30}天"

        requireView().findViewById<TextView>(R.id.wrongTv).setOnClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_wrongFragment)
        }
    }

    override fun initialSubscribe() {

        // Bound to viewLifecycleOwner so the observer stops with the view; each emission rebuilds
        // the pages.
        model.administrative.observe(viewLifecycleOwner) {
            initialViewPager(it)
        }

        model.sectionCallback {
            showDialogFragment(it)
        }

        model.questionCallback {
            findNavController().navigate(R.id.action_homeFragment_to_answerFragment, bundleOf("pids" to it))
        }
    }

    private fun initialViewPager(mapDatas: Map<String, List<TopicChapter>>) {
        // getValue throws NoSuchElementException if either key is missing from the map.
        fragments = arrayListOf(
            ChapterFragment(mapDatas.getValue("行政能力")),
            ChapterFragment(mapDatas.getValue("公共基础知识"))
        )
        // setupWithViewPager takes the tab labels from the adapter's getPageTitle.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter
        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
    }

    private fun showDialogFragment(sections: List<Section>) {
        val dialog = SectionDialog(sections)
        dialog.show(childFragmentManager, null)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_home
    }
}
