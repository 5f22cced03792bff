/*
 * Registers a Koin module: each ViewModelPremium request builds a new view model that receives the
 * one shared RepositoryPremium created from the app Context.
 */
package com.JalvaBex.bengalivoicekeyboard

import android.content.Context
import com.JalvaBex.bengalivoicekeyboard.billingNew.RepositoryPremium
import com.JalvaBex.bengalivoicekeyboard.billingNew.ViewModelPremium
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModule {
    val getModule = module {
        // View Models
        viewModel { ViewModelPremium(get()) }

        // Repositories
        single { RepositoryPremium(get<Context>()) }
    }
}
