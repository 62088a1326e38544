/*
 * Stand-in for the app's base library (cn.ycoder.android.library), which no registry serves:
 * written for this app from how it calls the library, not the library itself.
 */
package cn.ycoder.android.library;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

public class BaseFragment extends Fragment {

    protected void bindView(View view) {
        ButterKnife.bind(this, view);
    }
}
