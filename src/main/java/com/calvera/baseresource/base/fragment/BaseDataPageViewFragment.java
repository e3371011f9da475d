/*
 * Builds its view in code: a ListView fills a frame, and a centered text serves as its empty view.
 * The list is backed by an ArrayAdapter whose simple_list_item_1 rows show each item's toString.
 * onCreateView calls load, which posts getQuery() to path. On success it replaces the rows with
 * the answer's list parsed as itemClass. The empty text changes from its loading message to a
 * no-data or failure message, and a failure also toasts the server's message.
 */
package com.calvera.baseresource.base.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;

import java.util.List;

import base.util.ToastUtils;

/**
 * A page that lists the records the server answers at one path for one query, one row of text each.
 */
public abstract class BaseDataPageViewFragment<T> extends Fragment {
    public final String path;
    public final Class<T> itemClass;
    public ListView listView;
    public TextView emptyText;
    public ArrayAdapter<T> adapter;

    public BaseDataPageViewFragment(String path, Class<T> itemClass) {
        this.path = path;
        this.itemClass = itemClass;
    }

    /**
     * Called on every load, so a subclass can build the query from its current arguments.
     */
    public abstract Object getQuery();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        listView = new ListView(inflater.getContext());
        emptyText = new TextView(inflater.getContext());
        emptyText.setText("加载中...");
        root.addView(listView);
        root.addView(emptyText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The empty view shows only while the adapter has no rows, so the status text is hidden
        // once data arrives.
        listView.setEmptyView(emptyText);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        // Runs on every view creation, so a recreated view fetches again.
        load();
        return root;
    }

    public void load() {
        PostEngine.requestObject(path, getQuery(), new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO resultO) {
                List<T> list = resultO.getList(itemClass);
                // Set before the rows change, so an empty or null list leaves the no-data text
                // showing.
                emptyText.setText("暂无数据");
                adapter.clear();
                // A null list just leaves the adapter empty.
                if (list != null) {
                    adapter.addAll(list);
                }
            }

            @Override
            public void onFailed(JSONResultO resultO) {
                // Rows from an earlier success are kept, so the failure text shows only if the
                // list was already empty.
                emptyText.setText("加载失败");
                ToastUtils.show(getContext(), resultO.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }
}
