/*
 * Stand-in for the app's base library (cn.ycoder.android.library), which no registry serves:
 * written for this app from how it calls the library, not the library itself.
 */
package cn.ycoder.android.library;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Uses the layout's "toolbar" as the action bar, with a back arrow that closes the screen.
 */
public class ToolbarActivity extends BaseActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
