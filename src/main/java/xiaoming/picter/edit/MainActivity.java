package xiaoming.picter.edit;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import xiaoming.picter.edit.base.BaseActivity;
import xiaoming.picter.edit.fragment.HomeFragment;
import xiaoming.picter.edit.fragment.MineFragment;
import xiaoming.picter.edit.fragment.Tab2Frament;

/**
 * Launcher: the three tabs 首页, 教学 and 设置. All three fragments stay added, so each keeps
 * receiving its events while hidden.
 */
public class MainActivity extends BaseActivity {
    private final Fragment[] fragments = {new HomeFragment(), new Tab2Frament(), new MineFragment()};

    /**
     * Starts afresh even when the system recreates the screen, so that the fragment manager holds
     * no earlier copies of the tabs beside the new ones.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        showTab(0);
        RadioGroup tabs = findViewById(R.id.tabs);
        tabs.setOnCheckedChangeListener((group, checkedId) -> showTab(group.indexOfChild(group.findViewById(checkedId))));
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (!fragments[i].isAdded()) transaction.add(R.id.container, fragments[i]);
            if (i == index) transaction.show(fragments[i]);
            else transaction.hide(fragments[i]);
        }
        transaction.commit();
    }
}
