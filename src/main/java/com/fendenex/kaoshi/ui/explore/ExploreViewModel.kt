/*
 * Declares a ViewModel for the explore screen that holds no state and has no members.
 */
package com.fendenex.kaoshi.ui.explore

import androidx.lifecycle.ViewModel

class ExploreViewModel : ViewModel() {
}
