/*
 * Stand-in for the app's base library (cn.ycoder.android.library), which no registry serves:
 * written for this app from how it calls the library, not the library itself.
 */
package cn.ycoder.android.library.presenter;

public class IPresenter<V extends IBaseView> {
    private final V view;

    public IPresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
