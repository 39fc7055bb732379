/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the subclass layout, binds views to
 * it and creates SpUtil from the host activity. It then runs initView and loadData before
 * returning the view.
 */
package com.lanbemex.jz.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanbemex.jz.util.SpUtil;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected SpUtil spUtil;

    public abstract int bindLayout();

    public abstract void initView(View view);

    public abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(bindLayout(), container, false);
        // Not unbound: answers of pending requests may still arrive and touch the views.
        ButterKnife.bind(this, view);
        // Uses the host activity as context, so every fragment shares the same stored values as
        // its screen.
        spUtil = new SpUtil(getActivity());
        initView(view);
        loadData();
        return view;
    }
}
