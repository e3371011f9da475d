package com.calvera.home.ui.main;

import com.calvera.home.mvvm.data.model.entity.News;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One news row of the home screen: its title, source and date.
 */
public class NewsVM {
    public final News news;
    public final String title;
    public final String source;
    public final String date;

    public NewsVM(News news) {
        this.news = news;
        title = news.getTitle();
        source = news.source;
        date = news.createDate == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(news.createDate);
    }

    /**
     * Implemented by HomeFragment.HomeItemListener and bound to each row.
     */
    public interface NewsItemListener {
        void onNewsDetailClick(String appNewsId);
    }
}
