/*
 * Holds the user's purchased products as LiveData and derives one active product and a NORMAL,
 * NO_ADS or PREMIUM state from them. The constructor builds a chain: the list maps to a chosen
 * SubscriptionInfo, which SubscriptionStateMapper turns into a state, which maps to a Boolean that
 * is true for any paid state. The list is seeded by parsing the JSON array in
 * AppSettings.accountInfo and filtering it through selectSubscriptions. The is... queries read
 * state.value, which stays current only because the constructor observes state forever.
 */
package billing2

import android.util.Log
import androidx.activity.n_2
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.billing.SubscriptionInfo
import app.review.AppSettings
import org.json.JSONArray
import org.json.JSONObject
import util.Utils

class SubscriptionManager {
    /**
     * The one writable source; each new list posted here recomputes subscriptionInfo, state and
     * liveData in turn.
     */
    @JvmField val subscriptionList: MutableLiveData<List<SubscriptionInfo>>
    /**
     * The same object as subscriptionList, exposed with the read-only type.
     */
    @JvmField val subscriptionListSource: LiveData<List<SubscriptionInfo>>
    @JvmField val subscriptionInfo: LiveData<SubscriptionInfo?>
    @JvmField val state: LiveData<SubscriptionState>

    /**
     * These four getters return the field objects themselves, so observers of either name see
     * identical values.
     */
    val accounts: MutableLiveData<List<SubscriptionInfo>> get() = subscriptionList
    val currentSubscription: LiveData<SubscriptionInfo?> get() = subscriptionInfo
    val subscriptionState: LiveData<SubscriptionState> get() = state
    val accountStatus: LiveData<SubscriptionState> get() = state
    /**
     * True when state is NO_ADS or PREMIUM.
     */
    val liveData: LiveData<Boolean>

    constructor() {
        subscriptionList = MutableLiveData<List<SubscriptionInfo>>(emptyList())
        subscriptionListSource = subscriptionList

        subscriptionInfo = subscriptionListSource.map { subscriptions ->

            Log.d("SamLee", "LiveData subscriptionInfo: "+ Utils.toJson(subscriptions))
            // An empty list yields null, which the mapper turns into NORMAL.
            if (subscriptions.isEmpty()) return@map null
            val premiumSub = subscriptions.firstOrNull { it.productId == "snaptok_lifetime_premium" || it.productId == "snaptok_lifetime_premium_saleoff" }
            if (premiumSub != null) {
                return@map premiumSub
            }

            // Substring match, so any id containing either fragment qualifies, and the first one
            // in list order wins.
            val subSub = subscriptions.firstOrNull { it.productId.contains("subcription") || it.productId.contains("subscription_snaptok") }
            if (subSub != null) {
                return@map subSub
            }

            // Fallback. For example, a list holding only a no-ads product returns that product.
            subscriptions.firstOrNull()
        }

        state = subscriptionInfo.map(SubscriptionStateMapper()::apply)
        liveData = state.map { it != SubscriptionState.NORMAL }

        // Runs after the map chain is built, so the derived values follow this first list; setting
        // value directly requires the main thread.
        subscriptionList.value = AppSettings.accountInfo.parseSubscriptions()
        // Keeps the derived state active without a lifecycle owner
        state.observeForever {  }
    }

    /**
     * Parses a stored JSON string with the same filtering, so at most two entries come back.
     */
    fun getSavedData(json: String): List<SubscriptionInfo> = json.parseSubscriptions()

    /**
     * Only filters the given list; it does not combine it with the current subscriptionList.
     */
    fun mergeAccounts(accounts: List<SubscriptionInfo>): List<SubscriptionInfo> = selectSubscriptions(accounts)

    /**
     * Each array element is fetched with getString and then parsed as a JSON object; missing keys
     * fall back to the defaults below: empty string, false, 0 or -1.
     */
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

    /**
     * Returns at most two entries: the first no-ads product, then either the lifetime premium
     * product or one matching subscription. For example, [sub_x, snaptok_no_ads,
     * snaptok_lifetime_premium] gives [snaptok_no_ads, snaptok_lifetime_premium], from which
     * subscriptionInfo then picks the premium one.
     */
    fun selectSubscriptions(subscriptions: List<SubscriptionInfo>): List<SubscriptionInfo> {
        val result = mutableListOf<SubscriptionInfo>()

        // 1. Tìm gói premium lifetime
        val premiumSub = subscriptions.firstOrNull { it.productId == "snaptok_lifetime_premium" || it.productId == "snaptok_lifetime_premium_saleoff"}

        // 2. Tìm gói loại bỏ quảng cáo
        val noAdsSub = subscriptions.firstOrNull { it.productId == "snaptok_no_ads" || it.productId == "snaptok_no_ads_saleoff" }
        if (noAdsSub != null) result.add(noAdsSub)

        // 3. Tìm các gói subscription
        val subFilter = subscriptions.filter { it.productId.contains("subcription") || it.productId.contains("subscription_snaptok") }
        // A subscription is skipped only when n_2.q returns true and expiryTime is set; entries
        // whose expiryTime is -1 are always kept.
        val subSub = subFilter.firstOrNull{!(n_2.q(it) && it.expiryTime != -1L)}
        Log.d("SamLee", "findSubscriptions: $subSub")

        // Thêm vào kết quả
        if (premiumSub != null) {
            // Premium takes precedence, so a matching subscription is dropped whenever a lifetime
            // product exists.
            result.add(premiumSub)
        } else if (subSub != null) {
            result.add(subSub)
        }

        return result

    }

    /**
     * Needs both the PREMIUM state and a chosen product whose type is "inapp".
     */
    fun isPremiumInApp(): Boolean = state.value == SubscriptionState.PREMIUM && subscriptionInfo.value?.productType == "inapp"
    fun isPremium(): Boolean = state.value == SubscriptionState.PREMIUM
    fun isProSubscription(): Boolean = isPremium()
    fun isSubscribed(): Boolean = isPremium()
    fun isPaid(): Boolean = state.value != SubscriptionState.NORMAL
    /**
     * isPremium is checked before isNoAds, so a product with both flags maps to PREMIUM; null
     * input maps to NORMAL.
     */
    class SubscriptionStateMapper : Function<SubscriptionInfo?, SubscriptionState> {
        override fun apply(input: SubscriptionInfo?): SubscriptionState {
            var subScriptionState = SubscriptionState.NORMAL
            val subsInfo = input
            if (subsInfo != null) {
                Log.d("SamLee", "subscriptionState subsInfo:" + subsInfo +" ")
                if (subsInfo.isPremium) {subScriptionState = SubscriptionState.PREMIUM }
                else if (subsInfo.isNoAds)  {subScriptionState = SubscriptionState.NO_ADS}

            }
            return subScriptionState
        }
    }
}
