// Stand-in for a vendor SDK's switch (not available): always off.
package vendor

object VendorCheck {
    fun isEnabled(): Boolean = false
}
