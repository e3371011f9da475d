/*
 * Adapts the three HomeViewModel states into view-ready LiveData for advertisements, news wrapped
 * as NewsVM, and notices. The constructor starts each load only if that repository state has no
 * value yet, so an already-loaded repository is not asked again. Each state is mapped with
 * Transformations.map, which unwraps getData().getList() and rebuilds the result with
 * Resource.convert around the source resource. HomeListener declares the notice and more-news
 * clicks that the fragment's listener handles.
 */
package com.calvera.home.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.home.model.vo.AdvertisingVO;
import com.calvera.home.mvvm.data.model.entity.News;

import app.core.base.context.AppContext;
import app.core.base.data.resource.Resource;
import home.repository.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 首页视图数据模型
 */
public class HomeVM extends BaseVM<HomeViewModel> {

    /**
     * These are lazy Transformations.map results: each mapping runs only while the LiveData has an
     * active observer.
     */
    public LiveData<Resource<List<AdvertisingVO>>> advertisings;
    public LiveData<Resource<List<NewsVM>>> newsVMs;
    public LiveData<Resource<List<News>>> notices;

    public HomeVM(AppContext appContext, HomeViewModel appRepository) {
        super(appContext, appRepository);

        if (repository.advertisingState.getValue() == null) {
            repository.loadAdvertising();
        }
        advertisings = Transformations.map(repository.advertisingState, resource -> {
            List<AdvertisingVO> advertisingVOS = null;
            Resource<List<AdvertisingVO>> result = null;
            // A null state maps to a null result, which the fragment's observers ignore.
            if (resource != null) {
                try {
                    // Any failure reading data, such as the absent data of a loading state, leaves
                    // the list null for convert.
                    advertisingVOS = resource.getData().getList();
                } catch (Exception e) {
                }
                result = Resource.convert(resource, advertisingVOS);
            }
            return result;
        });

        if (repository.newsState.getValue() == null) {
            repository.loadNews();
        }
        newsVMs = Transformations.map(repository.newsState, resource -> {
            List<NewsVM> newsVMS = null;
            Resource<List<NewsVM>> result = null;
            if (resource != null) {
                try {
                    List<News> news = resource.getData().getList();
                    // NewsVMs are built only for a successful result with a list, and loading or
                    // failed states convert with a null list.
                    if (resource.isSucceed() && news != null) {
                        newsVMS = new ArrayList<>();
                        for (News n : news) {
                            newsVMS.add(new NewsVM(n));
                        }
                    }
                } catch (Exception e) {
                }
                result = Resource.convert(resource, newsVMS);
            }
            return result;
        });

        if (repository.noticeState.getValue() == null) {
            repository.loadNotices();
        }
        notices = Transformations.map(repository.noticeState, resource -> {
            List<News> notices = null;
            Resource<List<News>> result = null;
            if (resource != null) {
                try {
                    notices = resource.getData().getList();
                } catch (Exception e) {
                }
                result = Resource.convert(resource, notices);
            }
            return result;
        });
    }

    /**
     * Implemented by HomeFragment.HomeItemListener and bound to the main layout.
     */
    public interface HomeListener {
        /**
         * 首页-通知公告点击
         */
        void onNoticeClick();

        /**
         * 首页-更多新闻点击
         */
        void onMoreNewsClick();
    }
}
