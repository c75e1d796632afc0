// Stand-in for the billing SDK's product description (not available).
package sku

class SkuInfo(val periodType: Int, val periodDays: Int)
