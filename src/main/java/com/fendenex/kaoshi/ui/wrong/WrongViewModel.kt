/*
 * Empty ViewModel for the wrong-answer screen, with no state or methods.
 */
package com.fendenex.kaoshi.ui.wrong

import androidx.lifecycle.ViewModel

class WrongViewModel : ViewModel() {
}
