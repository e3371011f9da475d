/*
 * Each edit of the search field sends a name-contains organization query and replaces the list
 * with the returned names. organizations holds the last result and stays index-aligned with the
 * adapter rows, which the click handler relies on after subtracting the header. A failed query
 * keeps the current list and shows the server message in a long toast.
 */
package com.calvera.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.organization.entity.Organization;
import com.calvera.baselibrary.model.organization.qo.OrganizationQO;
import com.calvera.baseresource.common.activity.TextListSelectorActivity;

import java.util.List;

import lib.app.base.util.ToastUtils;
import lib.app.base.util.json.JsonParser;
import lib.app.doctor.ApiConfig;

/**
 * 选择执业单位: lists the organizations whose name contains the typed text; a tap answers
 * RESULT_OK with the organization as JSON in "hospital_data".
 */
public class OrganizationSearchActivity extends TextListSelectorActivity implements TextWatcher {

    public EditText searchText;
    /**
     * Null until the first successful query. There are no rows before then, so no click reads it.
     */
    public List<Organization> organizations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择执业单位");
        searchText = new EditText(this);
        searchText.setHint("请输入单位名称");
        searchText.addTextChangedListener(this);
        // Passing false makes the header unselectable so it fires no item click, but it still
        // counts in item positions.
        listView.addHeaderView(searchText, null, false);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Positions include the header. Example: with one header, a tap at position 3 picks
            // organizations index 2.
            Organization organization = organizations.get(position - listView.getHeaderViewsCount());
            setResult(RESULT_OK, new Intent().putExtra("hospital_data", JsonParser.toJson(organization)));
            finish();
        });
    }

    @Override
    public void afterTextChanged(Editable text) {
        OrganizationQO qo = new OrganizationQO();
        qo.name = text.toString();
        // Asks for organizations whose name contains the text rather than equals it.
        qo.nameLike = Boolean.TRUE;
        // Asks for a list result, which onSuccess reads back with getList.
        qo.setResultType(BaseQO.RESULT_TYPE_LIST);
        PostEngine.requestObject(ApiConfig.QUERY_ORGANIZATION, qo, new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO resultO) {
                organizations = resultO.getList(Organization.class);
                // Clearing and refilling in the same order keeps adapter rows aligned with the
                // organizations indices.
                adapter.clear();
                for (Organization organization : organizations) {
                    adapter.add(organization.getName());
                }
            }

            @Override
            public void onFailed(JSONResultO resultO) {
                ToastUtils.show(OrganizationSearchActivity.this, resultO.getMessage(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Required by TextWatcher; queries run only after the text changes.
     */
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
