package com.elriria.app

enum class DiscountMode { NONE, AMOUNT_OFF, PERCENT_OFF, FOLD }
