package me.yokeyword.fragmentation;

// Stand-in for the Fragmentation library's SupportFragment (me.yokeyword.fragmentation), on the AndroidX FragmentManager.

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * A fragment in a stack that shares one container. {@link #start} adds a fragment on top of the
 * caller's container, hides the one shown there and records it on the back stack; {@link #pop}
 * reverses that. Each fragment is tagged with its class name. onSupportVisible/onSupportInvisible
 * follow what the user sees: resumed, not hidden, the current pager page, inside a visible parent.
 */
public class SupportFragment extends Fragment {
    public static final int RESULT_OK = Activity.RESULT_OK;

    protected FragmentActivity _mActivity;

    private boolean mSupportVisible;
    private SupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode = Activity.RESULT_CANCELED;
    private Bundle mResultData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchSupportVisible();
    }

    /**
     * Once popped (not when torn down with its activity), a fragment started for a result hands
     * its result, RESULT_CANCELED unless set, to the fragment that started it, if that one is
     * still there (it may have been popped meanwhile).
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRemoving() && mResultTarget != null && mResultTarget.isAdded()) {
            mResultTarget.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /** Returns true when this fragment consumed the back press. */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Sets the result delivered to the starter when this fragment is popped. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public void start(SupportFragment toFragment) {
        push(getParentFragmentManager(), getId(), toFragment);
    }

    public void startForResult(SupportFragment toFragment, int requestCode) {
        toFragment.mResultTarget = this;
        toFragment.mRequestCode = requestCode;
        start(toFragment);
    }

    /** Pops this fragment, then starts toFragment on the one that shows again. */
    public void startWithPop(SupportFragment toFragment) {
        FragmentManager fm = getParentFragmentManager();
        int containerId = getId();
        fm.popBackStackImmediate();
        push(fm, containerId, toFragment);
    }

    /** Removes the top fragment of this fragment's stack and shows the one below. */
    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        loadRoots(getChildFragmentManager(), containerId, 0, toFragment);
    }

    /** Adds all fragments to containerId as children and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        loadRoots(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        getChildFragmentManager().beginTransaction().show(showFragment).hide(hideFragment).commitAllowingStateLoss();
    }

    /** The fragment of exactly this class in this fragment's stack, or null. */
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return find(getParentFragmentManager(), fragmentClass);
    }

    /** The added child fragment of exactly this class, or null. */
    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return find(getChildFragmentManager(), fragmentClass);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(_mActivity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /** Tells this fragment, then its children, when what the user sees of it has changed. */
    private void dispatchSupportVisible() {
        Fragment parent = getParentFragment();
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).mSupportVisible);
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).dispatchSupportVisible();
            }
        }
    }

    /** Adds toFragment over the fragment shown in containerId, hiding it, onto the back stack. */
    private static void push(FragmentManager fm, int containerId, SupportFragment toFragment) {
        String tag = toFragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().add(containerId, toFragment, tag);
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f.getId() == containerId && !f.isHidden() && !f.isRemoving()) {
                ft.hide(f);
                break;
            }
        }
        ft.addToBackStack(tag).commitAllowingStateLoss();
    }

    static void loadRoots(FragmentManager fm, int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            ft.add(containerId, toFragments[i], toFragments[i].getClass().getName());
            if (i != showPosition) {
                ft.hide(toFragments[i]);
            }
        }
        ft.commitAllowingStateLoss();
    }

    static <T extends SupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        return fragmentClass.cast(fm.findFragmentByTag(fragmentClass.getName()));
    }

    /** The deepest fragment the user sees in fm, or null. */
    static SupportFragment active(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && ((SupportFragment) f).mSupportVisible) {
                SupportFragment child = active(f.getChildFragmentManager());
                return child != null ? child : (SupportFragment) f;
            }
        }
        return null;
    }
}
