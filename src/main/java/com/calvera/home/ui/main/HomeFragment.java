/*
 * Builds the home screen, a pull-to-refresh page with an advertising banner, a one-line notice
 * ticker, a news list and an embedded entry-tab child fragment. It gets a fragment-scoped HomeVM
 * through a factory tied to a HomeViewModel repository. initViews observes the VM's three LiveData
 * streams and fills each section. setupViews, called from onBindView, wires the widgets and
 * attaches newsAdapter, so it relies on initViews having created the adapter first. Banner clicks
 * record a read through HomeApi and then route by the advertisement's classify and domain type,
 * while HomeItemListener routes news and notice clicks.
 */
package com.calvera.home.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvera.baselibrary.mobile.model.base.DomainLinkVO;
import com.calvera.baselibrary.model.entry.MainEntry;
import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.bind.base.mvvm.BaseMvvmFragment;
import com.calvera.home.R;
import com.calvera.home.databinding.HomeFragmentMainBinding;
import com.calvera.home.databinding.HomeNewsItemListBinding;
import com.calvera.home.model.command.CreateAdvertisingReadRecordCommand;
import com.calvera.home.model.vo.AdvertisingVO;
import com.calvera.home.mvvm.data.model.entity.News;

import app.core.base.context.AppContext;
import app.core.base.data.image.ImageLoader;
import app.core.base.data.resource.Resource;
import app.core.base.util.StatusBarHelper;
import app.core.base.util.ToastUtils;
import app.core.bind.mvvm.factory.ViewModelFactoryBuilder;
import home.marker.FragmentMarker;
import home.repository.HomeApi;
import home.repository.HomeViewModel;
import app.core.home.ui.listener.NewsClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;
import router.RouteBuilder;
import router.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 首页fragment
 */
public class HomeFragment extends BaseMvvmFragment implements FragmentMarker {

    /**
     * Created in initViews, attached to the RecyclerView in setupViews, and refilled by the
     * newsVMs observer on each successful load.
     */
    public BaseBindAdapter<NewsVM> newsAdapter;

    /**
     * Created eagerly so that initViews can give it arguments before setupViews commits it into
     * its container.
     */
    public HomeEntryTabFragment entryTabFragment = new HomeEntryTabFragment();
    /**
     * One shared instance is handed to every news row binding and to the main binding, so all
     * navigation from this screen goes through it.
     */
    public HomeItemListener itemListener = new HomeItemListener();

    /**
     * The factory is keyed "home" and built with the application context and HomeViewModel class,
     * which is the pair HomeVM's constructor takes.
     */
    public ViewModelProvider.Factory createFactory() {
        return ViewModelFactoryBuilder.with(AppContext.getInstance()).create("home", HomeViewModel.class);
    }

    @Override
    public ViewModel createViewModel() {
        // ViewModelProviders.of(this, ...) scopes HomeVM to this fragment, so its constructor, and
        // the loads it may start, run once per scope rather than on every view rebuild.
        return ViewModelProviders.of(this, createFactory()).get(HomeVM.class);
    }

