package xiaoming.picter.edit.ad;

import xiaoming.picter.edit.base.BaseFragment;

/**
 * Ad stand-in: there is no ad SDK here. A video ad closes at once, so fragmentAdClose runs
 * straight away.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showVideoAd() {
        fragmentAdClose();
    }

    protected void fragmentAdClose() {
    }
}
