/*
 * Opens the option picker for one safety patrol item. Each click records the target TextView on
 * the detail view model, reuses the fragment's single type dialog or creates it, and relabels the
 * dialog with the item name. It then fills the adapter with new copies of the tagged item's
 * options and marks the one whose key matches the item's current choice.
 */
package app.oa.safetypatrol.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calvera.oa.hainan.data.model.SafetyPatrolItem;
import com.calvera.oa.hainan.data.model.SafetyPatrolOption;
import com.calvera.oa.hainan.ui.dialog.safetypatrol.OASafetyPatrolTypeDialogItemVM;
import com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailFragment;
import com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailVM;

import app.oa.dialog.safetypatrol.SafetyPatrolTypeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全巡检 点击事件
 */
public class SafetyPatrolClickListener implements View.OnClickListener {

    private final OASecurityPatrolDetailFragment fragment;
    private final SafetyPatrolItem item;
    private final TextView view;

    public SafetyPatrolClickListener(OASecurityPatrolDetailFragment fragment, SafetyPatrolItem safetyPatrolItem, TextView textView) {
        this.fragment = fragment;
        this.item = safetyPatrolItem;
        this.view = textView;
    }

    @Override
    public void onClick(View v) {
        // The title comes from the item passed to the constructor, while the options and the
        // current choice come from the view's tag.
        SafetyPatrolItem safetyPatrolItem = (SafetyPatrolItem) v.getTag();
        String itemName = item.getItemName();
        ((OASecurityPatrolDetailVM) fragment.viewModel).targetView = view;
        // There is one dialog per fragment: it is created with the fragment's callbacks on the
        // first click, and on later clicks it is dismissed and refilled.
        if (fragment.typeDialog == null) {
            fragment.typeDialog = new SafetyPatrolTypeDialog(fragment.getContext(), fragment.dialogCallback, fragment.itemCallback);
        } else {
            fragment.typeDialog.dismiss();
        }
        fragment.typeDialog.viewModel.cancelText.set("取消");
        fragment.typeDialog.viewModel.title.set("请选择" + itemName);
        fragment.typeDialog.viewModel.confirmText.set("确定");
        fragment.typeDialog.viewModel.itemName.set(itemName);
        SafetyPatrolTypeDialog dialog = fragment.typeDialog;
        List<SafetyPatrolOption> options = safetyPatrolItem.getOptions();
        String chooseOption = safetyPatrolItem.getChooseOption();
        //未匹配到已选项时为空
        dialog.viewModel.selectedOption.set(null);
        ArrayList<OASafetyPatrolTypeDialogItemVM> items = new ArrayList<>();
        if (options != null) {
            for (int i = 0; i < options.size(); i++) {
                // Only the option key is copied into a new SafetyPatrolOption, so setting scale
                // here leaves the item's own options unchanged.
                SafetyPatrolOption option = new SafetyPatrolOption();
                option.setOptionKey(options.get(i).getOptionKey());
                // For example, keys A, B and C with choice B give selectedOption B and mark only
                // B. A choice matching no key leaves every option unmarked and selectedOption
                // null.
                if (TextUtils.equals(options.get(i).getOptionKey(), chooseOption)) {
                    dialog.viewModel.selectedOption.set(chooseOption);
                    option.setScale(true);
                } else {
                    option.setScale(false);
                }
                items.add(new OASafetyPatrolTypeDialogItemVM(option));
            }
        }
        dialog.adapter.setData(items);
        fragment.typeDialog.show();
    }


}
