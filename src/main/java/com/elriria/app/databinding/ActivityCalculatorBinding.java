/*
 * Exposes the calculator screen's toolbar and web view as typed fields of one object. bind looks
 * up the toolbar first, then the web view, and throws a NullPointerException naming the first one
 * it cannot find; only when both exist does the private constructor run.
 */
package com.elriria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elriria.app.R;

public final class ActivityCalculatorBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;

    public final WebView webView;

    private ActivityCalculatorBinding(LinearLayout linearRoot, MaterialToolbar toolbar,
            WebView webView) {
        this.rootView = linearRoot;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCalculatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCalculatorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated detached and attached on the next line, so bind receives the
        // inflated LinearLayout rather than the parent; attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.activity_calculator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCalculatorBinding bind(View rootView) {
        int id;
        // On a break, id keeps the value of the lookup that returned null, and the error lines
        // after the block report that id.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // Throws ClassCastException unless the root element of activity_calculator is a
            // LinearLayout.
            LinearLayout linearRoot = (LinearLayout) rootView;

            return new ActivityCalculatorBinding(linearRoot, toolbar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
