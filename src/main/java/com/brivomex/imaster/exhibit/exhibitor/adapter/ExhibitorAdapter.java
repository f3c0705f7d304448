/*
 * Binds each exhibitor record to one list row built from list_item_main_exhibitor: a recommend
 * badge, name, booth number, visitor count, invite and collection states, round logo and badge
 * images, a live-room entry, and a block of label groups. Each row takes one of two layouts:
 * labels only, or a media strip plus labels. The media strip shows either a video cover with up to
 * two images, or up to three images. The open or closed state of each row's labels lives on the
 * item itself, so toggleTagOpen flips it and rebinds the row. Most child clicks are only
 * registered here and handled by whoever listens to the adapter; the live entry handles its own
 * click.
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
import com.brivomex.imaster.baselib.utils.StringUtils2;
import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.exhibit.utils.AppConfig;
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
 * Row holders are reused across items, so every branch below sets visibility and content both ways
 * rather than relying on the layout's defaults.
 */
public class ExhibitorAdapter extends BaseQuickAdapter<ExhibitorListData, BaseViewHolder> {
    /**
     * Replaced with a new adapter for each label group that setupLabelFlow builds, so after a bind
     * it refers only to the last group's adapter.
     */
    private TitleTagAdapter<String> labelAdapter;

    /**
     * Shared by the logo and badge loads in convert; it is built once here with the application
     * context.
     */
    private final GlideCircleTransform circleTransform;
    /**
     * Radius 5 with setCorners(false, false, false, false); loadImage builds a new instance with
     * the same settings on every call instead of using this one.
     */
    private final RoundedCornersTransformation roundTransform;
    /**
     * Used for Glide requests and for inflating label views in addLabelGroups and setupLabelFlow.
     */
    private Context context;


    /**
     * The layout id is handed to BaseQuickAdapter, which inflates it for each row and then calls
     * convert; the data list may be null.
     */
    public ExhibitorAdapter(Context context, @Nullable List<ExhibitorListData> data) {
        super(R.layout.list_item_main_exhibitor, data);
        this.context = context;
        final String position = context.getResources().getString(R.string.exhibitor_item_position);
        final boolean enableIm = AppConfigManager.isImEnabled();
        final boolean inviteEnable = AppConfigManager.isInvitationManage();
        List<String> advertsImages = new ArrayList<>();
        List<String> advertsUrls = new ArrayList<>();
        circleTransform = new GlideCircleTransform(App.getInstance().getApplicationContext());
        roundTransform = new RoundedCornersTransformation(App.getInstance().getApplicationContext(), 5);
        roundTransform.setCorners(false, false, false, false);

    }

    @Override
    protected void convert(BaseViewHolder helper, ExhibitorListData item) {
        final TextView tvTopSpace = helper.getView(R.id.tv_item_top_space);//top space
        final TextView textView = helper.getView(R.id.tv_exhibitor_item_message);

        /**
         * 推荐
         */
        if (item.isRecommend()) {
            helper.getView(R.id.tv_recommend).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_recommend).setVisibility(View.GONE);
        }

        //无视频且无广告图时只显示标签
        if (!item.isVideoExist() && TextUtils.isEmpty(item.getAdvertsImage())) {
            bindCollapsedLabels(helper, item);
        } else {
            bindMedia(helper, item);
        }

        String name = item.getName();
        TextView tvTextMessage = helper.getView(R.id.tv_exhibitor_item_message);
        TextView tvTextInvite = helper.getView(R.id.tv_exhibitor_item_invite);
        // An invited exhibitor gets a button background tinted with colorInvaild; any other
        // exhibitor gets the theme button background.
        if (item.isInvite()) {
            tvTextInvite.setBackground(ThemeUtils.getButtonBackground(App.getInstance(), ContextCompat.getColor(App.getInstance(), R.color.colorInvaild)));

        } else {
            tvTextInvite.setBackground(ThemeUtils.getThemeButtonBackground(App.getInstance()));
        }

