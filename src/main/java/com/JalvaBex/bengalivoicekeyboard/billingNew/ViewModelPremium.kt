package com.JalvaBex.bengalivoicekeyboard.billingNew

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

class ViewModelPremium(private val repository: RepositoryPremium) : ViewModel() {

    val subSkuDetailsModelListLiveData: LiveData<List<Premium>> = repository.subSkuDetailsListLiveData

    fun buy(activity: Activity, sku: String): Boolean = repository.launchBillingFlow(activity, sku)
}
