/*
 * Common base for screens. onCreate sets the layout from getContentViewId and then calls init, so
 * each subclass finds its views in place inside init. It also adds the editing top bar's cancel
 * and sure buttons and saves a result picture. It shows short tips and keeps at most one loading
 * dialog open at a time.
 */
package xiaoming.picter.edit.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.quexin.pickmedialib.ImageUtils;

import java.io.IOException;

import xiaoming.picter.edit.App;
import xiaoming.picter.edit.R;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set in onCreate before init, so lambdas in subclasses can reach the activity through it.
     */
    protected BaseActivity activity;
    private QMUITipDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before init, or the view lookups in init would find nothing.
        setContentView(getContentViewId());
        activity = this;
        init();
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    /** The cancel and sure buttons of an editing screen's top bar. */
    protected void addCancelAndSure(QMUITopBarLayout topBar, View.OnClickListener sure) {
        topBar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener(v -> finish());
        topBar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener(sure);
    }

    /**
     * Saves the picture as a PNG into App's image folder and closes with RESULT_OK and the saved
     * file's path under "path".
     */
    protected void savePicture(Bitmap bitmap) throws IOException {
        String path = ImageUtils.saveBitmapPNG(this, bitmap, App.getContext().getImgPath());
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK, new Intent().putExtra("path", path));
        finish();
    }

    protected void showNormalTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, msg);
    }

    protected void showErrorTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, msg);
    }

    /** A tip that closes itself after a moment. */
    private void showTip(View view, int iconType, String msg) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(msg).create();
        tip.show();
        // The dismissal is posted on the given view and runs 1500 ms later.
        view.postDelayed(tip::dismiss, 1500);
    }

    protected void showLoading(String msg) {
        showLoading(msg, false);
    }

    /** A loading dialog that the user may cancel. */
    protected void showLoadingC(String msg) {
        showLoading(msg, true);
    }

    private void showLoading(String msg, boolean cancelable) {
        // Any earlier dialog is dismissed first, so a second call never leaves an open dialog that
        // loading no longer points to.
        hideLoading();
        loading = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg).create(cancelable);
        loading.show();
    }

    protected void hideLoading() {
        // Does nothing when no loading dialog has been shown yet; a second call dismisses the same
        // dialog again.
        if (loading != null) loading.dismiss();
    }
}
