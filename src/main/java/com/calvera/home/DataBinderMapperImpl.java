/*
 * getDataBinder builds a binding Impl only when the requested layout id and the root view's tag
 * both name the same layout; otherwise it returns null. getLayoutId maps a tag back to its layout
 * id, or to 0.
 */
package com.calvera.home;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvera.home.databinding.HomeFragmentMainBindingImpl;
import com.calvera.home.databinding.HomeNewsItemListBindingImpl;

/**
 * Binding mapper of the home module: each bound layout's id and root tag give its Impl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * These strings must equal the tag on each layout's root view, or getDataBinder never matches.
     */
    public static final String HOME_FRAGMENT_MAIN = "layout/home_fragment_main_0";
    public static final String HOME_NEWS_ITEM_LIST = "layout/home_news_item_list_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.home_fragment_main && HOME_FRAGMENT_MAIN.equals(view.getTag())) {
            return new HomeFragmentMainBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.home_news_item_list && HOME_NEWS_ITEM_LIST.equals(view.getTag())) {
            return new HomeNewsItemListBindingImpl(bindingComponent, view);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // An unknown or null tag gives 0.
        return HOME_FRAGMENT_MAIN.equals(tag) ? R.layout.home_fragment_main
                : HOME_NEWS_ITEM_LIST.equals(tag) ? R.layout.home_news_item_list : 0;
    }
}
