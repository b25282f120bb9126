/*
 * Inflates activity_main, finds the NavHostFragment by id and connects its NavController to the
 * BottomNavigationView.
 */
package com.fendenex.kaoshi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Hosts the navigation graph; the bottom bar switches between the four top-level pages.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Selecting a bar item navigates to the destination with the same id, and the checked item
        // follows the current destination.
        findViewById<BottomNavigationView>(R.id.navView).setupWithNavController(host.navController)
    }
}
