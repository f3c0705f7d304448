/*
 * Startup screen that shows a launch picture, then optionally a guide pager, and then routes the
 * user by saved login state. When the launch presenter returns the picture list, a fixed delay
 * starts. After that delay, or on the skip tap, the guide presenter decides whether to show the
 * guide and answers through guidePopStatus. goNext chooses login, exhibition selection or
 * LoginNavigator's theme-and-navigate step, and for audience users it first waits for the visitor
 * audit state, whose result or error finishes the activity. The splashDone, navigated and
 * auditRequested flags keep each stage from running twice.
 */
package com.brivomex.imaster.exhibit.splash.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.brivomex.imaster.exhibit.account.view.activity.LoginActivity;
import com.brivomex.imaster.exhibit.account.view.activity.SelectExhibitionActivity;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.model.response.AppLaunchPictureListResponse;
import com.brivomex.imaster.exhibit.n.GuidePresenterImpl;
import com.brivomex.imaster.exhibit.n.GuideView;
import com.brivomex.imaster.exhibit.n.c.GuidePagerAdapter;
import com.brivomex.imaster.exhibit.presenter.LaunchView;
import com.brivomex.imaster.exhibit.presenter.impl.LaunchPresenterImpl;
import com.brivomex.imaster.exhibit.utils.LoginNavigator;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页：显示启动图，首次启动显示引导页，再按登录状态进入 登录 / 选择展会 / 首页
 */
public class SplashActivity extends EFBaseActivity implements LaunchView, GuideView {

    /** 启动图停留时间 */
    private static final long SPLASH_DELAY = 2000;

    /**
     * One drawable per guide page, in display order; the array length also decides which page
     * reveals the start button.
     */
    private static final int[] GUIDE_PAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};

    private ImageView mSplashImage;
    private TextView mSkipView;
    private ViewPager mGuidePager;
    private Button mGuideStart;

    private LaunchPresenterImpl presenter;
    private GuidePresenterImpl guidePresenter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** 启动图已结束（进入引导页或下一页） */
    private boolean splashDone;
    /**
     * Set on the first goNext call, so a second tap or callback cannot open another screen.
     */
    private boolean navigated;
    /**
     * Marks that the audit request was sent, letting onError tell an audit failure apart from a
     * failed picture-list load.
     */
    private boolean auditRequested;

    /**
     * Ends the splash stage. It runs from the delayed post or directly from the skip tap.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With this flag the guide check runs only once, even if both the skip tap and a
            // pending post reach it.
            if (splashDone) return;
            splashDone = true;
            guidePresenter.showGuide(SplashActivity.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        hiddenToolBar();
        mSplashImage = findViewById(R.id.iv_splash);
        mSkipView = findViewById(R.id.tv_splash_skip);
        mGuidePager = findViewById(R.id.vp_guide);
        mGuideStart = findViewById(R.id.btn_guide_start);
        mSkipView.setOnClickListener(v -> {
            // Removes the pending post before running now, so it does not fire again when the
            // delay expires.
            handler.removeCallbacks(next);
            next.run();
        });
        mGuideStart.setOnClickListener(v -> {
            // Tells the guide presenter the guide has been shown, then moves on.
            guidePresenter.guideShown();
            goNext();
        });

        // Both presenters are created before the picture request, because next, which runs after
        // the list arrives, needs guidePresenter.
        guidePresenter = new GuidePresenterImpl(this);
        presenter = new LaunchPresenterImpl(this);
        presenter.loadPictureRegistrationList();
    }

    @Override
    public void onPictureListLoaded(List<AppLaunchPictureListResponse> pictures) {
        // Shows only the first picture, and only when its URL is not empty; otherwise the layout's
        // own image stays.
        if (pictures != null && !pictures.isEmpty() && !TextUtils.isEmpty(pictures.get(0).getPictureUrl())) {
            Glide.with(this).load(pictures.get(0).getPictureUrl()).into(mSplashImage);
        }
        // The delay starts only after the list comes back, so slow loading makes the splash last
        // longer.
        handler.postDelayed(next, SPLASH_DELAY);
    }

    @Override
    public void onVisitorAuditStateLoaded(String state) {
        // Stores the fetched audit state before navigating, so the following screens can read it.
        UserHelper.getInstance().updateUserAuditingStatus(state);
        LoginNavigator.loadThemeAndNavigate(this, "SplashActivity");
        finish();
    }

    @Override
    public void onError(String errorMsg) {
        // An error ends the splash only after goNext has asked for the audit state; any earlier
        // error counts as a failed picture load.
        if (auditRequested) {
            // 审核状态获取失败，仍进入首页
            LoginNavigator.loadThemeAndNavigate(this, "SplashActivity");
            finish();
            return;
        }
        // A failed picture load still schedules the delay and keeps the layout's image on screen.
        handler.postDelayed(next, SPLASH_DELAY);
    }

    @Override
    public void guidePopStatus(boolean isShow) {
        // When the presenter reports that no guide is needed, navigation starts at once.
        if (!isShow) {
            goNext();
            return;
        }
        mSplashImage.setVisibility(View.GONE);
        mSkipView.setVisibility(View.GONE);
        mGuidePager.setVisibility(View.VISIBLE);
        // The start button stays hidden until the last page is selected.
        mGuideStart.setVisibility(View.GONE);
        List<Fragment> fragments = new ArrayList<>();
        for (int page : GUIDE_PAGES) {
            fragments.add(GuidePageFragment.newInstance(page));
        }
        // One fragment per entry in GUIDE_PAGES, held by an adapter that uses the activity's
        // fragment manager.
        mGuidePager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager(), fragments));
        mGuidePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages only position 2 shows the button, and swiping back hides it
                // again.
                mGuideStart.setVisibility(position == GUIDE_PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 按保存的登录状态进入下一页
     */
    private void goNext() {
        if (navigated) return;
        navigated = true;
        // Checks run in order: no saved login goes to login, then an empty exhibition id goes to
        // exhibition selection with the pageId extra, then audience users wait for the audit
        // state, and everyone else goes through LoginNavigator.
        if (!SharePreferHelper.getLoginState()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        if (TextUtils.isEmpty(UserHelper.getInstance().getExhibitionId())) {
            Intent intent = new Intent(this, SelectExhibitionActivity.class);
            intent.putExtra("pageId", "SplashActivity");
            startActivity(intent);
            finish();
            return;
        }
        // Returns without finishing; onVisitorAuditStateLoaded or onError finishes the activity
        // when the request completes.
        if (UserHelper.getInstance().isAudience()) {
            auditRequested = true;
            presenter.loadVisitorAuditState();
            return;
        }
        LoginNavigator.loadThemeAndNavigate(this, "SplashActivity");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending post, so next does not run against a destroyed activity.
        handler.removeCallbacks(next);
        super.onDestroy();
    }

    /**
     * 一页引导图
     */
    public static class GuidePageFragment extends Fragment {

        /**
         * The drawable id travels in the arguments bundle, so it is still there when the fragment
         * is recreated.
         */
        static GuidePageFragment newInstance(int drawableRes) {
            GuidePageFragment fragment = new GuidePageFragment();
            Bundle args = new Bundle();
            args.putInt("drawable", drawableRes);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Builds the page in code as a single center-cropped image.
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(getArguments().getInt("drawable"));
            return imageView;
        }
    }
}
