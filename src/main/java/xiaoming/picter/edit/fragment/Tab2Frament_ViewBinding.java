/*
 * ButterKnife binding for Tab2Frament. The constructor looks up four views in source and stores
 * each one on a field of the target. unbind clears all four fields. Each binding can unbind only
 * once.
 */
package xiaoming.picter.edit.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hzw.doodle.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

/**
 * Binds Tab2Frament's views. Each listed view must exist in the layout, or construction throws.
 */
public class Tab2Frament_ViewBinding implements Unbinder {
  private Tab2Frament target;

  public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.topbar = Utils.findRequiredViewAsType(source, xiaoming.picter.edit.R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, xiaoming.picter.edit.R.id.list, "field 'list'", RecyclerView.class);
    // bannerView's id comes from cn.hzw.doodle.R, as the fragment binds it.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, xiaoming.picter.edit.R.id.bg, "field 'bg'", QMUIWindowInsetLayout.class);
  }

  @Override
  public void unbind() {
    Tab2Frament target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.list = null;
    target.bannerView = null;
    target.bg = null;
  }
}
