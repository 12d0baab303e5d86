/*
 * Settings screen whose rows open the privacy and agreement pages or feedback, or flip the
 * personalised-recommendation switch. init draws the switch's icon from TTAdManagerHolder's state,
 * and every tap keeps the icon and that state in step.
 */
package xiaoming.picter.edit.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import xiaoming.picter.edit.R;
import xiaoming.picter.edit.activty.FeedbackActivity;
import xiaoming.picter.edit.activty.PrivacyActivity;
import xiaoming.picter.edit.ad.TTAdManagerHolder;
import xiaoming.picter.edit.base.BaseFragment;

public class MineFragment extends BaseFragment {
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected void init() {
        // The icon starts from getNoticeState rather than a fixed image, so it matches the state
        // that the toggle below reads and writes.
        if (TTAdManagerHolder.getNoticeState())
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        else
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
    }

    @OnClick({R.id.layoutPrivacy, R.id.qib_user_notice, R.id.feedback, R.id.policy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutPrivacy:
                //隐私政策
                PrivacyActivity.showRule(getActivity(), 0);
                break;

            case R.id.policy:
                //使用协议
                PrivacyActivity.showRule(getActivity(), 1);
                break;

            case R.id.feedback:
                //意见反馈
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;

            case R.id.qib_user_notice:
                // The toggle reads the current state, then sets the icon and the written value to
                // the opposite and shows a matching toast, so the icon stays matched to what
                // updateNotice received.
                if (TTAdManagerHolder.getNoticeState()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    TTAdManagerHolder.updateNotice(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    TTAdManagerHolder.updateNotice(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }
}
