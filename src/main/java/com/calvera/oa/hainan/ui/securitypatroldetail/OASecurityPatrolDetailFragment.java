/*
 * Shows the patrol date and a list of patrol items, each with its chosen option. Tapping an option
 * leads to a shared option dialog whose choice is written back on confirm. itemCallback keeps a
 * single choice inside the dialog and records the chosen key in the dialog's view model.
 * dialogCallback's onConfirm copies that key into the SafetyPatrolItem tagged on the view model's
 * targetView, and onto that view. Both callbacks dereference typeDialog, and onConfirm
 * dereferences targetView, so these must be set before the callbacks run.
 */
package com.calvera.oa.hainan.ui.securitypatroldetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.data.model.SafetyPatrolItem;
import com.calvera.oa.hainan.ui.OAListAdapter;
import com.calvera.oa.hainan.ui.dialog.safetypatrol.OASafetyPatrolTypeDialogItemVM;
import com.calvera.oa.hainan.ui.dialog.safetypatrol.OASafetyPatrolTypeDialogVM;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.base.widget.dialog.date.DateSelectDialog;
import app.core.bind.mvvm.factory.ViewModelFactoryBuilder;
import app.oa.dialog.safetypatrol.SafetyPatrolTypeDialog;
import app.oa.safetypatrol.listener.SafetyPatrolClickListener;
import app.oa.safetypatrol.listener.SafetyPatrolDateListener;
import core.app.base.context.AppContext;
import shared.core.mvvm.data.repository.RequestExecutor;

/**
 * 安全巡检：巡检日期和各巡检项的选项
 */
public class OASecurityPatrolDetailFragment extends Fragment {

    /**
     * Typed as BaseVM, but the provider creates an OASecurityPatrolDetailVM, so the casts below
     * hold.
     */
    public BaseVM<RequestExecutor> viewModel;
    /**
     * 巡检项选项框，整个页面共用一个
     */
    public SafetyPatrolTypeDialog typeDialog;

    /**
     * 单选：选中的选项成为对话框的已选项
     */
    public OASafetyPatrolTypeDialogItemVM.Callback itemCallback = itemVM -> {
        // Clears every row, then marks the tapped one. Example: rows X, Y, Z with Y selected and a
        // tap on Z give all false, then Z true.
        for (OASafetyPatrolTypeDialogItemVM vm : typeDialog.adapter.items) {
            vm.selected.set(false);
        }
        itemVM.selected.set(true);
        // The option key stored here is both what is saved on the item and what is shown after
        // confirm.
        typeDialog.viewModel.selectedOption.set(itemVM.option.getOptionKey());
    };

    /**
     * 确定时把已选项写回巡检项和它的显示控件
     */
    public OASafetyPatrolTypeDialogVM.Callback dialogCallback = new OASafetyPatrolTypeDialogVM.Callback() {
        @Override
        public void onCancel(OASafetyPatrolTypeDialogVM dialogVM) {
            // Cancel only dismisses. The item and its view stay unchanged, though selectedOption
            // keeps whatever was tapped.
            typeDialog.dismiss();
        }

        @Override
        public void onConfirm(OASafetyPatrolTypeDialogVM dialogVM) {
            typeDialog.dismiss();
            // The tag of this view must be the SafetyPatrolItem set during binding, or the cast on
            // the next line fails.
            TextView targetView = ((OASecurityPatrolDetailVM) viewModel).targetView;
            ((SafetyPatrolItem) targetView.getTag()).setChooseOption(dialogVM.selectedOption.get());
            // If nothing was chosen, selectedOption holds null; the item then gets null and the
            // view shows empty text.
            targetView.setText(dialogVM.selectedOption.get());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this, ViewModelFactoryBuilder.with(AppContext.getInstance()).create("oa", RequestExecutor.class)).get(OASecurityPatrolDetailVM.class);
        ((OASecurityPatrolDetailVM) viewModel).load();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OASecurityPatrolDetailVM detailVM = (OASecurityPatrolDetailVM) viewModel;
        View root = inflater.inflate(R.layout.oa_hainan_fragment_security_patrol_detail, container, false);
        TextView dateView = root.findViewById(R.id.oa_hainan_patrol_date);
        // A new date dialog is built on each tap, and its listener gets this fragment.
        dateView.setOnClickListener(v -> new DateSelectDialog(getContext(), new SafetyPatrolDateListener(this)).show());
        // Formats the chosen date as year-month-day with Locale.CHINA, which fixes the digits and
        // separators regardless of device locale.
        detailVM.selectedDate.observe(getViewLifecycleOwner(), date -> dateView.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)));
        OAListAdapter<SafetyPatrolItem> adapter = new OAListAdapter<>(R.layout.oa_hainan_item_safety_patrol, (view, item) -> {
            ((TextView) view.findViewById(R.id.oa_hainan_patrol_name)).setText(item.getItemName());
            TextView option = view.findViewById(R.id.oa_hainan_patrol_option);
            option.setText(item.getChooseOption());
            // Tagged so onConfirm can recover the item from the view model's targetView.
            option.setTag(item);
            // A new listener on each bind carries the item and view this row now shows, so
            // recycled rows never act on a stale item.
            option.setOnClickListener(new SafetyPatrolClickListener(this, item, option));
        });
        RecyclerView list = root.findViewById(R.id.oa_hainan_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Bound to the view lifecycle, so the observer goes away with the view.
        detailVM.items.observe(getViewLifecycleOwner(), resource -> adapter.show(getContext(), resource));
        return root;
    }
}
