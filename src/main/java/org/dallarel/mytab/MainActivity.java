/*
 * Builds the launcher screen in code rather than from a layout: a FragmentTabHost swaps Fragment1
 * and Fragment3 into the R.id.realtabcontent container and then serves as the whole content view.
 */
package org.dallarel.mytab;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher activity: two tabs, the dashboard (Fragment1) and the calendar (Fragment3).
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentTabHost tabHost = new FragmentTabHost(this);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // Fragment1Test looks the dashboard fragment up by this tag.
        tabHost.addTab(tabHost.newTabSpec("dashboard").setIndicator("대시보드"), Fragment1.class, null);
        tabHost.addTab(tabHost.newTabSpec("calendar").setIndicator("캘린더"), Fragment3.class, null);
        setContentView(tabHost);
    }
}
