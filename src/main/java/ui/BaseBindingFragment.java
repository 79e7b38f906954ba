/*
 * Base fragment whose subclasses supply a view binding: onCreateView stores it and returns its
 * root, onViewCreated then runs setupViews followed by setupClickListeners, and onDestroyView
 * drops the binding.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingFragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView; read it within those bounds.
     */
    public ViewBinding binding;

    public abstract ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void setupViews();

    public abstract void setupClickListeners();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflateBinding must not return null, since getRoot is called on its result at once.
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupClickListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
