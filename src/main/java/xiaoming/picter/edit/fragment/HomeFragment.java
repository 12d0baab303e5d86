/*
 * Home screen that turns a tile tap into an editing tool by way of a video ad. A tap only stores
 * the tool number in type and calls showVideoAd. The work happens later in the fragmentAdClose
 * override, which for most tools requests storage permission first and then either opens a tool
 * screen directly or launches the shared media picker with a request code. The picker's result
 * callback, registered in init, switches on that request code to start the matching editor with
 * the chosen path or paths. The fragment listens on EventBus from init to onDestroyView to repaint
 * its background on theme changes.
 */
package xiaoming.picter.edit.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hzw.doodle.DoodleParams;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResutl;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaoming.picter.edit.R;
import xiaoming.picter.edit.activty.CompressActivity;
import xiaoming.picter.edit.activty.DoodleActivity;
import xiaoming.picter.edit.activty.GifActivity;
import xiaoming.picter.edit.activty.JigsawModelActivity;
import xiaoming.picter.edit.activty.PsCropActivity;
import xiaoming.picter.edit.activty.PsFilterActivity;
import xiaoming.picter.edit.activty.PsGraffitiActivity;
import xiaoming.picter.edit.activty.ThemeActivity;
import xiaoming.picter.edit.ad.AdFragment;
import xiaoming.picter.edit.entity.ChangeThemeEvent;
import xiaoming.picter.edit.entity.PictureSortModel;
import xiaoming.picter.edit.util.MyPermissionsUtils;
import xiaoming.picter.edit.util.ThemeUtil;

/**
 * showVideoAd and mActivity come from the AdFragment base class.
 */
