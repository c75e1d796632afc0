// Stand-in for the billing SDK (not available): answers unpaid; only a test's own call sets VIP.
package com.tools.pay

object PaySdk {
    private var vip = false

    fun isVip(): Boolean = vip

    fun isPayAvailable(): Boolean = false

    internal fun setVipForTest(value: Boolean) {
        vip = value
    }
}
