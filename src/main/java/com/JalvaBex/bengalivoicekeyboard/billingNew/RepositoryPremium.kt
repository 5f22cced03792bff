package com.JalvaBex.bengalivoicekeyboard.billingNew

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Connects the billing client, stores the products of PremiumSkus and the owned ones in
 * BillingDbInstance, and starts purchases.
 */
class RepositoryPremium(context: Context) : PurchasesUpdatedListener, BillingClientStateListener {

    private val dao = BillingDbInstance.getInstance(context).skuDetailsDao()
    private val io = CoroutineScope(Dispatchers.IO)
    private val productDetails = ConcurrentHashMap<String, ProductDetails>()
    private val billingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this).enablePendingPurchases().build()

    val subSkuDetailsListLiveData = dao.getSubscriptionSkuDetails()

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        Log.d("billing", "setup: ${result.responseCode}")
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        val products = PremiumSkus.SUBS_SKUS.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS).build()
        }
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(products).build()
        ) { _, details ->
            io.launch {
                details.forEach { detail ->
                    productDetails[detail.productId] = detail
                    val phases = detail.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
                    val paid = phases?.lastOrNull()
                    val trial = phases?.firstOrNull { it.priceAmountMicros == 0L }
                    dao.insert(
                        Premium(
                            detail.productId, dao.getById(detail.productId)?.canPurchase ?: true,
                            paid?.formattedPrice, detail.title, detail.description,
                            trial?.let { parseDuration(it.billingPeriod) } ?: 0
                        )
                    )
                }
                queryPurchases()
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        Log.d("billing", "disconnected")
    }

    private fun queryPurchases() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { _, purchases -> handlePurchases(purchases) }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases)
        }
    }

    private fun handlePurchases(purchases: List<Purchase>) {
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
            io.launch { purchase.products.forEach { dao.update(it, false) } }
            if (!purchase.isAcknowledged) {
                billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                ) { Log.d("billing", "acknowledged: ${it.responseCode}") }
            }
        }
    }

    /**
     * False when billing has not reported this product (not connected or unknown).
     */
    fun launchBillingFlow(activity: Activity, sku: String): Boolean {
        val details = productDetails[sku] ?: return false
        val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return false
        val params = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details).setOfferToken(offerToken).build()
        return billingClient.launchBillingFlow(
            activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build()
        ).responseCode == BillingClient.BillingResponseCode.OK
    }
}
