/*
 * Maps the learning_item_list layout to its binding class after checking the root view's tag. Any
 * other layout id gives null, and any other tag gives 0.
 */
package com.calvera.learning;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvera.learning.databinding.LearningItemListBindingImpl;

/**
 * The learning module's bound layout: learning_item_list.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Only this one layout id is handled, so every other id returns null.
        if (layoutId != R.layout.learning_item_list) {
            return null;
        }
        // The root view must carry the exact tag for this layout. A mismatch throws instead of
        // binding the wrong view.
        if (!"layout/learning_item_list_0".equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for learning_item_list is invalid. Received: " + view.getTag());
        }
        return new LearningItemListBindingImpl(bindingComponent, view);
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the reverse lookup from tag to layout id.
        return "layout/learning_item_list_0".equals(tag) ? R.layout.learning_item_list : 0;
    }
}
