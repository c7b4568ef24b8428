/*
 * Edits the watch configuration through a form: onCreate loads the saved WatchConfig from
 * WatchPrefs into the inputs, and save() reads them back, validates them against the screen size,
 * persists them and reschedules. Coordinates can also come from PickerActivity. startPick launches
 * it, and applyPendingPick, called from onCreate, onNewIntent and onResume, copies any pending
 * point or region from OverlayPicker into the inputs. Two keyword-group checkboxes rewrite the
 * keyword box through KeywordGroups.apply. The syncingGroups flag blocks that listener while
 * fill() sets the boxes in code.
 */
package com.elriria.app

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.elriria.app.databinding.ActivitySettingsBinding

class SettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySettingsBinding
    private lateinit var prefs: WatchPrefs

    // 仅用于编程切换勾选时屏蔽联动回调，避免递归
    private var syncingGroups = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = WatchPrefs(this)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        // fill runs before applyPendingPick, so a pending pick overwrites the saved coordinates
        // rather than being overwritten by them.
        fill(prefs.load())
        applyPendingPick() // 新建时也尝试取一次

        binding.btnPickPoint.setOnClickListener { startPick("point") }
        binding.btnPickRegion.setOnClickListener { startPick("region") }
        binding.btnSave.setOnClickListener { save() }

        binding.switchTimepoint.setOnCheckedChangeListener { _, _ -> updateTimepointUi() }

        // 关键词分组勾选变化时刷新输入框
        binding.checkZhizhen.setOnCheckedChangeListener { _, _ -> onGroupChanged() }
        binding.checkChengse.setOnCheckedChangeListener { _, _ -> onGroupChanged() }

        binding.switchKeepScreenOn.setOnCheckedChangeListener { _, checked ->
            if (checked && !Settings.canDrawOverlays(this)) {
                // This only warns; the switch stays checked and the choice is still saved.
                Toast.makeText(this, getString(R.string.overlay_for_keep_screen), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A return from the picker may arrive through either onNewIntent or onResume, so both
        // check; consumePending decides whether anything is applied.
        applyPendingPick()
    }

    override fun onResume() {
        super.onResume()
        applyPendingPick()
    }

    private fun startPick(mode: String) {
        // The mode extra is "point" or "region", matching the two branches of applyPendingPick.
        startActivity(Intent(this, PickerActivity::class.java).putExtra("mode", mode))
    }

    /** 选点回来后，把坐标填进输入框 */
    private fun applyPendingPick() {
        // Returns early unless consumePending reports a pick, so calls with nothing pending change
        // no fields.
        if (!OverlayPicker.consumePending()) return
        when (OverlayPicker.pendingMode) {
            "point" -> {
                binding.inputRefreshX.setText(OverlayPicker.pendingX.toString())
                binding.inputRefreshY.setText(OverlayPicker.pendingY.toString())
            }
            "region" -> {
                binding.inputLeft.setText(OverlayPicker.pendingL.toString())
                binding.inputTop.setText(OverlayPicker.pendingT.toString())
                binding.inputRight.setText(OverlayPicker.pendingR.toString())
                binding.inputBottom.setText(OverlayPicker.pendingB.toString())
            }
        }
        // This toast also shows when pendingMode matches neither branch, even though no field was
        // filled.
        Toast.makeText(this, "已填入坐标", Toast.LENGTH_SHORT).show()
    }

    private fun fill(cfg: WatchConfig) {
        binding.inputDesktop.setText(cfg.desktopIndex.toString())
        binding.inputRefreshX.setText(cfg.refreshX.toString())
        binding.inputRefreshY.setText(cfg.refreshY.toString())
        binding.inputLeft.setText(cfg.regionLeft.toString())
        binding.inputTop.setText(cfg.regionTop.toString())
        binding.inputRight.setText(cfg.regionRight.toString())
        binding.inputBottom.setText(cfg.regionBottom.toString())
        binding.inputInterval.setText(cfg.intervalMinutes.toString())
        binding.switchTimepoint.isChecked = cfg.useTimepoint
        // A timepointMinute outside 2 to 5, such as 0 or 7, selects button 1;
        // selectedTimepointMinute maps that back to 1 on save.
        binding.groupTimepoint.check(
            when (cfg.timepointMinute) {
                2 -> R.id.btnTimepoint2
                3 -> R.id.btnTimepoint3
                4 -> R.id.btnTimepoint4
                5 -> R.id.btnTimepoint5
                else -> R.id.btnTimepoint1
            }
        )
        // The switch listener is attached only after fill runs in onCreate, so visibility is set
        // here directly.
        updateTimepointUi()
        // Milliseconds are shown as seconds; for example, 2500 is shown as "2.5".
        binding.inputWait.setText((cfg.waitAfterClickMs / 1000.0).toString())
        binding.switchKeepScreenOn.isChecked = cfg.keepScreenOn

        // 先置分组勾选，再把关键词套用分组同步
        syncingGroups = true
        binding.checkZhizhen.isChecked = cfg.keywordGroupZhizhen
        binding.checkChengse.isChecked = cfg.keywordGroupChengse
        syncingGroups = false
        // Groups are applied to the stored keywords rather than the box text, and the box is
        // written once after the flag is cleared.
        val effective = KeywordGroups.apply(
            cfg.keywords, cfg.keywordGroupZhizhen, cfg.keywordGroupChengse
        )
        binding.inputKeywords.setText(effective.joinToString("\n"))
    }

    /** 解析关键词输入框为列表（兼容换行/逗号/分号） */
    private fun parsedKeywords(): List<String> =
        binding.inputKeywords.text.toString()
            .split('\n', ',', '，', ';', '；')
            .map { it.trim() }
            .filter { it.isNotEmpty() }

    /** 勾选变化：按当前勾选套用分组，刷新到输入框 */
    private fun onGroupChanged() {
        // Skipped while fill sets the checkboxes, so the box is not rewritten from stale text
        // before fill writes its own result.
        if (syncingGroups) return
        // The current box text is re-parsed, so manual edits are the input to apply.
        val effective = KeywordGroups.apply(
            parsedKeywords(),
            binding.checkZhizhen.isChecked,
            binding.checkChengse.isChecked
        )
        binding.inputKeywords.setText(effective.joinToString("\n"))
    }

    private fun updateTimepointUi() {
        val on = binding.switchTimepoint.isChecked
        // When hidden, the group is set to GONE, so it also takes no layout space.
        binding.groupTimepoint.isVisible = on
        // The interval field is disabled in timepoint mode, but its value is still read and saved.
        binding.inputInterval.isEnabled = !on
    }

    private fun selectedTimepointMinute(): Int =
        when (binding.groupTimepoint.checkedButtonId) {
            R.id.btnTimepoint2 -> 2
            R.id.btnTimepoint3 -> 3
            R.id.btnTimepoint4 -> 4
            R.id.btnTimepoint5 -> 5
            else -> 1
        }

    private fun save() {
        // 保存前按当前分组勾选套用一次
        val keywords = KeywordGroups.apply(
            parsedKeywords(),
            binding.checkZhizhen.isChecked,
            binding.checkChengse.isChecked
        )

        // Unparsable fields fall back: desktop and region to 0, refresh point to -1, interval to
        // 10, wait to 2.5 s. A wait of "1.25" becomes 1250 ms, and toInt truncates any fraction.
        // monitorEnabled is reread from prefs because the form has no control for it.
        val cfg = WatchConfig(
            desktopIndex = binding.inputDesktop.text.toString().toIntOrNull() ?: 0,
            refreshX = binding.inputRefreshX.text.toString().toIntOrNull() ?: -1,
            refreshY = binding.inputRefreshY.text.toString().toIntOrNull() ?: -1,
            regionLeft = binding.inputLeft.text.toString().toIntOrNull() ?: 0,
            regionTop = binding.inputTop.text.toString().toIntOrNull() ?: 0,
            regionRight = binding.inputRight.text.toString().toIntOrNull() ?: 0,
            regionBottom = binding.inputBottom.text.toString().toIntOrNull() ?: 0,
            keywords = keywords,
            intervalMinutes = binding.inputInterval.text.toString().toIntOrNull() ?: 10,
            useTimepoint = binding.switchTimepoint.isChecked,
            timepointMinute = selectedTimepointMinute(),
            waitAfterClickMs = (1000 * (binding.inputWait.text.toString().toDoubleOrNull() ?: 2.5)).toInt(),
            monitorEnabled = prefs.load().monitorEnabled,
            keepScreenOn = binding.switchKeepScreenOn.isChecked,
            keywordGroupZhizhen = binding.checkZhizhen.isChecked,
            keywordGroupChengse = binding.checkChengse.isChecked
        )

        // A non-null result is an error message; the config is then neither saved nor rescheduled,
        // and the screen stays open for correction.
        val err = WatchPrefs.validate(cfg, WatchPrefs.screenSize(this))
        if (err != null) {
            Toast.makeText(this, err, Toast.LENGTH_LONG).show()
            return
        }

        prefs.save(cfg)
        // Runs only after prefs.save, once the new config is stored.
        KeepScreenOn.apply(this)
        // Rescheduling happens only when monitoring is enabled in the saved config.
        if (cfg.monitorEnabled) WatchScheduler.scheduleNext(this, false)
        Toast.makeText(this, "已保存", Toast.LENGTH_SHORT).show()
        finish()
    }
}
