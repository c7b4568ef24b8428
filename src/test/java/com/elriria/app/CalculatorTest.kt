package com.elriria.app

import android.webkit.WebView
import java.math.BigDecimal
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalculatorTest {

    @Test
    fun pageLinesAreComputedThroughTheActivityInterface() {
        val activity = Robolectric.buildActivity(CalculatorActivity::class.java).setup().get()
        val webView = shadowOf(activity.findViewById<WebView>(R.id.webView))
        assertEquals("file:///android_asset/calculator.html", webView.lastLoadedUrl)
        val bridge = webView.getJavascriptInterface("Android") as CalculatorActivity.PriceBridge

        val result = JSONObject(bridge.calculate("""[
            {"quantity":"2","unitPrice":"10","discountMode":"NONE","discountValue":"0","shipping":"5"},
            {"quantity":"1","unitPrice":"100","discountMode":"AMOUNT_OFF","discountValue":"30","shipping":"0"},
            {"quantity":"5","unitPrice":"10","discountMode":"PERCENT_OFF","discountValue":"20","shipping":"0"},
            {"quantity":"1","unitPrice":"200","discountMode":"FOLD","discountValue":"7","shipping":"0"}]"""))
        assertEquals("[\"25.00\",\"70.00\",\"40.00\",\"140.00\"]", result.getJSONArray("lines").toString())
        assertEquals("275.00", result.getString("total"))

        val bad = JSONObject(bridge.calculate(
            """[{"quantity":"两","unitPrice":"1","discountMode":"NONE","discountValue":"0","shipping":"0"}]"""))
        assertEquals("请输入数字", bad.getString("error"))
    }

    private fun line(mode: DiscountMode, value: String, shipping: String = "0") =
        PriceLine(BigDecimal.ONE, BigDecimal("10"), mode, BigDecimal(value), BigDecimal(shipping))

    @Test
    fun priceMathFloorsBeforeShippingAndCapsDiscounts() {
        assertEquals(BigDecimal("5.00"), PriceMath.lineSubtotal(line(DiscountMode.AMOUNT_OFF, "30", "5")))
        assertEquals(BigDecimal("0.00"), PriceMath.lineSubtotal(line(DiscountMode.PERCENT_OFF, "150")))
        assertEquals(BigDecimal("10.00"), PriceMath.lineSubtotal(line(DiscountMode.FOLD, "12")))
    }
}
