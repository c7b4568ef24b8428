package com.elriria.app

import java.math.BigDecimal

data class PriceLine(
    val quantity: BigDecimal,
    val unitPrice: BigDecimal,
    val discountMode: DiscountMode,
    val discountValue: BigDecimal,
    val shipping: BigDecimal
)
