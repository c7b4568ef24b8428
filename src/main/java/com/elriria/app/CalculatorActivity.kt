/*
 * Shows the price calculator page shipped in assets. The page sends its lines as JSON to
 * PriceBridge.calculate, which computes them with PriceMath and answers the amounts, or an error
 * for input that is not a number.
 */
package com.elriria.app

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import com.elriria.app.databinding.ActivityCalculatorBinding
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CalculatorActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCalculatorBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setTitle(R.string.calculator_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.addJavascriptInterface(PriceBridge(), "Android")
        binding.webView.loadUrl("file:///android_asset/calculator.html")
    }

    class PriceBridge {
        @JavascriptInterface
        fun calculate(json: String): String = try {
            val array = JSONArray(json)
            val lines = (0 until array.length()).map { i ->
                val o = array.getJSONObject(i)
                PriceLine(
                    quantity = BigDecimal(o.getString("quantity").trim()),
                    unitPrice = BigDecimal(o.getString("unitPrice").trim()),
                    discountMode = DiscountMode.valueOf(o.getString("discountMode")),
                    discountValue = BigDecimal(o.getString("discountValue").trim()),
                    shipping = BigDecimal(o.getString("shipping").trim())
                )
            }
            JSONObject()
                .put("lines", JSONArray(lines.map { PriceMath.lineSubtotal(it).toPlainString() }))
                .put("total", PriceMath.total(lines).toPlainString())
                .toString()
        } catch (e: NumberFormatException) {
            JSONObject().put("error", "请输入数字").toString()
        } catch (e: JSONException) {
            JSONObject().put("error", "数据格式错误").toString()
        }
    }
}
