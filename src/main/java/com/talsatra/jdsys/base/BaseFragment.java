/*
 * Base for plain pages: it inflates and binds the layout in onCreateView, then runs initViewIds,
 * initView and initData with the created view. It unbinds when the view is destroyed, so a page on
 * the back stack holds no stale view references.
 */
package com.talsatra.jdsys.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page: inflates getLayout(), binds it, then initViewIds, initView, initData.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The hosting activity at view creation, taken again each time the view is rebuilt.
        context = getActivity();
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so bound fields are set; a view rebuilt from the
        // back stack runs all three hooks again.
        initViewIds(view);
        initView(view);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public abstract int getLayout();

    public abstract void initViewIds(View view);

    public abstract void initView(View view);

    public abstract void initData(Bundle savedInstanceState);
}
