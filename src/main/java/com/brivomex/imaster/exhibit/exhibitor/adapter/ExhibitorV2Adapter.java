/*
 * Binds each exhibitor to one row of a RecyclerView list. convert picks one of two layouts. The
 * media layout shows a video cover plus up to two images, or up to three images. The tag-only
 * layout hides the media block. Both layouts rebuild the label groups from getAllLabels(): every
 * group when the item's tag-open flag is set, otherwise only the first, with an expand switch when
 * there are two or more. toggleTagOpen flips that flag on the data item and rebinds the row, so
 * convert redraws the labels. convert also sets the name, booth text, visitor count, invite
 * background, collection icon, logo, VIP badge and live entry.
 */
package com.brivomex.imaster.exhibit.exhibitor.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.baselib.utils.ListUtils;
import com.brivomex.imaster.baselib.utils.StringUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.exhibit.utils.RoundedCornersTransformation;
import com.brivomex.imaster.exhibit.widget.edittext.utils.Utils;
import com.brivomex.imaster.exhibit.widget.tag.TitleTagAdapter;
import com.brivomex.imaster.exhibit.widget.tag.TitleTagFlowLayout;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Each ExhibitorListData becomes one row inflated from list_item_main_exhibitor_v2.
 */
public class ExhibitorV2Adapter extends BaseQuickAdapter<ExhibitorListData, BaseViewHolder> {

    /**
     * Created once in the constructor and reused for every logo and VIP badge load in convert.
     */
    private final GlideCircleTransform circleTransform;
    /**
     * Used by loadImage, the Glide logo requests, label inflation and opening the live room.
     */
    private Context context;
    /**
     * Replaced on each setupLabelTags call, so it refers only to the adapter of the most recently
     * bound tag group.
     */
    private TitleTagAdapter<String> tagAdapter;

    public ExhibitorV2Adapter(Context context, @Nullable List<ExhibitorListData> data) {
        super(R.layout.list_item_main_exhibitor_v2, data);
        this.context = context;
        context.getResources().getString(R.string.exhibitor_item_position);
        AppConfigManager.isImEnabled();
        List<String> urls = new ArrayList<>();
        List<String> moduleNames = new ArrayList<>();
        // Built from the application context rather than the context passed in.
        circleTransform = new GlideCircleTransform(App.getInstance().getApplicationContext());
    }

    /**
     * 加载图片
     */
    private void bindImages(BaseViewHolder helper, ExhibitorListData item) {
        // Labels are rebuilt first so the tag area matches the item's open state, whatever number
        // of images follows.
        bindLabels(helper, item);
        // The play indicator belongs to the video path; it is cleared here because a recycled row
        // may last have shown a video.
        helper.setVisible(R.id.iv_item_video_indicator, false);
        List<String> imgUrlList = item.getImageUrls();
        // With no image URLs, all three slots are hidden and nothing is loaded, although bindMedia
        // has already made the media root visible.
        if (ListUtils.isEmpty(imgUrlList)) {
            helper.setVisible(R.id.iv_item_video_flag, false);
            helper.setVisible(R.id.iv_item_image_second, false);
            helper.setVisible(R.id.iv_item_image_third, false);
            return;
        }
        int size = imgUrlList.size();
        // Images fill the slots in order, and the first always goes into the large
        // iv_item_video_flag slot. For example, 2 URLs show the first two slots and hide the
        // third, and 5 URLs load only the first three.
        if (size >= 1) {
            if (size == 1) {
                helper.setVisible(R.id.iv_item_video_flag, true);
                helper.setVisible(R.id.iv_item_image_second, false);
                helper.setVisible(R.id.iv_item_image_third, false);
                loadImage(context, imgUrlList.get(0), helper.getView(R.id.iv_item_video_flag));

            } else if (size == 2) {
                helper.setVisible(R.id.iv_item_video_flag, true);
                helper.setVisible(R.id.iv_item_image_second, true);
                helper.setVisible(R.id.iv_item_image_third, false);
                loadImage(context, imgUrlList.get(0), helper.getView(R.id.iv_item_video_flag));
                loadImage(context, imgUrlList.get(1), helper.getView(R.id.iv_item_image_second));

            } else if (size >= 3) {
                helper.setVisible(R.id.iv_item_video_flag, true);
                helper.setVisible(R.id.iv_item_image_second, true);
                helper.setVisible(R.id.iv_item_image_third, true);
                loadImage(context, imgUrlList.get(0), helper.getView(R.id.iv_item_video_flag));
                loadImage(context, imgUrlList.get(1), helper.getView(R.id.iv_item_image_second));
                loadImage(context, imgUrlList.get(2), helper.getView(R.id.iv_item_image_third));
            }
        }
    }

