package com.fendenex.kaoshi.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Inflates getLayout(), then runs initialView() and initialSubscribe(), in that order, once the
 * view exists.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getLayout(): Int

    open fun initialView() {}

    open fun initialSubscribe() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initialView()
        initialSubscribe()
    }
}
