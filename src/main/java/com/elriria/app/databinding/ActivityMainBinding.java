/*
 * Gives the main screen's code typed references to nineteen views from the activity_main layout,
 * rooted at a NestedScrollView. A caller either inflates through inflate or binds an already
 * inflated tree through bind. bind looks each view up once, in alphabetical order, and only then
 * calls the private constructor, so a built instance never holds a null field. When a lookup
 * fails, the labeled block is abandoned and a NullPointerException reports the resource name of
 * the first view not found.
 */
package com.elriria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.elriria.app.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type
     * to NestedScrollView.
     */
    private final NestedScrollView rootView;

    public final TextView a11yStatus;

    public final TextView aboutAuthor;

    public final TextView aboutVersion;

    public final MaterialButton btnAccessibility;

    public final MaterialButton btnActivate;

    public final MaterialButton btnBattery;

    public final MaterialButton btnCalculator;

    public final MaterialButton btnCopyHardware;

    public final MaterialButton btnSettings;

    public final MaterialButton btnStopAlert;

    public final MaterialButton btnWebsite;

    public final TextView configSummary;

    public final TextView hardwareCode;

    /**
     * Typed as TextInputEditText rather than TextView, so the layout must place that class or a
     * subclass at this id.
     */
    public final TextInputEditText inputRegistration;

    public final TextView lastRun;

    public final MaterialCardView licenseCard;

    public final TextView licenseStatus;

    public final TextView statusTitle;

    public final SwitchMaterial switchMonitor;

    /**
     * Parameters follow the order in which bind resolves the views, alphabetical by field name
     * after the root; bind is the only caller, so every argument has already been checked for
     * null.
     */
    private ActivityMainBinding(NestedScrollView scrollRoot, TextView a11yStatus,
            TextView aboutAuthor, TextView aboutVersion, MaterialButton btnAccessibility,
            MaterialButton btnActivate, MaterialButton btnBattery, MaterialButton btnCalculator,
            MaterialButton btnCopyHardware, MaterialButton btnSettings, MaterialButton btnStopAlert,
            MaterialButton btnWebsite, TextView configSummary, TextView hardwareCode,
            TextInputEditText inputRegistration, TextView lastRun, MaterialCardView licenseCard,
            TextView licenseStatus, TextView statusTitle, SwitchMaterial switchMonitor) {
        this.rootView = scrollRoot;
        this.a11yStatus = a11yStatus;
        this.aboutAuthor = aboutAuthor;
        this.aboutVersion = aboutVersion;
        this.btnAccessibility = btnAccessibility;
        this.btnActivate = btnActivate;
        this.btnBattery = btnBattery;
        this.btnCalculator = btnCalculator;
        this.btnCopyHardware = btnCopyHardware;
        this.btnSettings = btnSettings;
        this.btnStopAlert = btnStopAlert;
        this.btnWebsite = btnWebsite;
        this.configSummary = configSummary;
        this.hardwareCode = hardwareCode;
        this.inputRegistration = inputRegistration;
        this.lastRun = lastRun;
        this.licenseCard = licenseCard;
        this.licenseStatus = licenseStatus;
        this.statusTitle = statusTitle;
        this.switchMonitor = switchMonitor;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching, so the caller must install the returned root itself, for example
     * with setContentView(binding.getRoot()).
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the inflater build the root's layout
        // params from it; attaching separately means bind always gets the inflated root itself,
        // not the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws before any
        // binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view tree inflated elsewhere, as long as its root is a NestedScrollView and
     * it contains all nineteen ids.
     */
    public static ActivityMainBinding bind(View rootView) {
        // Declared outside the block so its last value survives a break and identifies the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.a11yStatus;
            // findChildViewById searches the root's descendants, not the root itself; the
            // assignment also casts, so a view of another class at this id throws
            // ClassCastException here instead of breaking.
            TextView a11yStatus = ViewBindings.findChildViewById(rootView, id);
            if (a11yStatus == null) {
                break missingId;
            }
            id = R.id.aboutAuthor;
            TextView aboutAuthor = ViewBindings.findChildViewById(rootView, id);
            if (aboutAuthor == null) {
                break missingId;
            }
            id = R.id.aboutVersion;
            TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
            if (aboutVersion == null) {
                break missingId;
            }
            id = R.id.btnAccessibility;
            MaterialButton btnAccessibility = ViewBindings.findChildViewById(rootView, id);
            if (btnAccessibility == null) {
                break missingId;
            }
            id = R.id.btnActivate;
            MaterialButton btnActivate = ViewBindings.findChildViewById(rootView, id);
            if (btnActivate == null) {
                break missingId;
            }
            id = R.id.btnBattery;
            MaterialButton btnBattery = ViewBindings.findChildViewById(rootView, id);
            if (btnBattery == null) {
                break missingId;
            }
            id = R.id.btnCalculator;
            MaterialButton btnCalculator = ViewBindings.findChildViewById(rootView, id);
            if (btnCalculator == null) {
                break missingId;
            }
            id = R.id.btnCopyHardware;
            MaterialButton btnCopyHardware = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyHardware == null) {
                break missingId;
            }
            id = R.id.btnSettings;
            MaterialButton btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null) {
                break missingId;
            }
            id = R.id.btnStopAlert;
            MaterialButton btnStopAlert = ViewBindings.findChildViewById(rootView, id);
            if (btnStopAlert == null) {
                break missingId;
            }
            id = R.id.btnWebsite;
            MaterialButton btnWebsite = ViewBindings.findChildViewById(rootView, id);
            if (btnWebsite == null) {
                break missingId;
            }
            id = R.id.configSummary;
            TextView configSummary = ViewBindings.findChildViewById(rootView, id);
            if (configSummary == null) {
                break missingId;
            }
            id = R.id.hardwareCode;
            TextView hardwareCode = ViewBindings.findChildViewById(rootView, id);
            if (hardwareCode == null) {
                break missingId;
            }
            id = R.id.inputRegistration;
            TextInputEditText inputRegistration = ViewBindings.findChildViewById(rootView, id);
            if (inputRegistration == null) {
                break missingId;
            }
            id = R.id.lastRun;
            TextView lastRun = ViewBindings.findChildViewById(rootView, id);
            if (lastRun == null) {
                break missingId;
            }
            id = R.id.licenseCard;
            MaterialCardView licenseCard = ViewBindings.findChildViewById(rootView, id);
            if (licenseCard == null) {
                break missingId;
            }
            id = R.id.licenseStatus;
            TextView licenseStatus = ViewBindings.findChildViewById(rootView, id);
            if (licenseStatus == null) {
                break missingId;
            }
            id = R.id.statusTitle;
            TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
            if (statusTitle == null) {
                break missingId;
            }
            // Last required lookup; once it succeeds, every value the constructor needs is known
            // to be non-null.
            id = R.id.switchMonitor;
            SwitchMaterial switchMonitor = ViewBindings.findChildViewById(rootView, id);
            if (switchMonitor == null) {
                break missingId;
            }
            // Throws ClassCastException if the root element of activity_main is not a
            // NestedScrollView.
            NestedScrollView scrollRoot = (NestedScrollView) rootView;

            return new ActivityMainBinding(scrollRoot, a11yStatus, aboutAuthor, aboutVersion,
                    btnAccessibility, btnActivate, btnBattery, btnCalculator, btnCopyHardware,
                    btnSettings, btnStopAlert, btnWebsite, configSummary, hardwareCode,
                    inputRegistration, lastRun, licenseCard, licenseStatus, statusTitle,
                    switchMonitor);
        }
        // Example: if the layout has no view with id btnBattery, the block breaks after the sixth
        // lookup with id equal to R.id.btnBattery, and the message is "Missing required view with
        // ID: " followed by the full resource name getResourceName returns for it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