        String zhanweihao = item.getExhibitionBoothNumber();
        // 展位号为空时隐藏
        if (TextUtils.isEmpty(zhanweihao)) {
            // In BaseQuickAdapter, setGone(id, false) sets the view to GONE and true makes it
            // visible, so an empty booth number collapses the view. A booth "A12" shows as
            // "NO.A12".
            helper.setGone(R.id.tv_zhanweihao_vip, false);
        } else {
            helper.setGone(R.id.tv_zhanweihao_vip, true);
            helper.setText(R.id.tv_zhanweihao_vip, String.format("NO.%s", zhanweihao));
        }
        // Click listeners are added again on every bind. BaseQuickAdapter routes clicks on these
        // child ids, including the tag switch and the two image slots, to the adapter's item-child
        // click listener, which must be set by the owner.
        helper.setText(R.id.tv_zsname_vip, StringUtils2.formatText(name)).setText(R.id.tv_exhibit_item_pv, String.valueOf(Utils.formatNumber(item.getUniqueVisitor())))
                .addOnClickListener(R.id.tv_exhibitor_item_invite).addOnClickListener(R.id.tv_exhibitor_item_message).addOnClickListener(R.id.tv_item_tag_switch)
                .addOnClickListener(R.id.iv_item_image_second).addOnClickListener(R.id.iv_item_image_third).addOnClickListener(R.id.fl_item_video_root)
                .addOnClickListener(R.id.rl_collection);
        TextView collectionTv = helper.getView(R.id.iftv_collection);
        // Collected rows show the filled icon string in the theme color; all others show the
        // outline icon in color6E7580.
        if (item.getCollected()) {
            collectionTv.setText(helper.itemView.getContext().getString(R.string.icon_mine_collection));
            collectionTv.setTextColor(ThemeUtils.getThemeColor());
        } else {
            collectionTv.setText(helper.itemView.getContext().getString(R.string.icon_mine_collection_normal));
            collectionTv.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.color6E7580));
        }
        final String logoImage = item.getLogoImage();
        DrawableRequestBuilder builder = Glide.with(context).load(logoImage);
        builder.placeholder(R.drawable.icon_user_circle_placeholder).centerCrop().error(R.drawable.icon_user_circle_placeholder);
        builder.bitmapTransform(circleTransform).into((ImageView) helper.getView(R.id.img_logo_vip));
        // 达人标志
        if (TextUtils.isEmpty(item.getEmberUrl())) {
            helper.getView(R.id.iv_vip).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            DrawableRequestBuilder builderEmber = Glide.with(context).load(item.getEmberUrl());
            builderEmber.placeholder(R.drawable.icon_user_circle_bg).centerCrop().error(R.drawable.icon_user_circle_bg);
            builderEmber.bitmapTransform(circleTransform).into((ImageView) helper.getView(R.id.iv_vip));
        }

        // 禁用直播间时隐藏直播入口
        if (!AppConfig.liveDisabled) {
            if (item.isLiveState()) {
                helper.setVisible(R.id.ll_live, true);
            } else {
                helper.setVisible(R.id.ll_live, false);
            }
        } else {
            helper.setVisible(R.id.ll_live, false);
        }
        // The live id is kept on the view's tag so that the listener reads the current item's id
        // at click time, even though the holder is rebound to other items.
        helper.getView(R.id.ll_live).setTag(item.getLiveId());
        helper.getView(R.id.ll_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tag that is not a String, is null, or is not numeric makes the cast or
                // Integer.valueOf throw; that is caught and printed, and no room is opened.
                try {
                    String liveId = (String) v.getTag();
                    AppConfigManager.openLiveRoom(context, Integer.valueOf(liveId), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Used only when there is no media. It hides the media root and the switch first and then
     * shows the switch again if it is needed. Open state shows every group with the up arrow.
     * Closed state shows only the first group and shows the switch with the down arrow when there
     * are two or more groups. For example, three groups closed gives one group shown plus a
     * visible switch, and one group closed gives no switch.
     */
    private void bindCollapsedLabels(BaseViewHolder helper, ExhibitorListData item) {
        helper.getView(R.id.ll_item_exhibitor_media_root).setVisibility(View.GONE);
        helper.getView(R.id.ll_switch).setVisibility(View.GONE);
        AutoLinearLayout root = (AutoLinearLayout) helper.getView(R.id.ll_label_root);
        root.removeAllViews();
        if (item.isTagOpen()) {
            addLabelGroups(root, item.getAllLabels());
            helper.setVisible(R.id.ll_switch, true);
            ((TextView) helper.getView(R.id.tv_item_tag_switch)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_zhedie_up, 0);
        } else {
            List<Pair<String, List<String>>> labels = item.getAllLabels();
            List<Pair<String, List<String>>> singleLabel = new ArrayList<>();
            int labelsCount = 0;
            if (!CollectionUtils.isEmpty(labels)) {
                final int groupCount = labels.size();
                labelsCount = groupCount;
                if (groupCount > 0) {
                    singleLabel.add(labels.get(0));
                }
            }

            if (labelsCount >= 2) {
                helper.setVisible(R.id.ll_switch, true);
                ((TextView) helper.getView(R.id.tv_item_tag_switch)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_zhedie_down, 0);
            } else {
                helper.getView(R.id.ll_switch).setVisibility(View.GONE);
            }
            addLabelGroups(root, singleLabel);
        }
    }

    /**
     * Same open and closed logic as bindCollapsedLabels, but it leaves the media root alone
     * because bindMedia has already shown it. In the open state it makes tv_item_tag_switch
     * visible, whereas the closed state toggles ll_switch.
     */
    private void bindLabels(BaseViewHolder helper, ExhibitorListData item) {
        AutoLinearLayout root = (AutoLinearLayout) helper.getView(R.id.ll_label_root);
        root.removeAllViews();
        if (item.isTagOpen()) {
            addLabelGroups(root, item.getAllLabels());
            helper.setVisible(R.id.tv_item_tag_switch, true);
            ((TextView) helper.getView(R.id.tv_item_tag_switch)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_zhedie_up, 0);
        } else {
            List<Pair<String, List<String>>> labels = item.getAllLabels();
            List<Pair<String, List<String>>> singleLabel = new ArrayList<>();
            int labelsCount = 0;
            if (!CollectionUtils.isEmpty(labels)) {
                singleLabel.add(labels.get(0));
                final int groupCount = labels.size();
                labelsCount = groupCount;
            }

            if (labelsCount >= 2) {
                helper.setVisible(R.id.ll_switch, true);
                ((TextView) helper.getView(R.id.tv_item_tag_switch)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_zhedie_down, 0);
            } else {
                helper.getView(R.id.ll_switch).setVisibility(View.GONE);
            }
            addLabelGroups(root, singleLabel);
        }
    }

    /**
     * Appends one vertical group view per pair: the pair's first value is the title and its second
     * value is the tag list. A null or empty list adds nothing, so the caller's removeAllViews
     * leaves the root empty.
     */
    private void addLabelGroups(ViewGroup root, List<Pair<String, List<String>>> labels) {
        if (CollectionUtils.isEmpty(labels)) {
            return;
        }
        final int groupCount = labels.size();
        for (int i = 0; i < groupCount; i++) {
            Pair<String, List<String>> group = labels.get(i);
            View labelGroupItem = LayoutInflater.from(context).inflate(R.layout.item_exhibitor_label_h, null);
            LinearLayout llCategoryItem = labelGroupItem.findViewById(R.id.product_category);
            llCategoryItem.setOrientation(LinearLayout.VERTICAL);
            TextView title = labelGroupItem.findViewById(R.id.tv_item_label_name);
            title.setVisibility(View.VISIBLE);
            title.setTextColor(labelGroupItem.getResources().getColor(R.color.color0F1826));
            title.setText(group.first);
            TitleTagFlowLayout tagsHolder = labelGroupItem.findViewById(R.id.tag_item_label_tag);
            setupLabelFlow(group.first, group.second, tagsHolder);
            root.addView(labelGroupItem);
        }
    }


    /**
     * Video takes priority over images; bindVideo and bindImages both rebuild the label block
     * through bindLabels.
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
     * The main slot always shows the video cover, so the image list can fill only the second and
     * third slots. For example, 4 images show images 0 and 1, and the rest are ignored. With no
     * images, both extra slots are hidden.
     */
    private void bindVideo(BaseViewHolder helper, ExhibitorListData item) {
        bindLabels(helper, item);
        helper.setVisible(R.id.iv_item_video_indicator, true);
        loadImage(context, item.getAdvertsVideoImage(), helper.getView(R.id.iv_item_video_flag));
        List<String> images = item.getImageUrls();
        if (CollectionUtils.isEmpty(images)) {
            helper.setVisible(R.id.iv_item_image_second, false);
            helper.setVisible(R.id.iv_item_image_third, false);
            return;
        }
        final int imageCount = images.size();
        if (imageCount == 1) {
            helper.setVisible(R.id.iv_item_image_second, true);
            helper.setVisible(R.id.iv_item_image_third, false);

            loadImage(context, images.get(0), helper.getView(R.id.iv_item_image_second));
        } else if (imageCount >= 2) {
            helper.setVisible(R.id.iv_item_image_second, true);
            helper.setVisible(R.id.iv_item_image_third, true);
            loadImage(context, images.get(0), helper.getView(R.id.iv_item_image_second));
            loadImage(context, images.get(1), helper.getView(R.id.iv_item_image_third));
        }
    }

    /**
     * The video indicator is hidden and images fill the slots in order, starting with the main
     * slot. With an empty list, the main slot is hidden and all three slots get the no-data
     * drawable, but only the main slot's visibility is changed.
     */
    private void bindImages(BaseViewHolder helper, ExhibitorListData item) {
        bindLabels(helper, item);
        helper.setVisible(R.id.iv_item_video_indicator, false);
        List<String> images = item.getImageUrls();
        if (CollectionUtils.isEmpty(images)) {
            helper.setVisible(R.id.iv_item_video_flag, false);
            helper.setImageResource(R.id.iv_item_video_flag, R.drawable.image_no_data);
            helper.setImageResource(R.id.iv_item_image_second, R.drawable.image_no_data);
            helper.setImageResource(R.id.iv_item_image_third, R.drawable.image_no_data);
        } else {
            final int imageCount = images.size();
            switch (imageCount) {
                case 1:
                    helper.setVisible(R.id.iv_item_video_flag, true);
                    helper.setVisible(R.id.iv_item_image_second, false);
                    helper.setVisible(R.id.iv_item_image_third, false);
                    loadImage(context, images.get(0), helper.getView(R.id.iv_item_video_flag));
                    break;
                case 2:
                    helper.setVisible(R.id.iv_item_video_flag, true);
                    helper.setVisible(R.id.iv_item_image_second, true);
                    helper.setVisible(R.id.iv_item_image_third, false);
                    loadImage(context, images.get(0), helper.getView(R.id.iv_item_video_flag));
                    loadImage(context, images.get(1), helper.getView(R.id.iv_item_image_second));
                    break;
                // An empty list is handled above, so only counts of 3 or more reach this branch.
                // For example, 5 images fill the three slots with images 0, 1 and 2.
                default:
                    if (imageCount >= 3) {
                        helper.setVisible(R.id.iv_item_video_flag, true);
                        helper.setVisible(R.id.iv_item_image_second, true);
                        helper.setVisible(R.id.iv_item_image_third, true);
                        loadImage(context, images.get(0), helper.getView(R.id.iv_item_video_flag));
                        loadImage(context, images.get(1), helper.getView(R.id.iv_item_image_second));
                        loadImage(context, images.get(2), helper.getView(R.id.iv_item_image_third));
                    }
                    break;
            }
        }
    }

    /**
     * Each tag view is inflated with flowLayout as its parent for layout params but is not
     * attached, because the flow layout adds it itself. createTitleView returns null, so no title
     * view is built by this adapter; the group title is set in addLabelGroups.
     */
    private void setupLabelFlow(String title, List<String> labels, final TitleTagFlowLayout flowLayout) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        labelAdapter = new TitleTagAdapter<String>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, String t) {
                View labelItem = inflater.inflate(R.layout.item_follow_label, flowLayout, false);
                TextView tagName = labelItem.findViewById(R.id.tv_gzname);
                tagName.setText(t);
                return labelItem;
            }

            @Override
            public View createTitleView() {
                return null;
            }


        };
        flowLayout.setIncludeTitleAdapter(labelAdapter);
        flowLayout.setClickable(false);
    }

    /**
     * The position indexes getData() directly, so an index outside the list throws.
     * notifyItemChanged makes convert run again for that row, which rebuilds its labels in the new
     * state.
     */
    public void toggleTagOpen(int position) {
        boolean toggle = !getData().get(position).isTagOpen();
        getData().get(position).setTagOpen(toggle);
        notifyItemChanged(position);
    }

    /**
     * Loads as a bitmap with a new rounded transform on each call. DiskCacheStrategy.NONE keeps
     * results out of Glide's disk cache, so a reload that misses the memory cache fetches the URL
     * again. The same placeholder drawable is shown while loading and on error.
     */
    private void loadImage(Context context, String url, ImageView ivAvatar) {
        RoundedCornersTransformation roundTransform = new RoundedCornersTransformation(App.getInstance().getApplicationContext(), 5);
        roundTransform.setCorners(false, false, false, false);
        com.bumptech.glide.BitmapTypeRequest builder = Glide.with(context).load(url).asBitmap();
        builder.transform(roundTransform);
        builder.placeholder(R.drawable.icon_placeholder_bg);
        builder.diskCacheStrategy(DiskCacheStrategy.NONE);
        builder.error(R.drawable.icon_placeholder_bg);
        builder.into(ivAvatar);
    }
}
