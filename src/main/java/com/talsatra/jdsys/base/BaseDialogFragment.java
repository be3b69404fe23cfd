/*
 * Base for dialogs: it inflates and binds the subclass layout and runs the initData hook once the
 * view exists. It captures the dialog window on start and unbinds when the view goes.
 */
package com.talsatra.jdsys.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A dialog: inflates setLayoutId(), binds it and calls initData(); mWindow is its window once
 * it starts.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected Window mWindow;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before onStart, so mWindow is still null here on the first show; window changes
        // belong after onStart.
        initData();
    }

    @Override
    public void onStart() {
        // getDialog() is null when the fragment is shown as an ordinary embedded fragment, which
        // leaves mWindow null.
        if (getDialog() != null) {
            mWindow = getDialog().getWindow();
        }
        // The window is read before super.onStart, which is where the dialog is shown.
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract int setLayoutId();

    protected void initData() {
    }
}
