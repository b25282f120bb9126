/*
 * Builds the app-wide object graph at start-up: onCreate initialises Paper storage, then starts
 * Koin with one module. That module holds the database, a Retrofit client for the base_url string
 * resource with a Gson converter, the UserApi and VideoService interfaces created from that
 * client, and four view models.
 */
package com.fendenex.kaoshi

import android.app.Application
import com.fendenex.kaoshi.api.VideoService
import com.fendenex.kaoshi.db.AppDatabase
import com.fendenex.kaoshi.subscription.api.UserApi
import com.fendenex.kaoshi.subscription.ui.register.RegisterViewModel
import com.fendenex.kaoshi.ui.answer.AnswerViewModel
import com.fendenex.kaoshi.ui.home.HomeViewModel
import com.fendenex.kaoshi.ui.hot.HotViewModel
import io.paperdb.Paper
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class App : Application() {

    private val appModule = module {
        single { AppDatabase.getInstance(androidContext()) }
        single {
            Retrofit.Builder()
                .baseUrl(androidContext().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        single { get<Retrofit>().create(UserApi::class.java) }
        single { get<Retrofit>().create(VideoService::class.java) }
        // Each get() is resolved by the constructor parameter's type from the definitions above;
        // the tests build HomeViewModel and AnswerViewModel directly with the AppDatabase.
        viewModel { HomeViewModel(get()) }
        viewModel { HotViewModel(get()) }
        viewModel { AnswerViewModel(get()) }
        viewModel { RegisterViewModel(get()) }
    }

    override fun onCreate() {
        super.onCreate()
        Paper.init(this)
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }
}
