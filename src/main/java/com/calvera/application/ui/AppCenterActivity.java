/*
 * Lists the app center's downloadable applications in a pull-to-refresh list, fetched page by page
 * from /application/query. onCreate wires the adapter, the click listener and the refresh
 * listener, then loads page 1. loadData posts a paged query and, on the main thread, either
 * replaces the list (page 1) or appends the new page to it. currentPage records the last page
 * whose records were actually shown.
 */
package com.calvera.application.ui;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calvera.application.R;
import com.calvera.application.model.entity.Application;
import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.baseresource.view.pullrefresh.PullToRefreshBase;
import com.google.gson.reflect.TypeToken;

import app.center.AppClickListener;
import app.center.RefreshListener;
import app.center.adapter.AppDownloadAdapter;
import app.module.base.util.json.JsonParser;
import base.util.ToastUtils;

/**
 * 应用中心：分页列出可下载的应用，下拉刷新，上拉加载下一页
 */
public class AppCenterActivity extends AppCompatActivity {

    public static final int PAGE_SIZE = 10;

    public PullToRefreshBase<ListView> refreshView;
    public ListView listView;
    public AppDownloadAdapter adapter;
    /**
     * A failed load or an empty later page leaves this unchanged.
     */
    public int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.down_activity_app_center);
        refreshView = findViewById(R.id.down_refresh_center);
        listView = refreshView.getRefreshableView();
        adapter = new AppDownloadAdapter(this);
        adapter.setOnFileClickListener(new AppClickListener(this));
        listView.setAdapter(adapter);
        refreshView.setOnRefreshListener(new RefreshListener(this));
        // The first load is page 1, which also clears the list.
        loadData(1);
    }

    public void loadData(final int page) {
        BaseQO<String> qo = new BaseQO<>();
        // Asks the server for a paginated result rather than a plain list.
        qo.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        qo.setPageNo(page);
        qo.setPageSize(PAGE_SIZE);
        PostEngine.requestObject("/application/query", qo, new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO resultO) {
                // Ends the refresh indicator first, on every successful answer, including the
                // early return for an empty page.
                refreshView.onRefreshComplete();
                // The parameterized TypeToken keeps Application as the element type, which Gson
                // would otherwise lose to erasure.
                Pagination<Application> pagination = JsonParser.gson.fromJson(resultO.data,
                        TypeToken.getParameterized(Pagination.class, Application.class).getType());
                // Page 1 replaces the list even when it is empty, so a refresh that finds no apps
                // shows none. For a later page, say page 3 after 20 rows from pages 1 and 2, an
                // empty result only shows the no-more toast: the rows and currentPage 2 are kept.
                if (page == 1) {
                    adapter.list.clear();
                } else if (pagination.getList().isEmpty()) {
                    ToastUtils.show(AppCenterActivity.this, "没有更多应用了", Toast.LENGTH_SHORT);
                    return;
                }
                adapter.list.addAll(pagination.getList());
                currentPage = page;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(JSONResultO resultO) {
                // A failure keeps the list and currentPage as they were and shows the message from
                // the server, or the network message from PostEngine.
                refreshView.onRefreshComplete();
                ToastUtils.show(AppCenterActivity.this, resultO.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }
}
