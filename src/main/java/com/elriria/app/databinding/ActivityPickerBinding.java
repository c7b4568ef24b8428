/*
 * Binds the picker screen's layout, a FrameLayout holding confirm and cancel buttons, a hint text
 * and a custom OverlayView, into typed fields. bind resolves them in the order cancel, confirm,
 * hint, overlay and throws a NullPointerException naming the first one absent; only a complete set
 * reaches the constructor.
 */
package com.elriria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elriria.app.OverlayView;
import com.elriria.app.R;

public final class ActivityPickerBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final Button btnCancel;

    public final Button btnConfirm;

    public final TextView hint;

    /**
     * OverlayView is an app class, so the layout must place that class or a subclass at the
     * overlay id, or the lookup's cast fails.
     */
    public final OverlayView overlay;

    private ActivityPickerBinding(FrameLayout rootView, Button btnCancel, Button btnConfirm,
            TextView hint, OverlayView overlay) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.hint = hint;
        this.overlay = overlay;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached even when attaching, so bind receives the inflated FrameLayout and not
        // the parent; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPickerBinding bind(View rootView) {
        int id;
        // A break jumps past the return to the error lines, with id still holding the view that
        // was not found.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }
            id = R.id.overlay;
            OverlayView overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }
            // Throws ClassCastException unless the root element of activity_picker is a
            // FrameLayout.
            FrameLayout linearRoot = (FrameLayout) rootView;

            return new ActivityPickerBinding(linearRoot, btnCancel, btnConfirm, hint, overlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
