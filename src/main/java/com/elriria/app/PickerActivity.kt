/*
 * Picks a point or region (the "mode" extra) for SettingsActivity. Where the app may draw over
 * other apps, the pick is made over the home screen by OverlayPicker instead; otherwise on this
 * screen, whose confirm hands the pick to OverlayPicker.
 */
package com.elriria.app

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.elriria.app.databinding.ActivityPickerBinding

class PickerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mode = intent.getStringExtra("mode") ?: "point"
        if (Settings.canDrawOverlays(this)) {
            startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
            OverlayPicker.show(this, mode)
            finish()
            return
        }
        binding = ActivityPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.overlay.mode = mode
        binding.hint.text = OverlayPicker.hintFor(mode)
        binding.overlay.onPick = { binding.hint.text = it }
        binding.btnConfirm.setOnClickListener {
            if (binding.overlay.picked) OverlayPicker.store(binding.overlay)
            finish()
        }
        binding.btnCancel.setOnClickListener { finish() }
    }
}
