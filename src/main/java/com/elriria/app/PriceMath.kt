/*
 * Computes money amounts for price lines: quantity times unit price, cut by the line's discount
 * mode, floored at zero, plus shipping, then rounded half up to two places; total adds those
 * rounded line amounts.
 */
package com.elriria.app

import java.math.BigDecimal
import java.math.RoundingMode

object PriceMath {

    private val HUNDRED = BigDecimal("100")
    private val TEN = BigDecimal("10")
    private const val SCALE = 2

    fun round2(value: BigDecimal): BigDecimal = value.setScale(SCALE, RoundingMode.HALF_UP)

    fun lineSubtotal(line: PriceLine): BigDecimal {
        val qty = line.quantity.coerceAtLeast(BigDecimal.ZERO)
        val unit = line.unitPrice.coerceAtLeast(BigDecimal.ZERO)
        var subtotal = unit.multiply(qty)
        when (line.discountMode) {
            DiscountMode.NONE -> {}
            DiscountMode.AMOUNT_OFF -> {
                subtotal = subtotal.subtract(line.discountValue.coerceAtLeast(BigDecimal.ZERO))
            }
            DiscountMode.PERCENT_OFF -> {
                val pct = line.discountValue.coerceAtLeast(BigDecimal.ZERO).coerceAtMost(HUNDRED)
                // With subtotal 50 and pct 20 this gives 50 × 80 / 100 = 40, keeping eight decimal
                // places until round2.
                subtotal = subtotal.multiply(HUNDRED.subtract(pct)).divide(HUNDRED, 8, RoundingMode.HALF_UP)
            }
            DiscountMode.FOLD -> {
                // Fold value is the share of the price paid in tenths (10 = full price).
                val fold = line.discountValue.coerceAtLeast(BigDecimal.ZERO).coerceAtMost(TEN)
                // Fold 7 on a 200 subtotal gives 200 × 7 / 10 = 140.
                subtotal = subtotal.multiply(fold).divide(TEN, 8, RoundingMode.HALF_UP)
            }
        }
        // An amount discount above the subtotal ends at zero here, before shipping is added, so
        // shipping is never cut.
        if (subtotal.signum() < 0) subtotal = BigDecimal.ZERO
        subtotal = subtotal.add(line.shipping.coerceAtLeast(BigDecimal.ZERO))
        return round2(subtotal)
    }

    fun total(lines: List<PriceLine>): BigDecimal {
        var sum = BigDecimal.ZERO
        for (line in lines) {
            sum = sum.add(lineSubtotal(line))
        }
        return round2(sum)
    }
}
