/*
 * Builds argument-free navigation directions out of the home screen. Each static method wraps one
 * R.id action in a new ActionOnlyNavDirections for a NavController to navigate with.
 */
package com.fendenex.kaoshi.ui.home;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fendenex.kaoshi.R;

public class HomeFragmentDirections {
    /**
     * The private constructor leaves only the static factories to use.
     */
    private HomeFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionHomeFragmentToAnswerFragment() {
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_answerFragment);
    }

    @NonNull
    public static NavDirections actionHomeFragmentToWrongFragment() {
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_wrongFragment);
    }
}
