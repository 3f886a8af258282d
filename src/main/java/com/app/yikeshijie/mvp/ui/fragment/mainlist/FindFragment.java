/*
 * Home tab that builds its category tabs at runtime. initData fetches the category titles, and
 * showCategories adds one TextView per category to the tab row and gives the ViewPager an adapter
 * that creates a TVSeriesFragment for type 1 and a ShortVideoListFragment otherwise. Tab clicks
 * move the pager and page changes recolour the tabs, so both paths meet in selectTab. A gold-coin
 * entry, shown only when AppStore.isHidden is true, is forwarded to the host through
 * OnTabListener.
 */
package com.app.yikeshijie.mvp.ui.fragment.mainlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.yikeshijie.R;
import com.app.yikeshijie.api2.VideoApi;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.base.MBaseFragment;
import com.app.yikeshijie.bean.FindListTitleBean;
import com.app.yikeshijie.util.AppStore;
import com.app.yikeshijie.util.DensityUtil;

import java.util.HashMap;
import java.util.List;

/**
 * The home tab: one tab and one page per category, a series grid or a video feed by its type.
 */
public class FindFragment extends MBaseFragment<BasePresenter<FindFragment>> {
    /**
     * Set by the host; if it stays null, the gold entry click does nothing.
     */
    private OnTabListener tabListener;
    private LinearLayout tabs;
    private ViewPager pager;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    public void setTabListener(OnTabListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_find;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<FindFragment>(context);
    }

    @Override
    public void initView(View view) {
        tabs = view.findViewById(R.id.ll_find_tabs);
        pager = view.findViewById(R.id.vp_find);
        View goldEntry = view.findViewById(R.id.tv_gold_entry);
        goldEntry.setVisibility(AppStore.isHidden(context) ? View.VISIBLE : View.GONE);
        goldEntry.setOnClickListener(v -> {
            if (tabListener != null) {
                tabListener.showGoldCoinsTab();
            }
        });
        // Swipes reach selectTab through this listener, and so do tab clicks, because
        // setCurrentItem to another page fires onPageSelected.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    @Override
    public void initData() {
        new VideoApi().getFindListTitle(new HashMap<>(), mPresenter.call(this::showCategories));
    }

    private void showCategories(FindListTitleBean data) {
        List<FindListTitleBean.ListBean> categories = data.getList();
        // 12 dp is converted to pixels once, e.g. 36 px at density 3.0 (12 * 3 + 0.5, truncated).
        int padding = DensityUtil.dp2px(context, 12);
        for (int i = 0; i < categories.size(); i++) {
            TextView tab = new TextView(context);
            tab.setText(categories.get(i).getName());
            tab.setPadding(padding, padding, padding, padding);
            // A final copy of i, because the lambda cannot capture the changing loop variable.
            int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabs.addView(tab);
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown page is resumed; neighbouring
        // pages the pager keeps stay at STARTED.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                FindListTitleBean.ListBean category = categories.get(position);
                // A category whose type is 1 gets a series grid; any other type value, e.g. 2,
                // gets the video feed.
                return category.getType() == 1 ? TVSeriesFragment.newInstance(category.getId())
                        : ShortVideoListFragment.newInstance(category.getId());
            }

            @Override
            public int getCount() {
                return categories.size();
            }
        });
        // The first page arrives without a page-change event, so tab 0 is coloured by hand; with
        // no categories, the loop in selectTab does nothing.
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(ContextCompat.getColor(context,
                    i == position ? R.color.colorPrimary : R.color.text_dark));
        }
    }

    public interface OnTabListener {
        void showGoldCoinsTab();
    }
}
