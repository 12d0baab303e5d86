/*
 * Fragment base. onCreateView inflates getLayoutId, binds the ButterKnife fields to that view and
 * then calls init, so init sees bound views. onDestroyView releases the bindings when the view
 * goes away.
 */
package xiaoming.picter.edit.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    protected FragmentActivity mActivity;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // requireActivity throws when the fragment is not attached; onCreateView runs only while
        // it is attached.
        mActivity = requireActivity();
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields, so they must not be used after the view is destroyed.
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void init();
}
