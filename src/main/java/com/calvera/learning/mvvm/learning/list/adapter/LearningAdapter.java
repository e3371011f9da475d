/*
 * Binds each LearningItemVM to the learning_item_list layout, and adds the per-row price styling
 * and badge images that data binding does not produce. The constructor computes fixed settings
 * once: padding, and whether prices show based on the app package name. It also keeps isDoctor in
 * step with the app's user LiveData. onBindItem runs on every bind, including recycled rows. It
 * first strips badge views left by a previous bind, then rebuilds the price text and badges from
 * the item's learning.
 */
package com.calvera.learning.mvvm.learning.list.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calvera.baselibrary.model.user.entity.CommonVIP;
import com.calvera.baselibrary.model.user.entity.User;
import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.learning.R;
import com.calvera.learning.databinding.LearningItemListBinding;
import com.google.android.flexbox.FlexboxLayout;

import app.shared.base.core.AppContext;
import app.shared.base.common.image.ImageLoader;
import app.shared.base.util.DialogUtils;

import java.util.List;

public class LearningAdapter extends BaseBindAdapter {
    public Context context;
    public int hp;
    public int vp;
    /**
     * True when the user type is doctor or medical_worker. It follows appContext.userLiveData only
     * while this mediator has an active observer, because MediatorLiveData forwards its sources
     * only then.
     */
    public MediatorLiveData<Boolean> isDoctor = new MediatorLiveData<>();
    public LifecycleOwner lifecycleOwner;
    public LearningItemVM.ItemListener itemListener;
    public boolean showPriceText = true;

    public LearningAdapter(Context context,
                           LifecycleOwner lifecycleOwner,
                           AppContext appContext,
                           LearningItemVM.ItemListener itemListener) {
        this.context = context;
        this.itemListener = itemListener;
        this.lifecycleOwner = lifecycleOwner;
        updateDoctorFlag(appContext.getUser());
        isDoctor.addSource(appContext.userLiveData, new Observer<User>() {
            @Override
            public void onChanged(@Nullable User user) {
                updateDoctorFlag(user);
            }
        });
        this.hp = context.getResources().getDimensionPixelSize(R.dimen.global_padding_text);
        this.vp = context.getResources().getDimensionPixelSize(R.dimen.global_padding_text);
        // Price text is hidden for one specific application package and shown for all others.
        showPriceText = !TextUtils.equals(this.context.getPackageName(), "com.calvera.yancheng");
    }

    @Override
    public void onBindItem(BaseBindViewHolder holder, Object model) {
        LearningItemVM itemVM = (LearningItemVM) model;
        ViewDataBinding db = holder.binding;
        if (db instanceof LearningItemListBinding) {
            LearningItemListBinding binding = (LearningItemListBinding) db;
            binding.setLifecycleOwner(lifecycleOwner);
            binding.setItem(itemVM);
            binding.setListener(itemListener);
            // indexOf gives the position of the first equal item, or -1 if the item is not in
            // dataList.
            binding.setPosition(dataList.indexOf(itemVM));
            binding.setShowPrice(showPriceText);

            // The first two children come from the layout and are kept. Only image views added by
            // earlier binds of this recycled row are removed; without this, badges would pile up
            // on every rebind.
            int childCount = binding.vipContainer.getChildCount();
            if (childCount > 2) {
                binding.vipContainer.removeViews(2, childCount - 2);
            }

            List<CommonVIP> vips = itemVM.learning.getFreeList();
            String priceLabel = itemVM.priceLabel;
            SpannableString priceLabelSpan = new SpannableString(priceLabel);
            // Strikethrough is applied only for one specific application package, and only when
            // the learning has at least one free-list entry. priceLabel is never null after
            // LearningItemVM.bind, so the SpannableString above can always be built.
            if (TextUtils.equals(context.getPackageName(), "com.calvera.huaian")
                    && vips != null && vips.size() > 0) {
                SpannableString ss = DialogUtils.applyColor(priceLabel, ContextCompat.getColor(context, R.color.text_global_price), priceLabelSpan);
                ss.setSpan(new StrikethroughSpan(), 0, priceLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.priceView.setText(ss);
            } else {
                DialogUtils.applyColor(priceLabel, ContextCompat.getColor(context, R.color.text_global_price), priceLabelSpan);
                binding.priceView.setText(priceLabelSpan);
            }

            if (vips != null) {
                int h = context.getResources().getDimensionPixelSize(R.dimen.learning_text_item_vip);
                // Adds one image per free-list entry, with wrap-content width at a fixed height;
                // adjustViewBounds keeps the image's aspect ratio. The vertical margin is split
                // evenly, so a vp of 16 px gives 8 px above and 8 px below.
                for (CommonVIP vip : vips) {
                    FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                            h);
                    lp.setMargins(hp, vp / 2, 0, vp / 2);
                    ImageView imageView = new ImageView(context);
                    imageView.setLayoutParams(lp);
                    imageView.setAdjustViewBounds(true);
                    binding.vipContainer.addView(imageView);
                    ImageLoader.getInstance().displayImage(vip.getBgIcon(), imageView);
                }
            }
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.learning_item_list;
    }

    public final void updateDoctorFlag(User user) {
        String type = user != null ? user.getUserType() : null;
        // postValue delivers asynchronously on the main thread, which lets this run from either
        // the constructor or the observer. Any other user type, or a null user, yields false.
        isDoctor.postValue(TextUtils.equals(type, "doctor") || TextUtils.equals(type, "medical_worker"));
    }
}
