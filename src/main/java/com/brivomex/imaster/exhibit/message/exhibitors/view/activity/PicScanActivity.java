/*
 * Shows the images of a PhotoInfo full-screen in a swipeable pager. start() passes the PhotoInfo
 * as the "dataPic" extra, and onCreate binds the views and reads it back. setupViewPager then
 * builds one AnimImageView per image, gives them to PhotoPagerAdapter, opens at the requested
 * position and fades in a black background. Taps on an image call the overridden finish(), which
 * first plays an exit animation toward the current page's rect when one exists. onDestroy releases
 * every page view and clears Glide's memory cache.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.view.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.adapter.PhotoPagerAdapter;
import com.brivomex.imaster.exhibit.message.exhibitors.model.PhotoInfo;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.HackyViewPager;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.photo.PhotoViewAttacher;
import com.brivomex.imaster.exhibit.widget.AnimImageView;
import com.brivomex.imaster.jingdong.R;
import com.lzy.widget.tab.CircleIndicator;

import java.util.LinkedList;
import java.util.List;

/**
 * <p>
 * 全屏查看图片
 */

public class PicScanActivity extends EFBaseActivity {

    /**
     * These three view fields are filled by ButterKnife.bind in onCreate, so they are null until
     * that call has run.
     */
    @BindView(R.id.viewpager_image_scan)         HackyViewPager mViewpager;
    @BindView(R.id.ci_viewpager_indicator)       CircleIndicator mIndicator;
    @BindView(R.id.linear_bg)                    View mRootView;
    private PhotoInfo photoInfo;
    /**
     * Holds one view per image, with index i matching pager page i; finish() looks up the current
     * page's view here.
     */
    private List<AnimImageView> photoViews;
    /**
     * Kept as a field so the exit animation in finish() acts on the same drawable that the enter
     * animation faded in.
     */
    ColorDrawable background;

    /**
     * Initializes the photo view list and adapter
     * 有多张图片时，设置ViewPager显示的数据
     */
    private void setupViewPager() {
        photoViews = new LinkedList<>();
        int imagesCount = photoInfo.getCount();
        for (int i = 0; i < imagesCount; i++) {
            final AnimImageView imageView = new AnimImageView(this);
            // Cleanup is left to the explicit destroy() calls in onDestroy rather than happening
            // when a page leaves the window.
            imageView.setCleanOnDetachedFromWindow(false);
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // Photo taps and plain clicks both go through the overridden finish(), so
                    // either one closes the screen with the exit animation.
                    finish();
                }

                @Override
                public void onOutsidePhotoTap() {
                }
            });

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            photoViews.add(imageView);
        }

        // The drawable starts opaque, and the animator below drives its alpha from 0 to 255 over
        // 350 ms, so the black backdrop fades in behind the images.
        background = new ColorDrawable(Color.BLACK);
        mRootView.setBackgroundDrawable(background);
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(PicScanActivity.this, photoInfo, photoViews);
        mViewpager.setAdapter(adapter);
        // The position selects the image shown first; for example, 2 opens on the third image.
        mViewpager.setCurrentItem(photoInfo.getPosition());
        mIndicator.setViewPager(mViewpager);
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(background, "alpha", new int[]{0, 255});
        objectAnimator.setDuration(350);
        objectAnimator.start();
    }

    private void obtainIntent() {
        // The key must match the one used in start(); an absent extra leaves photoInfo null.
        photoInfo = getIntent().getParcelableExtra("dataPic");
    }


    @Override
    public void finish() {

        // Hiding the indicator first keeps the page dots from showing while the exit animation
        // runs.
        mIndicator.setVisibility(View.GONE);
        AnimImageView imageView = photoViews.get(mViewpager.getCurrentItem());
        if (imageView == null) {
            super.finish();
            return;
        }
        // Rects are indexed like pages. With 3 rects, current page 1 animates toward rect 1, while
        // page 3 or a null list closes at once.
        if (photoInfo.getRects() != null && photoInfo.getRects().size() > mViewpager.getCurrentItem()) {
            imageView.playExitAnima(photoInfo.getRects().get(mViewpager.getCurrentItem()), background, new AnimImageView.OnExitAnimEndListener() {
                @Override
                public void onExitAnimEnd() {
                    // Inside the anonymous listener this must call PicScanActivity.super, because
                    // calling finish() would re-enter this override. The zero transitions suppress
                    // the system animation so that only the custom one is seen.
                    PicScanActivity.super.finish();
                    overridePendingTransition(0, 0);
                }
            });
        } else {
            super.finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ClickUtils.attach(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_scan);

        // Binding must come before setupViewPager, which uses mViewpager, mIndicator and
        // mRootView.
        ButterKnife.bind(this);
        hiddenToolBar();
        // This has to run before setupViewPager, which dereferences photoInfo.
        obtainIntent();
        setupViewPager();
    }

    @Override
    public void onDestroy() {
        // photoViews stays null if setupViewPager was never reached.
        if (photoViews != null) {
            for (AnimImageView imageView : photoViews) {
                imageView.destroy();
            }
        }
        Glide.get((Context) this).clearMemory();
        super.onDestroy();
    }

    /**
     * 开启一张图片
     */
    public static void start(Context context, PhotoInfo photoInfo) {
        // A null context or null photo info is silently ignored and nothing is started.
        if (context == null || photoInfo == null) {
            return;
        }
        Intent intent = new Intent(context, PicScanActivity.class);
        intent.putExtra("dataPic", photoInfo);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }
}