    /**
     * Chooses between the video and image layouts. The media root is made visible again because
     * bindTagsWithoutMedia sets it GONE, and the row may be a recycled one.
     */
    private void bindMedia(BaseViewHolder helper, ExhibitorListData item) {
        helper.setVisible(R.id.ll_item_exhibitor_media_root, true);
        if (item.isVideoExist()) {
            bindVideo(helper, item);
        } else {
            bindImages(helper, item);
        }
    }

    /**
     * Used when the item has neither a video nor an advert image. Hides the media block and the
     * switch, then rebuilds the labels the same way bindLabels does.
     */
    private void bindTagsWithoutMedia(BaseViewHolder helper, ExhibitorListData item) {
        // 如果是无媒体状态，则隐藏图片和视频布局
        helper.getView(R.id.ll_item_exhibitor_media_root).setVisibility(View.GONE);
        // The switch is hidden up front; the branches below show it again only when there is
        // something to expand or collapse.
        helper.getView(R.id.ll_switch).setVisibility(View.GONE);
        AutoLinearLayout view = helper.getView(R.id.ll_label_root);
        // Cleared first because the row may be recycled and addLabelViews only appends.
        view.removeAllViews();
        // Expanded state: all label groups are shown and the switch carries the collapse (up)
        // icon.
        if (item.isTagOpen()) {
            addLabelViews(view, item.getAllLabels());
            helper.setVisible(R.id.ll_switch, true);
            TextView tvItemTagSwitch = helper.getView(R.id.tv_item_tag_switch);
            tvItemTagSwitch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_zhedie_up, 0);
        } else {
            // Collapsed state keeps only the first group. For example, 3 groups give i = 3: one
            // group is shown and the switch gets the down icon. One group gives i = 1 and hides
            // the switch. A null or empty list gives i = 0 and shows nothing.
            List<Pair<String, List<String>>> labels = new ArrayList<>();
            List<Pair<String, List<String>>> allLabels = item.getAllLabels();
            int i = 0;
            if (!ListUtils.isEmpty(allLabels)) {
                i = allLabels.size();
                if (i > 0) {
                    labels.add(allLabels.get(0));
                }
            }
            if (i >= 2) {
                helper.setVisible(R.id.ll_switch, true);
                TextView tvItemTagSwitch = helper.getView(R.id.tv_item_tag_switch);
                tvItemTagSwitch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_zhedie_down, 0);
            } else {
                helper.getView(R.id.ll_switch).setVisibility(View.GONE);
            }
            addLabelViews(view, labels);
        }
    }

    /**
     * Same label logic as bindTagsWithoutMedia, but leaves the media views alone; called from both
     * media binders.
     */
    private void bindLabels(BaseViewHolder helper, ExhibitorListData item) {
        AutoLinearLayout view = helper.getView(R.id.ll_label_root);
        view.removeAllViews();

        if (item.isTagOpen()) {
            addLabelViews(view, item.getAllLabels());
            helper.setVisible(R.id.ll_switch, true);
            TextView tvItemTagSwitch = helper.getView(R.id.tv_item_tag_switch);
            tvItemTagSwitch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_zhedie_up, 0);
        } else {
            List<Pair<String, List<String>>> labels = new ArrayList<>();
            List<Pair<String, List<String>>> allLabels = item.getAllLabels();
            int i = 0;
            if (!ListUtils.isEmpty(allLabels)) {
                i = allLabels.size();
                // The list is known to be non-empty here, so index 0 exists; only this first group
                // is kept while collapsed.
                labels.add(allLabels.get(0));
            }
            //至少2个才会展示
            if (i >= 2) {
                helper.setVisible(R.id.ll_switch, true);
                TextView tvItemTagSwitch = helper.getView(R.id.tv_item_tag_switch);
                tvItemTagSwitch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_zhedie_down, 0);
            } else {
                helper.getView(R.id.ll_switch).setVisibility(View.GONE);
            }
            addLabelViews(view, labels);
        }
    }

    /**
     * Video layout: the video cover takes the large first slot with the play indicator, and the
     * item's image URLs shift down into the second and third slots.
     */
    private void bindVideo(BaseViewHolder helper, ExhibitorListData item) {
        bindLabels(helper, item);
        int corner = 5;
        RoundedCornersTransformation transform = new RoundedCornersTransformation(App.getInstance().getApplicationContext(), corner);
        transform.setCorners(false, false, false, false);
        helper.setVisible(R.id.iv_item_video_indicator, true);
        loadImage(context, item.getAdvertsVideoImage(), helper.getView(R.id.iv_item_video_flag));

        // An empty image list leaves only the video cover showing.
        List<String> imgUrlList = item.getImageUrls();
        if (ListUtils.isEmpty(imgUrlList)) {
            helper.setVisible(R.id.iv_item_image_second, false);
            helper.setVisible(R.id.iv_item_image_third, false);
            return;
        }
        int size = imgUrlList.size();
        // For example, 1 URL fills only the second slot. 2 or more URLs fill the second and third
        // slots, and any URL past the second is not shown.
        if (size == 1) {
            helper.setVisible(R.id.iv_item_image_second, true);
            helper.setVisible(R.id.iv_item_image_third, false);
            loadImage(context, imgUrlList.get(0), helper.getView(R.id.iv_item_image_second));
        } else if (size >= 2) {
            helper.setVisible(R.id.iv_item_image_second, true);
            helper.setVisible(R.id.iv_item_image_third, true);
            loadImage(context, imgUrlList.get(0), helper.getView(R.id.iv_item_image_second));
            loadImage(context, imgUrlList.get(1), helper.getView(R.id.iv_item_image_third));
        }

    }

    /**
     * Rebinds one row that may have been recycled, so most views are set explicitly in both
     * branches of each condition.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ExhibitorListData item) {
        View topSpace = helper.getView(R.id.tv_item_top_space);
        TextView tvExhibitorItemMessage = helper.getView(R.id.tv_exhibitor_item_message);

        // The recommend badge is set either way because the row view is reused.
        if (item.isRecommend()) {
            helper.getView(R.id.tv_recommend).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_recommend).setVisibility(View.GONE);
        }

        // The media layout is chosen when there is a video or a non-empty advert image. The advert
        // image itself is not loaded here; only getImageUrls or the video cover are shown.
        if (item.isVideoExist() || !TextUtils.isEmpty(item.getAdvertsImage())) {
            bindMedia(helper, item);
        } else {
            bindTagsWithoutMedia(helper, item);
        }
        String exhibitorName = item.getName();
        TextView tvMessage = helper.getView(R.id.tv_exhibitor_item_message);
        TextView tvInvite = helper.getView(R.id.tv_exhibitor_item_invite);
        // Invited exhibitors get a button background in colorInvaild; all others get the theme
        // button background.
        if (item.isInvite()) {
            //被邀请
            tvInvite.setBackground(ThemeUtils.getButtonBackground(App.getInstance(), ContextCompat.getColor(App.getInstance(), R.color.colorInvaild)));
        } else {
            tvInvite.setBackground(ThemeUtils.getThemeButtonBackground(App.getInstance()));
        }
        // Floor and booth are combined by joinFloorAndBooth, and the visitor count goes through
        // Utils.formatNumber. The registered child ids go to BaseQuickAdapter's item-child click
        // listener, so those taps are handled by whoever sets that listener, not by this adapter.
        helper.setText(R.id.tv_zsname_vip, StringUtils.toDisplayName(exhibitorName))
                .setText(R.id.tv_zhanweihao_vip, joinFloorAndBooth(item.getExhibitionFloor(), item.getExhibitionBoothNumber()))
                .setText(R.id.tv_exhibit_item_pv, String.valueOf(Utils.formatNumber(item.getUniqueVisitor())))
                .addOnClickListener(R.id.tv_exhibitor_item_invite)
                .addOnClickListener(R.id.tv_exhibitor_item_message)
                .addOnClickListener(R.id.tv_item_tag_switch)
                .addOnClickListener(R.id.iv_item_image_second)
                .addOnClickListener(R.id.iv_item_image_third)
                .addOnClickListener(R.id.fl_item_video_root)
                .addOnClickListener(R.id.rl_collection);

        //是否添加到个人收藏
        TextView iftvCollection = helper.getView(R.id.iftv_collection);
        // Collected rows show the filled collection icon string in the theme color; the rest show
        // the normal icon string in color6E7580.
        if (item.getCollected()) {
            iftvCollection.setText(helper.itemView.getContext().getString(R.string.icon_mine_collection));
            iftvCollection.setTextColor(ThemeUtils.getThemeColor());
        } else {
            iftvCollection.setText(helper.itemView.getContext().getString(R.string.icon_mine_collection_normal));
            iftvCollection.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.color6E7580));
        }

        // The logo is drawn circular through the shared circleTransform, and the round placeholder
        // covers both loading and a failed load.
        String logoImage = item.getLogoImage();
        DrawableRequestBuilder<String> logoRequest = Glide.with(context).load(logoImage);
        logoRequest.placeholder(R.drawable.icon_user_circle_placeholder);
        logoRequest.centerCrop();
        logoRequest.error(R.drawable.icon_user_circle_placeholder);
        logoRequest.bitmapTransform(circleTransform);
        logoRequest.into((ImageView) helper.getView(R.id.img_logo_vip));

        // INVISIBLE rather than GONE keeps the badge's space in the layout when there is no ember
        // URL.
        if (TextUtils.isEmpty(item.getEmberUrl())) {
            helper.getView(R.id.iv_vip).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            DrawableRequestBuilder<String> logoRequest1 = Glide.with(context).load(item.getEmberUrl());
            logoRequest1.placeholder(R.drawable.icon_user_circle_bg);
            logoRequest1.centerCrop();
            logoRequest1.error(R.drawable.icon_user_circle_bg);
            logoRequest1.bitmapTransform(circleTransform);
            logoRequest1.into((ImageView) helper.getView(R.id.iv_vip));
        }

        // 直播按钮显示状态
        if (AppConfig.liveDisabled || !item.isLiveState()) {
            helper.setVisible(R.id.ll_live, false);
        } else {
            helper.setVisible(R.id.ll_live, true);
        }

        // 直播点击
        helper.getView(R.id.ll_live).setTag(item.getLiveId());
        helper.getView(R.id.ll_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The tag is parsed to an Integer. A null or non-numeric id throws, and the
                    // exception is caught and its stack trace printed, so the room is not opened.
                    String liveId = (String) v.getTag();
                    AppConfigManager.openLiveRoom(context, Integer.valueOf(liveId), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Appends one inflated block per label pair: pair.first becomes the title and pair.second the
     * tags. A null or empty list adds nothing. Callers clear the parent first, since nothing here
     * removes older blocks.
     */
    private void addLabelViews(ViewGroup parent, List<Pair<String, List<String>>> labels) {
        if (!ListUtils.isEmpty(labels)) {
            int size = labels.size();
            for (int i = 0; i < size; i++) {
                Pair<String, List<String>> pair = labels.get(i);
                // Inflated with a null parent, so the XML root's layout attributes are not
                // applied; addView gives the view default layout params instead.
                View labelView = LayoutInflater.from(context).inflate(R.layout.item_exhibitor_label_h, null);
                LinearLayout productCategory = (LinearLayout) labelView.findViewById(R.id.product_category);
                productCategory.setOrientation(LinearLayout.VERTICAL);
                TextView tvLabelTitle = (TextView) labelView.findViewById(R.id.tv_item_label_name);
                tvLabelTitle.setVisibility(View.VISIBLE);
                tvLabelTitle.setTextColor(labelView.getResources().getColor(R.color.color0F1826));
                tvLabelTitle.setText(pair.first);
                TitleTagFlowLayout flowTagLayout = (TitleTagFlowLayout) labelView.findViewById(R.id.tag_item_label_tag);
                setupLabelTags(pair.first, pair.second, flowTagLayout);
                parent.addView(labelView);
            }
        }
    }

    /**
     * Loads a bitmap with disk caching turned off, so the image is fetched again unless it is
     * still in Glide's memory cache. One placeholder serves both loading and error. Callers pass
     * the adapter's own context as context2.
     */
    private void loadImage(Context context2, String url, final ImageView imageView) {
        int corner = 5;
        RoundedCornersTransformation transform = new RoundedCornersTransformation(App.getInstance().getApplicationContext(), corner);
        transform.setCorners(false, false, false, false);
        com.bumptech.glide.BitmapTypeRequest<String> request = Glide.with(context2).load(url).asBitmap();
        request.transform(transform);
        request.placeholder(R.drawable.icon_placeholder_bg);
        request.centerCrop();
        request.diskCacheStrategy(DiskCacheStrategy.NONE);
        request.error(R.drawable.icon_placeholder_bg);
        request.into(imageView);
    }

    /**
     * Builds a fresh TitleTagAdapter for one label group. Each tag string inflates
     * item_follow_label against tagLayout without attaching it, and shows the string in tv_gzname.
     * The title argument is not used.
     */
    private void setupLabelTags(String title, List<String> data, TitleTagFlowLayout tagLayout) {

        final LayoutInflater inflater = LayoutInflater.from(context);
        tagAdapter = new TitleTagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View tagView = inflater.inflate(R.layout.item_follow_label, tagLayout, false);
                TextView tvTagName = (TextView) tagView.findViewById(R.id.tv_gzname);
                tvTagName.setText(s);
                return tagView;
            }

            @Override
            public View createTitleView() {
                // The adapter supplies no title view; the group's title is shown by
                // tv_item_label_name in addLabelViews.
                return null;
            }

        };
        tagLayout.setIncludeTitleAdapter(tagAdapter);
        // The tags are for display only here.
        tagLayout.setClickable(false);
    }

    /**
     * Flips the expanded flag on the data item and rebinds that row, so convert redraws its labels
     * expanded or collapsed. position must be a valid index into getData(), or get throws.
     */
    public void toggleTagOpen(int position) {
        boolean tagOpen = getData().get(position).isTagOpen();
        getData().get(position).setTagOpen(!tagOpen);
        notifyItemChanged(position);
    }

    /**
     * For example, ("3F", "A12") gives "3F A12", (null, "A12") gives "A12", and both null or empty
     * give an empty string.
     */
    private String joinFloorAndBooth(String floor, String booth) {
        if (!TextUtils.isEmpty(floor) && !TextUtils.isEmpty(booth)) {
            return floor + " " + booth;
        } else if (!TextUtils.isEmpty(floor)) {
            return floor;
        } else if (!TextUtils.isEmpty(booth)) {
            return booth;
        }
        return "";
    }

}
