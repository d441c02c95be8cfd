package me.yokeyword.fragmentation;

// Stand-in for the Fragmentation library's SupportActivity (me.yokeyword.fragmentation), on the AndroidX FragmentManager.

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Activity hosting stacks of {@link SupportFragment}s. Back goes to the deepest visible fragment
 * first, then up through its parents: each may consume it, else its own stack is popped when it
 * holds more than its root. With nothing left to pop the activity handles back as usual.
 */
public class SupportActivity extends AppCompatActivity {

    /** Adds the root fragment of containerId; it goes on no back stack. */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        SupportFragment.loadRoots(getSupportFragmentManager(), containerId, 0, toFragment);
    }

    /** The added fragment of exactly this class, or null. */
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.find(getSupportFragmentManager(), fragmentClass);
    }

    @Override
    public void onBackPressed() {
        for (SupportFragment f = SupportFragment.active(getSupportFragmentManager()); f != null;
                f = (SupportFragment) f.getParentFragment()) {
            if (f.onBackPressedSupport()) {
                return;
            }
            FragmentManager fm = f.getParentFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
                return;
            }
        }
        super.onBackPressed();
    }
}