public class HomeFragment extends AdFragment implements View.OnClickListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.iv22)
    ImageView iv22;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.kshh)
    QMUIRadiusImageView2 kshh;
    @BindView(R.id.qiv1)
    QMUIRadiusImageView2 qiv1;
    @BindView(R.id.qiv2)
    QMUIRadiusImageView2 qiv2;
    @BindView(R.id.qiv3)
    QMUIRadiusImageView2 qiv3;
    @BindView(R.id.qiv4)
    QMUIRadiusImageView2 qiv4;
    @BindView(R.id.qiv5)
    QMUIRadiusImageView2 qiv5;
    @BindView(R.id.qiv6)
    QMUIRadiusImageView2 qiv6;
    @BindView(R.id.bg)
    QMUIWindowInsetLayout2 bg;

    //0快速换脸、1色彩调节、2拼图、3涂鸦、4裁剪、5压缩、6动图合成,7主页主题
    private int type = -1;
    /**
     * One picker launcher serves every picker-based tool; the request code given at launch is what
     * the result callback switches on to tell the tools apart.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickerMedia;

    /**
     * The launcher is created here once and reused by every later launch from fragmentAdClose.
     */
    @Override
    protected void init() {
        topbar.setTitle("首页");
        // Paired with the unregister in onDestroyView; without this call changeTheme would receive
        // no events.
        EventBus.getDefault().register(this);

        pickerMedia = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResutl>() {
            @Override
            public void onActivityResult(PickerMediaResutl pickerMediaResutl) {
                // Nothing happens unless isPicker is true. Codes 1 and 5 are never launched, so
                // they have no case, and any other code is ignored.
                if (pickerMediaResutl.isPicker()) {
                    switch (pickerMediaResutl.getRequestCode()) {
                        // Code 0 is launched by tile 0; only the first picked path is read and
                        // handed to the doodle screen.
                        case 0:
                            //快速换脸
                            DoodleParams params = new DoodleParams();
                            params.mIsFullScreen = false;
                            params.mImagePath = pickerMediaResutl.getResultData().get(0).getPath();
                            params.mPaintUnitSize = 6f;
                            params.mPaintColor = Color.RED;
                            params.mSupportScaleItem = true;
                            // The result for this launch comes back under request code 100, not
                            // through pickerMedia.
                            DoodleActivity.startActivityForResult(getActivity(), params, 100);
                            break;
                        // Code 2 is launched by tile 1, the colour-adjust tile, so the tile number
                        // and the request code differ for this tool.
                        case 2:
                            //滤镜
                            PsFilterActivity.Companion.show(mActivity, pickerMediaResutl.getResultData().get(0).getPath());
                            break;
                        case 3:
                            PsGraffitiActivity.Companion.show(mActivity, pickerMediaResutl.getResultData().get(0).getPath());
                            break;
                        case 4:
                            PsCropActivity.Companion.show(mActivity, pickerMediaResutl.getResultData().get(0).getPath());
                            break;
                        // Code 6 comes from the multi-pick launch of 2 to 50 pictures. Every
                        // picked path is paired with the current time, read again for each item,
                        // so items wrapped within the same millisecond share a timestamp.
                        case 6:
                            //动图合成
                            ArrayList<PictureSortModel> list = new ArrayList<>();
                            for (MediaModel model : pickerMediaResutl.getResultData()) {
                                list.add(new PictureSortModel(model.getPath(), System.currentTimeMillis()));
                            }
                            GifActivity.Companion.show(mActivity, list);
                            break;
                    }
                }
            }
        });

        // The first background comes from the current theme position; changeTheme repeats the same
        // call whenever the theme changes.
        bg.setBackgroundResource(ThemeUtil.getCurThemeImg(ThemeUtil.getCurThemePos()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in init, so the subscriber stops getting theme events once the
        // view is torn down.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it changes a view's background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTheme(ChangeThemeEvent event) {
        bg.setBackgroundResource(ThemeUtil.getCurThemeImg(ThemeUtil.getCurThemePos()));
    }

    @Override
    protected void fragmentAdClose() {
        // Posting to topbar defers the branch to a later pass of the main thread's message queue,
        // after the current call has returned.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // type keeps its last value, so every call repeats the most recently tapped tool.
                // It starts at -1, which matches no case, so a call before any tap does nothing.
                switch (type) {
                    // Every tool except the theme screen runs only inside the havePermission
                    // callback given to the MANAGE_EXTERNAL_STORAGE request.
                    case 0:
                        //快速换脸
                        MyPermissionsUtils.requestPermissionsTurn(mActivity, new MyPermissionsUtils.HavePermissionListener() {
                            @Override
                            public void havePermission() {
                                // Request code 0 routes the picker result to the doodle case of
                                // the callback.
                                pickerMedia.launch(new PickerMediaParameter().picture().requestCode(0));
                            }
                        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        break;
                    case 1:
                        //色彩调节
                        MyPermissionsUtils.requestPermissionsTurn(mActivity, new MyPermissionsUtils.HavePermissionListener() {
                            @Override
                            public void havePermission() {
                                // Tile 1 launches with request code 2, which the callback maps to
                                // the filter screen.
                                pickerMedia.launch(new PickerMediaParameter().picture().requestCode(2));
                            }
                        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        break;
                    // The puzzle tool opens its own screen without the picker, so no request code
                    // is involved.
                    case 2:
                        //拼图
                        MyPermissionsUtils.requestPermissionsTurn(mActivity, new MyPermissionsUtils.HavePermissionListener() {
                            @Override
                            public void havePermission() {
                                startActivity(new Intent(mActivity, JigsawModelActivity.class));
                            }
                        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        break;
                    case 3:
                        //涂鸦
                        MyPermissionsUtils.requestPermissionsTurn(mActivity, new MyPermissionsUtils.HavePermissionListener() {
                            @Override
                            public void havePermission() {
                                pickerMedia.launch(new PickerMediaParameter().picture().requestCode(3));
                            }
                        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        break;
                    case 4:
                        //裁剪
                        MyPermissionsUtils.requestPermissionsTurn(mActivity, new MyPermissionsUtils.HavePermissionListener() {
                            @Override
                            public void havePermission() {
                                pickerMedia.launch(new PickerMediaParameter().picture().requestCode(4));
                            }
                        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        break;
                    // Like the puzzle tool, compression skips the picker and opens its screen
                    // directly.
                    case 5:
                        //压缩
                        MyPermissionsUtils.requestPermissionsTurn(mActivity, new MyPermissionsUtils.HavePermissionListener() {
                            @Override
                            public void havePermission() {
                                startActivity(new Intent(mActivity, CompressActivity.class));
                            }
                        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        break;
                    case 6:
                        //gif动图合成
                        MyPermissionsUtils.requestPermissionsTurn(mActivity, new MyPermissionsUtils.HavePermissionListener() {
                            @Override
                            public void havePermission() {
                                // This is the only multi-select launch: the picker is limited to 2
                                // to 50 pictures, and the callback's code-6 case reads all of
                                // them.
                                pickerMedia.launch(new PickerMediaParameter().picture().min(2).max(50).requestCode(6));
                            }
                        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        break;
                    // The theme screen opens without any permission request.
                    case 7:
                        //主页换皮肤
                        startActivity(new Intent(getActivity(), ThemeActivity.class));
                        break;
                }
            }
        });
    }

    //0快速换脸、1色彩调节、2拼图、3涂鸦、4裁剪、5压缩、6动图合成，7主页主题
    @OnClick({R.id.kshh, R.id.qiv1, R.id.qiv2, R.id.qiv3, R.id.qiv4, R.id.qiv5, R.id.qiv6, R.id.qibzt})
    @Override
    public void onClick(View v) {
        // Each tile only stores its tool number and starts the ad. kshh maps to 0, qiv1 to qiv6
        // map to 1 to 6, and qibzt, which has no field here, maps to 7. Any other id leaves type
        // unchanged and starts nothing.
        switch (v.getId()) {
            case R.id.kshh:
                type = 0;
                showVideoAd();
                break;
            case R.id.qiv1:
                type = 1;
                showVideoAd();
                break;
            case R.id.qiv2:
                type = 2;
                showVideoAd();
                break;
            case R.id.qiv3:
                type = 3;
                showVideoAd();
                break;
            case R.id.qiv4:
                type = 4;
                showVideoAd();
                break;
            case R.id.qiv5:
                type = 5;
                showVideoAd();
                break;
            case R.id.qiv6:
                type = 6;
                showVideoAd();
                break;
            case R.id.qibzt:
                type = 7;
                showVideoAd();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }
}
