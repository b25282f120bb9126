/*
 * Shows one module's sections in a dialog, lets the user tick some, and starts answering from
 * them. The sections come from arguments. onViewCreated subscribes to the shared model's rate
 * data, fills the title and list, and then asks the model for the first section's chapter rate.
 * Pressing begin collects the begin values of the checked sections, closes the dialog and passes
 * them to the model.
 */
package com.fendenex.kaoshi.ui.home.page

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fendenex.kaoshi.BR
import com.fendenex.kaoshi.R
import com.fendenex.kaoshi.recycler.LineItemDecoration
import com.fendenex.kaoshi.recycler.deployAdapter
import com.fendenex.kaoshi.ui.home.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The sections are kept in arguments and the model is the parent HomeFragment's, so a recreated
 * dialog keeps both, checks included.
 */
class SectionDialog() : DialogFragment() {

    constructor(sections: List<Section>) : this() {
        // The list is copied into an ArrayList so that bundleOf gets a Serializable value.
        arguments = bundleOf("sections" to ArrayList(sections))
    }

    @Suppress("UNCHECKED_CAST")
    private val sections by lazy { requireArguments().getSerializable("sections") as List<Section> }

    private val model: HomeViewModel by lazy { requireParentFragment().getViewModel() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the default window background so only the inflated layout shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_fragment_section, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subscribes first so that the rate requested below fills the three text views.
        initialSub()
        // first() throws on an empty list, so the dialog needs at least one section, and only the
        // first section's module name and chapterId are used.
        requireView().findViewById<TextView>(R.id.titleTv).text = sections.first().moduleName
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(LineItemDecoration(24, 1))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).deployAdapter(R.layout.item_dialog_section, BR.section) {
            setDataList(sections.toMutableList())
        }
        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener {
            dialog?.cancel()
        }
        requireView().findViewById<ImageView>(R.id.beginButton).setOnClickListener {
            beginAnswer()
        }
        model.obtainRate(sections.first().chapterId)
    }

    private fun initialSub() {
        model.rateLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.completeRateTv).text = it.first
            requireView().findViewById<TextView>(R.id.rightRateTv).text = it.second
            requireView().findViewById<TextView>(R.id.timeTv).text = it.third
        }
    }

    private fun beginAnswer() {
        // Keeps list order: for example, checked sections with begin 0 and 20 give [0, 20].
        val beginChapter = sections.filter { it.isChecked }.map { it.begin }
        if (beginChapter.isEmpty()) {
            Toast.makeText(context, "未选择章节", Toast.LENGTH_SHORT).show()
        } else {
            // The model belongs to the parent fragment, so it still handles the request after this
            // dialog is gone.
            dismiss()
            model.obtainQuestions(beginChapter)
        }
    }
}
