/*
 * Connects HomeFragment's annotated fields and click handler to views found under a root view, and
 * later disconnects them. The constructor looks up each id and casts the view into the target's
 * field. For clickable ids it installs a debounced listener that forwards to target.onClick, and
 * it keeps each clickable view so unbind can remove its listener. unbind may run once: it nulls
 * the fields and listeners, and a second call throws.
 */
package xiaoming.picter.edit.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import xiaoming.picter.edit.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private HomeFragment target;

  /**
   * The clickable views are held only so that unbind can detach their listeners.
   */
  private View kshhView;

  private View qiv1View;

  private View qiv2View;

  private View qiv3View;

  private View qiv4View;

  private View qiv5View;

  private View qiv6View;

  private View qibztView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A findRequired lookup fails with an error quoting the description string when the id is
    // missing from the layout, so every listed view must exist.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    // iv22 and iv are plain field bindings with no listener.
    target.iv22 = Utils.findRequiredViewAsType(source, R.id.iv22, "field 'iv22'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.kshh, "field 'kshh' and method 'onClick'");
    target.kshh = Utils.castView(view, R.id.kshh, "field 'kshh'", QMUIRadiusImageView2.class);
    kshhView = view;
    // DebouncingOnClickListener drops taps that arrive before its reset runs, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiv1, "field 'qiv1' and method 'onClick'");
    target.qiv1 = Utils.castView(view, R.id.qiv1, "field 'qiv1'", QMUIRadiusImageView2.class);
    qiv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiv2, "field 'qiv2' and method 'onClick'");
    target.qiv2 = Utils.castView(view, R.id.qiv2, "field 'qiv2'", QMUIRadiusImageView2.class);
    qiv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiv3, "field 'qiv3' and method 'onClick'");
    target.qiv3 = Utils.castView(view, R.id.qiv3, "field 'qiv3'", QMUIRadiusImageView2.class);
    qiv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiv4, "field 'qiv4' and method 'onClick'");
    target.qiv4 = Utils.castView(view, R.id.qiv4, "field 'qiv4'", QMUIRadiusImageView2.class);
    qiv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiv5, "field 'qiv5' and method 'onClick'");
    target.qiv5 = Utils.castView(view, R.id.qiv5, "field 'qiv5'", QMUIRadiusImageView2.class);
    qiv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiv6, "field 'qiv6' and method 'onClick'");
    target.qiv6 = Utils.castView(view, R.id.qiv6, "field 'qiv6'", QMUIRadiusImageView2.class);
    qiv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", QMUIWindowInsetLayout2.class);
    // qibzt is bound for its click only. HomeFragment has no field for it, so unbind has no field
    // to null here but still clears its listener.
    view = Utils.findRequiredView(source, R.id.qibzt, "method 'onClick'");
    qibztView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Reading and clearing target first makes a repeated unbind throw instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.iv22 = null;
    target.iv = null;
    target.kshh = null;
    target.qiv1 = null;
    target.qiv2 = null;
    target.qiv3 = null;
    target.qiv4 = null;
    target.qiv5 = null;
    target.qiv6 = null;
    target.bg = null;

    kshhView.setOnClickListener(null);
    kshhView = null;
    qiv1View.setOnClickListener(null);
    qiv1View = null;
    qiv2View.setOnClickListener(null);
    qiv2View = null;
    qiv3View.setOnClickListener(null);
    qiv3View = null;
    qiv4View.setOnClickListener(null);
    qiv4View = null;
    qiv5View.setOnClickListener(null);
    qiv5View = null;
    qiv6View.setOnClickListener(null);
    qiv6View = null;
    qibztView.setOnClickListener(null);
    qibztView = null;
  }
}
