package billing2

import android.util.Log
import androidx.activity.n_2
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.billing.SubscriptionInfo
import app.review.AppSettings
import java.util.Collections
import java.util.concurrent.ConcurrentMap
import keys.ByteArrayKey
import keys.KeyEntry
import keys.KeyMetadata
import org.json.JSONArray
import org.json.JSONObject
import util.Utils

class SubscriptionManager {
    @JvmField val subscriptionList: Any?
    @JvmField val subscriptionListSource: Any?
    @JvmField val subscriptionInfo: Any?
    @JvmField val state: Any?

    constructor() {
        subscriptionList = MutableLiveData<List<SubscriptionInfo>>(emptyList())
        subscriptionListSource = subscriptionList

        subscriptionInfo = Transformations.a(subscriptionListSource as LiveData<List<SubscriptionInfo>>) { subscriptions ->

            Log.d("SamLee", "LiveData subscriptionInfo: "+ Utils.serializePurchases(subscriptions))
            if (subscriptions.isEmpty()) return@a null
            val premiumSub = subscriptions.firstOrNull { it.productId == "snaptok_lifetime_premium" || it.productId == "snaptok_lifetime_premium_saleoff" }
            if (premiumSub != null) {
                return@a premiumSub
            }

            val subSub = subscriptions.firstOrNull { it.productId.contains("subcription") || it.productId.contains("subscription_snaptok") }
            if (subSub != null) {
                return@a subSub
            }

            subscriptions.firstOrNull()
        }

        state = Transformations.a(subscriptionInfo as LiveData<Any?>, SubscriptionStateMapper())

        (subscriptionListSource as MutableLiveData<List<SubscriptionInfo>>).k(AppSettings.getAccountInfo().parseSubscriptions())
        // Keeps the derived state active without a lifecycle owner
        (state as LiveData<Any>).g {  }
    }

    constructor(entries: ConcurrentMap<*, *>?, keyEntry: KeyEntry?, metadata: KeyMetadata?, entryClass: Class<*>?) {
        subscriptionList = entries
        subscriptionListSource = keyEntry
        subscriptionInfo = entryClass
        state = metadata
    }

    fun String.parseSubscriptions(): List<SubscriptionInfo> {
        val subscriptions = mutableListOf<SubscriptionInfo>()
        val jsonArray = JSONArray(this)
        for (i in 0 until jsonArray.length()) {
            val json = jsonArray.getString(i)
            val jsonObject = JSONObject(json)
            val productId = jsonObject.optString("productId", "")
            val productType = jsonObject.optString("productType", "")
            val isAutoRenewal = jsonObject.optBoolean("isAutoRenewal", false)
            val purchaseState = jsonObject.optInt("purchaseState", 0)
            val purchaseTime = jsonObject.optLong("purchaseTime", -1)
            val expiryTime = jsonObject.optLong("expiryTime", -1)
            val billingPeriod = jsonObject.optString("billingPeriod", "")
            val formattedPrice = jsonObject.optString("formattedPrice", "")
            val priceAmountMicros = jsonObject.optLong("priceAmountMicros", -1)
            val isPremium = jsonObject.optBoolean("isPremium", false)
            val isNoAds = jsonObject.optBoolean("isNoAds", false)

            subscriptions.add(SubscriptionInfo(
                productId,
                productType,
                isAutoRenewal,
                purchaseState,
                purchaseTime,
                expiryTime,
                billingPeriod,
                formattedPrice,
                priceAmountMicros,
                isPremium,
                isNoAds
            ))
        }
        return selectSubscriptions(subscriptions)
    }

    fun selectSubscriptions(subscriptions: List<SubscriptionInfo>): List<SubscriptionInfo> {
        val result = mutableListOf<SubscriptionInfo>()

        // 1. Tìm gói premium lifetime
        val premiumSub = subscriptions.firstOrNull { it.productId == "snaptok_lifetime_premium" || it.productId == "snaptok_lifetime_premium_saleoff"}

        // 2. Tìm gói loại bỏ quảng cáo
        val noAdsSub = subscriptions.firstOrNull { it.productId == "snaptok_no_ads" || it.productId == "snaptok_no_ads_saleoff" }
        if (noAdsSub != null) result.add(noAdsSub)

        // 3. Tìm các gói subscription
        val subFilter = subscriptions.filter { it.productId.contains("subcription") || it.productId.contains("subscription_snaptok") }
        val subSub = subFilter.firstOrNull{!(n_2.q(it) && it.expiryTime != -1L)}
        Log.d("SamLee", "findSubscriptions: $subSub")

        // Thêm vào kết quả
        if (premiumSub != null) {
            result.add(premiumSub)
        } else if (subSub != null) {
            result.add(subSub)
        }

        return result

    }

    fun getSubscriptionsByKey(key: ByteArray): List<*> =
        (subscriptionList as ConcurrentMap<Any, List<*>>)[ByteArrayKey(key)] ?: Collections.emptyList<Any>()

    fun hasSubscriptions(): Boolean = (state as KeyMetadata).entries.isNotEmpty()
    fun isPremiumInApp(): Boolean = (state as LiveData<*>).value == SubscriptionState.PREMIUM && ((subscriptionInfo as LiveData<*>).value as SubscriptionInfo?)?.productType == "inapp"
    fun isPremium(): Boolean = (state as LiveData<*>).value == SubscriptionState.PREMIUM
    fun isPaid(): Boolean = (state as LiveData<*>).value != SubscriptionState.NORMAL
    fun getAllSubscriptions(): Collection<*> = (subscriptionList as ConcurrentMap<*, *>).values
    class SubscriptionStateMapper : Function<Any?, Any> {
        override fun apply(input: Any?): Any {
            var subScriptionState = SubscriptionState.NORMAL
            val subsInfo = input as SubscriptionInfo?
            if (subsInfo != null) {
                Log.d("SamLee", "subscriptionState subsInfo:" + subsInfo +" ")
                if (subsInfo.isPremium) {subScriptionState = SubscriptionState.PREMIUM }
                else if (subsInfo.isNoAds)  {subScriptionState = SubscriptionState.NO_ADS}

            }
            return subScriptionState
        }
    }
}
