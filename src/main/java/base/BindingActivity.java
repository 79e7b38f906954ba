/*
 * Activity base: sets the subclass's binding as the content view, then runs handleIntent,
 * initData, setupViews, observeMenuItems and onUiReady in that order, each empty by default.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import util.ToastUtil;

public abstract class BindingActivity<T extends ViewBinding> extends AppCompatActivity {
    private T binding;
    /**
     * True between onStop and the next onStart; false before the first stop.
     */
    public boolean stopped;

    public abstract T inflateBinding();

    public String getTag() {
        // Simple class name, so each subclass gets its own tag.
        return getClass().getSimpleName();
    }

    public void handleIntent() {
    }

    public void initData() {
    }

    public void setupViews() {
    }

    public void observeMenuItems() {
    }

    public void onUiReady() {
    }

    public T getBinding() {
        return binding;
    }

    public void showToast(int resId) {
        ToastUtil.show(resId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, since every hook after it may read getBinding.
        binding = inflateBinding();
        setContentView(binding.getRoot());
        handleIntent();
        initData();
        setupViews();
        observeMenuItems();
        onUiReady();
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }
}
