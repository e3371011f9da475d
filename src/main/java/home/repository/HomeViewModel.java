/*
 * Loads home-screen data into three LiveData holders. Each load method builds a query, makes a
 * HomeApi call through apiManager and passes that call, with its target holder, to the inherited
 * execute. News and notices use the same endpoint and differ only in the query's type string and
 * size, 10 against 5.
 */
package home.repository;

import androidx.lifecycle.MutableLiveData;

import com.calvera.baselibrary.engine.net.ApiClient;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.home.model.qo.NewsQO;
import com.calvera.home.model.vo.AdvertisingVO;
import com.calvera.home.mvvm.data.model.entity.News;

import app.core.base.data.resource.Resource;
import shared.core.mvvm.data.repository.RequestExecutor;

/**
 * The home screen's repository: the banner's advertisements, the latest news and notices.
 */
public class HomeViewModel extends RequestExecutor {

    /**
     * Starts as the inherited apiClient; api() asks it for a HomeApi proxy on every load.
     */
    public ApiClient apiManager = apiClient;

    public final MutableLiveData<Resource<Pagination<AdvertisingVO>>> advertisingState = new MutableLiveData<>();
    public final MutableLiveData<Resource<Pagination<News>>> newsState = new MutableLiveData<>();
    public final MutableLiveData<Resource<Pagination<News>>> noticeState = new MutableLiveData<>();

    @Override
    public Object resource(int status, Object data, String message) {
        return new Resource<>(status, data, message);
    }

    public HomeApi api() {
        return apiManager.create(HomeApi.class);
    }

    public void loadAdvertising() {
        BaseQO<String> qo = new BaseQO<>();
        qo.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        qo.setPageNo(1);
        qo.setPageSize(5);
        execute(advertisingState, api().queryAdvertising(qo));
    }

    public void loadNews() {
        execute(newsState, api().queryNews(new NewsQO("news", 10)));
    }

    public void loadNotices() {
        execute(noticeState, api().queryNews(new NewsQO("notice", 5)));
    }
}
