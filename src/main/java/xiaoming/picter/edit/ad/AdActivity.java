package xiaoming.picter.edit.ad;

import android.view.ViewGroup;

import xiaoming.picter.edit.base.BaseActivity;

/**
 * Ad stand-in: there is no ad SDK here. Banners stay empty, and a video ad closes at once, so
 * adCloseCallBack runs straight away.
 */
public abstract class AdActivity extends BaseActivity {

    protected void showSecondPageAd_TwoBanner(ViewGroup bannerView, ViewGroup bannerView2) {
    }

    protected void showVideoAd() {
        adCloseCallBack();
    }

    protected void adCloseCallBack() {
    }
}
