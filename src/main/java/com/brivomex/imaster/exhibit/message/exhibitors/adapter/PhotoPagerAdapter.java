/*
 * ViewPager adapter for a photo viewer. Its pages are a caller-supplied list of AnimImageView
 * objects, one per path in PhotoInfo. instantiateItem attaches the prebuilt view for an index and
 * starts an ImageLoadTask for that path, with Glide as the fallback. setPrimaryItem plays an enter
 * animation, starting from the thumbnail's rectangle, once, for the page the viewer opened on. The
 * view list must be at least as long as PhotoInfo's count, because views are taken by page index.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.exhibit.image.decode.ImageLoadTask;
import com.brivomex.imaster.exhibit.message.exhibitors.model.PhotoInfo;
import com.brivomex.imaster.exhibit.widget.AnimImageView;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {
    private List<AnimImageView> animImageViews;
    private Context context;
    /**
     * Stays true until the starting page's enter logic has run. This keeps later page changes from
     * replaying the animation.
     */
    private boolean firstLoad;
    private PhotoInfo photoInfo;

    public PhotoPagerAdapter(Context context, PhotoInfo photoInfo, List<AnimImageView> list) {
        this.context = context;
        this.firstLoad = true;
        this.photoInfo = photoInfo;
        this.animImageViews = list;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The page key is the view itself, so it can be removed directly.
        viewGroup.removeView((View) obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // An identity comparison works because instantiateItem returns the view as its key.
        return view == obj;
    }

    @Override
    public int getCount() {
        return this.photoInfo.getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // Each position always maps to the same view object from the list.
        final AnimImageView animImageView = this.animImageViews.get(i);
        viewGroup.addView(animImageView);
        final String str = (String) this.photoInfo.getPaths().get(i);
        try {
            // onBitmapReady shows a decoded bitmap only if it is non-null. onLoadFinished loads
            // the same path with Glide into the same view, using centre crop and an error image.
            new ImageLoadTask(this.context, new ImageLoadTask.ImageLoadCallback() {
                @Override
                public void onLoadFinished() {
                    DrawableRequestBuilder request = Glide.with(BaseApp.getAppInstance()).load(str);
                    request.centerCrop();
                    request.error(R.drawable.zsxq_mrzp_img);
                    request.into(animImageView);
                }

                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    if (bitmap != null) {
                        animImageView.setImageBitmap(bitmap);
                    }
                }
            }).execute(new String[]{str});
        } catch (Exception e) {
            // If starting the task throws, the page still gets its image through the same Glide
            // request used in onLoadFinished.
            e.printStackTrace();
            DrawableRequestBuilder request = Glide.with(BaseApp.getAppInstance()).load(str);
            request.centerCrop();
            request.error(R.drawable.zsxq_mrzp_img);
            request.into(animImageView);
        }
        return animImageView;
    }

    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        // Runs once, and only when the pager makes the starting position (PhotoInfo.getPosition)
        // primary with an AnimImageView page. For example, opening at photo 2 animates page 2 and
        // no other page.
        if (this.firstLoad && (obj instanceof AnimImageView) && i == this.photoInfo.getPosition()) {
            this.firstLoad = false;
            final AnimImageView animImageView = (AnimImageView) obj;
            // With no rectangle for this index there is nothing to animate from, so the page
            // becomes clickable at once.
            if (this.photoInfo.getRects() == null || this.photoInfo.getRects().size() <= i) {
                animImageView.setClickable(true);
            } else {
                Rect rect = (Rect) this.photoInfo.getRects().get(i);
                animImageView.setAllowParentInterceptOnEdge(true);
                // The page ignores clicks while the enter animation runs and becomes clickable
                // when the animation ends.
                animImageView.setClickable(false);
                animImageView.playEnterAnima(rect, new AnimImageView.OnEnterAnimEndListener() {
                    @Override
                    public void onEnterAnimEnd() {
                        animImageView.setClickable(true);
                    }
                });
            }
        }
        super.setPrimaryItem(viewGroup, i, obj);
    }
}
