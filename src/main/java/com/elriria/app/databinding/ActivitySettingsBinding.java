/*
 * Holds typed references to the views of the activity_settings layout, so callers reach them as
 * fields instead of repeating id lookups. Either inflate method builds the layout and hands its
 * root to bind; bind can also be called on a root that is already inflated. Bind looks up every
 * required view by id and either returns one instance holding all of them or throws, naming the
 * first id it could not find. In any instance it returns, every field is non-null, and getRoot
 * returns the LinearLayout the tree hangs from.
 */
package com.elriria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.elriria.app.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view that bind was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPickPoint;

  @NonNull
  public final MaterialButton btnPickRegion;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnTimepoint1;

  @NonNull
  public final MaterialButton btnTimepoint2;

  @NonNull
  public final MaterialButton btnTimepoint3;

  @NonNull
  public final MaterialButton btnTimepoint4;

  @NonNull
  public final MaterialButton btnTimepoint5;

  @NonNull
  public final MaterialCheckBox checkChengse;

  @NonNull
  public final MaterialCheckBox checkZhizhen;

  /**
   * The toggle group and the five timepoint buttons are looked up as separate fields, and the
   * binding links them only through their place in the layout.
   */
  @NonNull
  public final MaterialButtonToggleGroup groupTimepoint;

  @NonNull
  public final TextInputEditText inputBottom;

  @NonNull
  public final TextInputEditText inputDesktop;

  @NonNull
  public final TextInputEditText inputInterval;

  @NonNull
  public final TextInputEditText inputKeywords;

  @NonNull
  public final TextInputEditText inputLeft;

  @NonNull
  public final TextInputEditText inputRefreshX;

  @NonNull
  public final TextInputEditText inputRefreshY;

  @NonNull
  public final TextInputEditText inputRight;

  @NonNull
  public final TextInputEditText inputTop;

  @NonNull
  public final TextInputEditText inputWait;

  @NonNull
  public final MaterialSwitch switchKeepScreenOn;

  @NonNull
  public final MaterialSwitch switchTimepoint;

  @NonNull
  public final TextView timepointHint;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so the only way to get an instance is bind, whether called directly or through
   * inflate, which has already checked that each argument is non-null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPickPoint, @NonNull MaterialButton btnPickRegion,
      @NonNull MaterialButton btnSave, @NonNull MaterialButton btnTimepoint1,
      @NonNull MaterialButton btnTimepoint2, @NonNull MaterialButton btnTimepoint3,
      @NonNull MaterialButton btnTimepoint4, @NonNull MaterialButton btnTimepoint5,
      @NonNull MaterialCheckBox checkChengse, @NonNull MaterialCheckBox checkZhizhen,
      @NonNull MaterialButtonToggleGroup groupTimepoint, @NonNull TextInputEditText inputBottom,
      @NonNull TextInputEditText inputDesktop, @NonNull TextInputEditText inputInterval,
      @NonNull TextInputEditText inputKeywords, @NonNull TextInputEditText inputLeft,
      @NonNull TextInputEditText inputRefreshX, @NonNull TextInputEditText inputRefreshY,
      @NonNull TextInputEditText inputRight, @NonNull TextInputEditText inputTop,
      @NonNull TextInputEditText inputWait, @NonNull MaterialSwitch switchKeepScreenOn,
      @NonNull MaterialSwitch switchTimepoint, @NonNull TextView timepointHint,
      @NonNull MaterialToolbar toolbar) {
    // Each field is assigned once here and never reassigned, so a binding always points at the
    // same views for its whole life.
    this.rootView = rootView;
    this.btnPickPoint = btnPickPoint;
    this.btnPickRegion = btnPickRegion;
    this.btnSave = btnSave;
    this.btnTimepoint1 = btnTimepoint1;
    this.btnTimepoint2 = btnTimepoint2;
    this.btnTimepoint3 = btnTimepoint3;
    this.btnTimepoint4 = btnTimepoint4;
    this.btnTimepoint5 = btnTimepoint5;
    this.checkChengse = checkChengse;
    this.checkZhizhen = checkZhizhen;
    this.groupTimepoint = groupTimepoint;
    this.inputBottom = inputBottom;
    this.inputDesktop = inputDesktop;
    this.inputInterval = inputInterval;
    this.inputKeywords = inputKeywords;
    this.inputLeft = inputLeft;
    this.inputRefreshX = inputRefreshX;
    this.inputRefreshY = inputRefreshY;
    this.inputRight = inputRight;
    this.inputTop = inputTop;
    this.inputWait = inputWait;
    this.switchKeepScreenOn = switchKeepScreenOn;
    this.switchTimepoint = switchTimepoint;
    this.timepointHint = timepointHint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned tree is detached and its root gets no layout
   * params from a parent until something adds it to one.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // the parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes through bind whether or not it was attached, so a layout missing any view
    // fails here instead of returning a partial binding.
    return bind(root);
  }

  /**
   * Accepts an already inflated root. It throws NullPointerException if any required view is
   * missing, and ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching. A break skips the constructor call and leaves id
    // holding the id of the first view that was not found.
    missingId: {
      id = R.id.btnPickPoint;
      // Searches the root's child subtrees for the id, not the root view itself.
      MaterialButton btnPickPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnPickPoint == null) {
        break missingId;
      }

      id = R.id.btnPickRegion;
      MaterialButton btnPickRegion = ViewBindings.findChildViewById(rootView, id);
      if (btnPickRegion == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnTimepoint1;
      MaterialButton btnTimepoint1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTimepoint1 == null) {
        break missingId;
      }

      id = R.id.btnTimepoint2;
      MaterialButton btnTimepoint2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTimepoint2 == null) {
        break missingId;
      }

      id = R.id.btnTimepoint3;
      MaterialButton btnTimepoint3 = ViewBindings.findChildViewById(rootView, id);
      if (btnTimepoint3 == null) {
        break missingId;
      }

      id = R.id.btnTimepoint4;
      MaterialButton btnTimepoint4 = ViewBindings.findChildViewById(rootView, id);
      if (btnTimepoint4 == null) {
        break missingId;
      }

      id = R.id.btnTimepoint5;
      MaterialButton btnTimepoint5 = ViewBindings.findChildViewById(rootView, id);
      if (btnTimepoint5 == null) {
        break missingId;
      }

      // The lookups run in a fixed order, and only the first one that fails is reported. Any view
      // after it is never searched.
      id = R.id.checkChengse;
      MaterialCheckBox checkChengse = ViewBindings.findChildViewById(rootView, id);
      if (checkChengse == null) {
        break missingId;
      }

      id = R.id.checkZhizhen;
      MaterialCheckBox checkZhizhen = ViewBindings.findChildViewById(rootView, id);
      if (checkZhizhen == null) {
        break missingId;
      }

      id = R.id.groupTimepoint;
      MaterialButtonToggleGroup groupTimepoint = ViewBindings.findChildViewById(rootView, id);
      if (groupTimepoint == null) {
        break missingId;
      }

      id = R.id.inputBottom;
      TextInputEditText inputBottom = ViewBindings.findChildViewById(rootView, id);
      if (inputBottom == null) {
        break missingId;
      }

      id = R.id.inputDesktop;
      TextInputEditText inputDesktop = ViewBindings.findChildViewById(rootView, id);
      if (inputDesktop == null) {
        break missingId;
      }

      id = R.id.inputInterval;
      TextInputEditText inputInterval = ViewBindings.findChildViewById(rootView, id);
      if (inputInterval == null) {
        break missingId;
      }

      id = R.id.inputKeywords;
      TextInputEditText inputKeywords = ViewBindings.findChildViewById(rootView, id);
      if (inputKeywords == null) {
        break missingId;
      }

      id = R.id.inputLeft;
      TextInputEditText inputLeft = ViewBindings.findChildViewById(rootView, id);
      if (inputLeft == null) {
        break missingId;
      }

      id = R.id.inputRefreshX;
      TextInputEditText inputRefreshX = ViewBindings.findChildViewById(rootView, id);
      if (inputRefreshX == null) {
        break missingId;
      }

      id = R.id.inputRefreshY;
      TextInputEditText inputRefreshY = ViewBindings.findChildViewById(rootView, id);
      if (inputRefreshY == null) {
        break missingId;
      }

      id = R.id.inputRight;
      TextInputEditText inputRight = ViewBindings.findChildViewById(rootView, id);
      if (inputRight == null) {
        break missingId;
      }

      id = R.id.inputTop;
      TextInputEditText inputTop = ViewBindings.findChildViewById(rootView, id);
      if (inputTop == null) {
        break missingId;
      }

      id = R.id.inputWait;
      TextInputEditText inputWait = ViewBindings.findChildViewById(rootView, id);
      if (inputWait == null) {
        break missingId;
      }

      id = R.id.switchKeepScreenOn;
      MaterialSwitch switchKeepScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (switchKeepScreenOn == null) {
        break missingId;
      }

      id = R.id.switchTimepoint;
      MaterialSwitch switchTimepoint = ViewBindings.findChildViewById(rootView, id);
      if (switchTimepoint == null) {
        break missingId;
      }

      id = R.id.timepointHint;
      TextView timepointHint = ViewBindings.findChildViewById(rootView, id);
      if (timepointHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only when all 25 lookups returned a view. It is also where a root
      // that is not a LinearLayout fails its cast.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnPickPoint, btnPickRegion,
          btnSave, btnTimepoint1, btnTimepoint2, btnTimepoint3, btnTimepoint4, btnTimepoint5,
          checkChengse, checkZhizhen, groupTimepoint, inputBottom, inputDesktop, inputInterval,
          inputKeywords, inputLeft, inputRefreshX, inputRefreshY, inputRight, inputTop, inputWait,
          switchKeepScreenOn, switchTimepoint, timepointHint, toolbar);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.elriria.app:id/btnSave". If btnSave and toolbar were both absent, the message would
    // name only btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as NullPointerException, the same exception type the non-null fields
    // would otherwise lead to later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
