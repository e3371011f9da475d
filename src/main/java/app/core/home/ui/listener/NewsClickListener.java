package app.core.home.ui.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.calvera.baselibrary.model.entry.MainEntry;
import com.calvera.home.mvvm.data.model.entity.News;

import router.Router;

/**
 * A notice line of the home screen (made by the notices' observer): opens the notice it carries
 * as its tag.
 */
public class NewsClickListener implements View.OnClickListener {
    public final Observer<?> observer;

    public NewsClickListener(Observer<?> observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(View v) {
        MainEntry entry = new MainEntry();
        entry.setName("通知公告");
        Router.build("calvera://biz/news/detail?news_id=" + ((News) v.getTag()).getId()).with("entry_data", entry).go(v.getContext());
    }
}
