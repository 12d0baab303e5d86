/*
 * Teaching tab listing the lessons from LessonModel.getLessons2. Tapping a lesson stores it and
 * starts a video ad, and the fragmentAdClose override then plays the stored lesson's video by its
 * title and URL. The background follows the current theme and is reapplied on each theme change
 * event while the fragment is registered with EventBus, from init to onDestroyView.
 */
package xiaoming.picter.edit.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.hzw.doodle.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaoming.picter.edit.activty.SimplePlayer;
import xiaoming.picter.edit.ad.AdFragment;
import xiaoming.picter.edit.adapter.LessonAdapter;
import xiaoming.picter.edit.entity.ChangeThemeEvent;
import xiaoming.picter.edit.entity.LessonModel;
import xiaoming.picter.edit.util.ThemeUtil;

public class Tab2Frament extends AdFragment {
    @BindView(xiaoming.picter.edit.R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(xiaoming.picter.edit.R.id.list)
    RecyclerView list;
    /**
     * This id comes from the imported cn.hzw.doodle.R class, while the other bindings name the
     * app's R class in full.
     */
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(xiaoming.picter.edit.R.id.bg)
    QMUIWindowInsetLayout bg;

    private LessonAdapter lessonAdapter;

    @Override
    protected void init() {
        bg.setBackgroundResource(ThemeUtil.getCurThemeImg(ThemeUtil.getCurThemePos()));

        topbar.setTitle("教学");
        EventBus.getDefault().register(this);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        lessonAdapter = new LessonAdapter(LessonModel.getLessons2());
        list.setAdapter(lessonAdapter);

        lessonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked item is saved before the ad starts, because the play step reads it
                // later from curVideo.
                curVideo = (LessonModel) adapter.getItem(position);
                showVideoAd();
            }
        });
    }

    /**
     * Null until the first item tap, which is why fragmentAdClose checks it; afterwards it holds
     * the last tapped lesson.
     */
    private LessonModel curVideo;

    @Override
    protected void fragmentAdClose() {
        if (curVideo != null)
            SimplePlayer.playVideo(getContext(), curVideo.getTitle(), curVideo.getUrl());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTheme(ChangeThemeEvent event) {
        bg.setBackgroundResource(ThemeUtil.getCurThemeImg(ThemeUtil.getCurThemePos()));
    }

    @Override
    protected int getLayoutId() {
        return xiaoming.picter.edit.R.layout.fragment_tab2;
    }
}