    @Override
    public void onBindView(ViewDataBinding dataBinding, ViewModel model) {
        // Runs after the base class has set binding and viewModel, which setupViews casts and
        // uses.
        setupViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Every row uses the same layout, and bindItem only binds holders whose binding is a
        // HomeNewsItemListBinding.
        newsAdapter = new BaseBindAdapter<NewsVM>() {
            @Override
            public void bindItem(BaseBindViewHolder holder, NewsVM item) {
                if (holder.binding instanceof HomeNewsItemListBinding) {
                    HomeNewsItemListBinding binding = (HomeNewsItemListBinding) holder.binding;
                    binding.setVm(item);
                    binding.setListener(itemListener);
                }
            }

            @Override
            public int getLayoutRes(int viewType) {
                return R.layout.home_news_item_list;
            }
        };

        ((HomeVM) viewModel).advertisings.observe(this, resource -> {
            // A null value means the repository has no state yet, and it is ignored.
            if (resource == null) {
                return;
            }
            if (resource.isLoading()) {
                showLoadingDialog("正在加载,请稍后");
            } else if (resource.isFailed()) {
                dismissLoadingDialog();
                ToastUtils.show(context, resource.getMessage(), Toast.LENGTH_LONG);
            } else {
                dismissLoadingDialog();
                List<AdvertisingVO> advertisingVOS = resource.getData();
                // An empty or missing success result leaves the banner showing whatever it had
                // before.
                if (advertisingVOS == null || advertisingVOS.size() == 0) {
                    return;
                }
                // Titles are collected in the same order as the advertisements, so index i of the
                // titles matches image i of the banner.
                List<String> titles = new ArrayList<>();
                for (AdvertisingVO advertisingVO : advertisingVOS) {
                    titles.add(advertisingVO.getName());
                }
                ((HomeFragmentMainBinding) binding).banner.setImages(advertisingVOS);
                ((HomeFragmentMainBinding) binding).banner.setBannerTitles(titles);
                ((HomeFragmentMainBinding) binding).banner.start();
            }
        });
        ((HomeVM) viewModel).newsVMs.observe(this, (newsResource) -> {
            // Loading states are skipped, so the list keeps its old rows during a refresh, and a
            // failure only shows a toast.
            if (newsResource == null || newsResource.isLoading()) {
                return;
            }
            if (newsResource.isFailed()) {
                ToastUtils.show(context, newsResource.getMessage(), Toast.LENGTH_LONG);
                return;
            }
            newsAdapter.setItems(newsResource.getData());
        });
        ((HomeVM) viewModel).notices.observe(this, new Observer<Resource<List<News>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<News>> noticeResource) {
                // This observer is the only place in the class that ends the refresh spinner, so
                // pull-to-refresh finishes when the notices settle, whether or not the
                // advertisements and news have.
                if (noticeResource == null || noticeResource.isLoading()) {
                    return;
                }
                if (noticeResource.isFailed()) {
                    ((HomeFragmentMainBinding) binding).refreshLayout.finishRefresh(true);
                    ToastUtils.show(context, noticeResource.getMessage(), Toast.LENGTH_LONG);
                    return;
                }
                ((HomeFragmentMainBinding) binding).refreshLayout.finishRefresh(true);
                List<News> notices = noticeResource.getData();
                // The margin is applied only as left padding on each ticker line.
                int padding = getResources().getDimensionPixelSize(R.dimen.global_margin);
                ((HomeFragmentMainBinding) binding).viewFlipper.removeAllViews();
                // Old views are cleared first, then one single-line, end-ellipsized TextView is
                // added per notice, each tagged with its News object.
                for (News n : notices) {
                    TextView textView = new TextView(getContext());
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_global_dark));
                    // COMPLEX_UNIT_PX is used because getDimension already returns pixels, and the
                    // default sp unit would scale the size a second time.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_normal_big));
                    textView.setPadding(padding, 0, 0, 0);
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setText(n.getTitle());
                    textView.setTag(n);
                    textView.setOnClickListener(new NewsClickListener(this));
                    ((HomeFragmentMainBinding) binding).viewFlipper.addView(textView);
                }
                // With only one notice there is nothing to flip to, so the ticker stays still.
                if (notices.size() > 1) {
                    ((HomeFragmentMainBinding) binding).viewFlipper.startFlipping();
                }
            }
        });

        // The "column" 4 and "row" 2 arguments must be set before setupViews commits
        // entryTabFragment.
        Bundle args = new Bundle();
        args.putInt("column", 4);
        args.putInt("row", 2);
        entryTabFragment.setArguments(args);
    }

    public void setupViews() {
        HomeFragmentMainBinding mainBinding = (HomeFragmentMainBinding) binding;
        // Load-more is disabled, so the layout only offers pull-to-refresh.
        mainBinding.refreshLayout.setEnableLoadMore(false);
        mainBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // A refresh reloads all three repository states, and each observer in initViews then
            // updates its own section.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((HomeVM) viewModel).repository.loadAdvertising();
                ((HomeVM) viewModel).repository.loadNotices();
                ((HomeVM) viewModel).repository.loadNews();
            }
        });
        mainBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mainBinding.recyclerView.setAdapter(newsAdapter);

        mainBinding.banner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The requested height is one third of the view width, so a width of 1080 gives
                // "?imageView2/4/w/1080/h/360". Before layout the width is 0, which gives w/0/h/0.
                int width = imageView.getWidth();
                String suffix = "?imageView2/4/w/" + width + "/h/" + (width / 3);
                String url = null;
                try {
                    // path is the AdvertisingVO object passed through setImages. If the cast or
                    // the "default" image lookup throws, url stays null and is still passed to
                    // display.
                    AdvertisingVO advertisingVO = (AdvertisingVO) path;
                    url = (String) advertisingVO.getImageMap().get("default") + suffix;
                } catch (Exception e) {
                }
                ImageLoader.getInstance().display(url, imageView, null);
            }
        });
        mainBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes the same list that was given to setImages.
                AdvertisingVO advertisingVO = ((HomeVM) viewModel).advertisings.getValue().getData().get(position);
                HomeViewModel repository = ((HomeVM) viewModel).repository;
                CreateAdvertisingReadRecordCommand command = new CreateAdvertisingReadRecordCommand();
                command.setAdvertisingId(advertisingVO.getId());
                // The read record is posted into a fresh MutableLiveData that is not kept, so its
                // outcome does not affect the navigation below.
                repository.execute(new MutableLiveData<>(),
                        repository.apiManager.getServiceFactory().create(HomeApi.class).createAdvertisingReadRecord(command));
                DomainLinkVO domainLinkVO = advertisingVO.getSubject();
                String jump = null;
                // For "inside" advertisements the domain type picks an in-app route that carries
                // the domain id. An unknown type leaves jump null, and nothing opens. Any other
                // classify opens outUrl directly.
                if (advertisingVO.getClassify().equals("inside")) {
                    switch (domainLinkVO.getDomainType()) {
                        case "learning":
                            jump = "calvera://biz/learning/detail?learning_id=" + domainLinkVO.getDomainId();
                            break;
                        case "conference":
                            jump = "calvera://biz/conference/detail?conference_id=" + domainLinkVO.getDomainId();
                            break;
                        case "hospital":
                            jump = "calvera://biz/user/hospital/detail?hospital_id=" + domainLinkVO.getDomainId();
                            break;
                        default:
                            break;
                    }
                    if (jump != null) {
                        Router.build(jump).go(getContext());
                    }
                } else {
                    Router.build(advertisingVO.getOutUrl()).go(getContext());
                }
            }
        });
        mainBinding.banner.setBannerStyle(5);
        mainBinding.banner.setDelayTime(3000);
        mainBinding.banner.setIndicatorGravity(7);

        // replace() with the "entry" tag puts a single entry fragment in the container rather than
        // stacking one on each call.
        getChildFragmentManager().beginTransaction().replace(R.id.app_main_entry_container, entryTabFragment, "entry").commit();

        // The main layout gets the VM for data and itemListener for its notice and more-news
        // clicks.
        mainBinding.setVm((HomeVM) viewModel);
        mainBinding.setListener(itemListener);
    }

    /**
     * Each handler builds a MainEntry with a display name, attaches it as "entry_data", and routes
     * with getContext().
     */
    public class HomeItemListener implements NewsVM.NewsItemListener, HomeVM.HomeListener {
        @Override
        public void onNewsDetailClick(String appNewsId) {
            MainEntry entry = new MainEntry();
            entry.setName("新闻动态");
            RouteBuilder builder = Router.build("calvera://biz/news/detail");
            // The detail route finds the article through the "news_id" extra.
            builder.extras.putString("news_id", appNewsId);
            builder.with("entry_data", entry);
            builder.go(getContext());
        }

        @Override
        public void onMoreNewsClick() {
            MainEntry entry = new MainEntry();
            entry.setName("新闻动态");
            RouteBuilder builder = Router.build("calvera://biz/news/list");
            // The news list route is shared, and "news_type" selects "news" here or "notice" in
            // onNoticeClick.
            builder.extras.putString("news_type", "news");
            builder.with("entry_data", entry);
            builder.go(getContext());
        }

        @Override
        public void onNoticeClick() {
            MainEntry entry = new MainEntry();
            entry.setName("通知公告");
            RouteBuilder builder = Router.build("calvera://biz/news/list");
            builder.extras.putString("news_type", "notice");
            builder.with("entry_data", entry);
            builder.go(getContext());
        }
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status bar style and offset are applied again on every resume, so they hold when
        // returning from another screen.
        StatusBarHelper.applyStyle(getActivity());
        StatusBarHelper.applyOffset(getActivity(), null);
    }

    @Override
    public String getPageName() {
        return "home";
    }
}
