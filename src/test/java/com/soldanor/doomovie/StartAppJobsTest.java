package com.soldanor.doomovie;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.soldanor.doomovie.presentation.ui.activities.MainActivity;
import com.soldanor.doomovie.presentation.ui.fragments.MainFragment;

import org.junit.Test;

public class StartAppJobsTest extends AppTestBase {

    @Test
    public void launchReachesTheMainScreen() {
        MainActivity main = launch(new Intent());
        assertNotNull(main.findFragment(MainFragment.class));
    }
}
