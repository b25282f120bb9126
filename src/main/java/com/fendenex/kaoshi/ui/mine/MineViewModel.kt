/*
 * Declares an empty ViewModel for the mine screen; it holds no state.
 */
package com.fendenex.kaoshi.ui.mine

import androidx.lifecycle.ViewModel

class MineViewModel: ViewModel() {

}
