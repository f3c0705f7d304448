/*
 * Lets a user compose and publish a demand message with text, up to nine images or one video, and
 * receivers; whether the current user is an audience member decides the layout. Picked images are
 * compressed off the main thread and shown in a grid. A picked video may be compressed first; then
 * a cover frame is saved, compressed and uploaded, while the video itself waits for submit.
 * Submitting checks the text and then takes one of three paths (video upload to object storage,
 * multipart image upload, or text only), each ending in publishDemand on the presenter, which
 * reports back through onPublishSuccess or onPublishFailed. Draft state travels in a DemandModel
 * through the launching intent, saved instance state and the result returned when receivers are
 * edited, and background tasks change the shared image lists and post to uiHandler so the grid
 * refreshes on the main thread.
 */
package com.brivomex.imaster.exhibit.demand.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.brivomex.imaster.baselib.http.RequestBodyBuilder;
import com.brivomex.imaster.baselib.listener.OnPaymentMethodSelectedListener;
import com.brivomex.imaster.baselib.toolbar.RightIconAction;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.FileUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.NetworkUtils;
import com.brivomex.imaster.baselib.utils.PermissionUtils;
import com.brivomex.imaster.baselib.utils.StringUtils2;
import com.brivomex.imaster.baselib.utils.TaskExecutor;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.widget.PhotoSelectDialog;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.base.ImageUploader;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.demand.adapter.ImageAdapter;
import com.brivomex.imaster.exhibit.demand.model.DemandModel;
import com.brivomex.imaster.exhibit.jpush.JPushHelper;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.request.PublishDemandV2Actor;
import com.brivomex.imaster.exhibit.model.request.TagData;
import com.brivomex.imaster.exhibit.model.response.DemandMessageTypeData;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.demand.PublishDemandPresenter;
import com.brivomex.imaster.exhibit.demand.PublishDemandView;
import com.brivomex.imaster.exhibit.demand.impl.PublishDemandPresenterImpl;
import com.brivomex.imaster.exhibit.utils.BitmapUtils;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.GlideImageLoader;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.widget.MultiLineRadioGroup;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.video.video.VideoPlayerActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;

import app.video.compress.CompressCallback;
import app.video.compress.VideoCompressor;
import app.picker.PictureHelper;
import app.video.upload.OssUploader;
import app.video.upload.UploadListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.Luban;

/**
 * Serves as the presenter's view, receiving publish results, and as the message-type group's
 * listener, recording the chosen type id and name.
 */
public class DemandPublishActivity extends EFBaseActivity implements PublishDemandView, MultiLineRadioGroup.OnCheckedChangedListener {


    /**
     * Request code for the image grid picker; onActivityResult matches it to handle the returned
     * ImageItem list.
     */
    private static final int REQUEST_CODE_BROWSE = 100;
    /**
     * Request code sent with the camera permission request made before the image picker opens.
     */
    private static final int REQUEST_CODE_PERMISSION_IMAGE = 200;

    /**
     * Threshold in bytes, 10 × 1024 × 1024 = 10485760; a picked video larger than this is
     * compressed before its cover is loaded.
     */
    private static final int VIDEO_SIZE_LIMIT = 10 * 1024 * 1024;    // 视频最大不能超过 10 M，否则压缩


    /**
     * Bundle key under which onSaveInstanceState stores the DemandModel and onRestoreInstanceState
     * reads it back.
     */
    private static final String KEY_DATA = "data";

    /**
     * Column count shared by the grid layout manager and its spacing decoration, so the two stay
     * in step.
     */
    private static final int COLUMN_COUNT = 3;
    /**
     * Media type before anything is picked, and again after a video thumbnail is deleted; the add
     * button then offers the picture-or-video dialog.
     */
    private static final int MEDIA_TYPE_UNKNOWN = -1;


    /**
     * Becomes 0 after images are added and 1 after a video cover is shown, and the adapter is told
     * each change through setMediaType.
     */
    private int mediaType = MEDIA_TYPE_UNKNOWN;  // 0 为图片、1为视频
    @BindString(R.string.toast_upload_failed)
    String mTipUploadFail;
    @BindString(R.string.publish_demand_title)
    String mDemandTitle;
    @BindString(R.string.publish_demand_confirm)
    String mConfirm;
    @BindString(R.string.publish_demand_tip_exhibitor_empty)
    String mStrTipChooseTargetReceiver;
    @BindString(R.string.publish_demand_label_receiver_num)
    String mLabelReceiver;
    @BindString(R.string.publish_demand_exhibitor_select_label)
    String mExhibitorSelectLabel;

    @BindView(R.id.et_selected_object)
    EditText et_selected_object;
    @BindString(R.string.publish_demand_success_verify_manual)
    String mPublishSuccessByManual;
    @BindString(R.string.publish_demand_success_verify_auto)
    String mPublishSuccessByAuto;

    @BindString(R.string.publish_demand_tip_content_include_phone_number)
    String mStrTipContentIncludePhoneNumber;

    @BindString(R.string.toast_upload_fail)
    String mStrTipImgUploadFailed;

    @BindString(R.string.publish_demand_visitor_num_label)
    String mStrVisitorLabel;

    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;

    @BindString(com.lzy.imagepicker.R.string.base_dialog_compressing)
    String mTipCompressing;

    @BindString(com.lzy.imagepicker.R.string.base_dialog_picture)
    String mDialogPicture;
    @BindString(com.lzy.imagepicker.R.string.base_dialog_video)
    String mDialogVideo;

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy to drop the view
     * references.
     */
    Unbinder butterKnifeUnbinder;
    /**
     * Draft carried in through the launching intent, filled again for saved state, and copied into
     * the fields by applyDemandModel.
     */
    private DemandModel demandModel;
    private String demandTypeId;
    private String demandTypeName;
    private String content;
    @BindView(R.id.ll_root_view)
    AutoLinearLayout mRootView;
    @BindView(R.id.et_message_content)
    EditText mEditContent;
    @BindView(R.id.gridview)
    RecyclerView mGridPics;


    @BindView(R.id.rg_msgtype)
    MultiLineRadioGroup rgMsgtype;
    @BindView(R.id.ll_publish_message_type_root)
    AutoLinearLayout mLinearMessageTypeRoot;
    /**
     * Pixel gap between grid cells, converted from 10 dp in setupViews.
     */
    private int imageSpacing;
    /**
     * Items shown in the grid; for pictures its indexes line up with imageFiles, for a video it
     * holds the single cover item.
     */
    private ArrayList<ImageItem> imageItems;
    private ImageAdapter imageAdapter;

    ArrayList<TagData> selectedTags;
    ArrayList<FilterExhibitorData> selectedExhibitors;
    private PublishDemandPresenter publishPresenter;

    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * its messages run there; background tasks send an empty message to redraw the grid with the
     * current imageItems, and the message content is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (imageAdapter != null) {
                imageAdapter.setItems(imageItems);
            }
        }

    };
    private ArrayList<String> imageUrls;
    /**
     * Original or compressed picture files uploaded on submit; deletion removes from it by the
     * same position as imageItems.
     */
    private ArrayList<File> imageFiles;

    /**
     * Message types that onItemChecked indexes by the checked position.
     */
    List<DemandMessageTypeData> demandMessageTypes;

    private StringBuilder imageUrlBuilder;
    private NetworkUtils networkUtils = new NetworkUtils();
    /**
     * Id sent with the publish call; it is replaced only when publishDemand receives a non-empty
     * image URL string, so an earlier value persists otherwise.
     */
    private String publishId;
    /**
     * Receiver exhibitors for audience users, taken from the draft model and sent along with the
     * visitor publish call.
     */
    private List<FilterExhibitorData> selectedVisitorExhibitors;
    /**
     * Set once in onCreate before any other setup; it chooses the layout, how the draft is handled
     * and the publish role.
     */
    private Boolean isAudience;
    /**
     * Receiver ids for audience users; publishDemand pairs each one with the name at the same
     * index in visitorNames.
     */
    private List<String> visitorIds = new ArrayList<>();
    /**
     * Local path of the chosen video; it is replaced by the compressed path when compression
     * returns one and set to empty after a delete.
     */
    private String videoPath;
    /**
     * Filled asynchronously by uploadImage's success response, so it can still be null or stale
     * when the video upload finishes.
     */
    private String attachmentUrl;            // 视频封面图片Url

    /**
     * Order matters here: isAudience must be known before the layout is chosen and the draft
     * applied, views must be bound before initView and setupViews use them, and setupViews creates
     * the imageAdapter that setupListeners attaches to.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isAudience = UserHelper.getInstance().isAudience();   //是否是观众
        setContentView(isAudience ? R.layout.activity_demand_publish : R.layout.activity_demand_exhibiter_publish);
        butterKnifeUnbinder = ButterKnife.bind(this);
        obtainIntent();
        initView();
        setupViews();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the views and clears pending refresh messages, so a background task that
        // finishes later does not redraw a destroyed screen.
        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onItemChecked(MultiLineRadioGroup group, int checkedCheckBoxPosition, boolean isChecked) {
        // The position indexes demandMessageTypes; unchecking clears the id and name to empty
        // strings rather than null.
        if (isChecked) {
            demandTypeId = demandMessageTypes.get(checkedCheckBoxPosition).getId();
            demandTypeName = demandMessageTypes.get(checkedCheckBoxPosition).getName();
        } else {
            demandTypeId = "";
            demandTypeName = "";
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so imageAdapter already exists; it re-applies the saved draft and
        // pushes its items and media type into the grid, and with no saved model the state taken
        // from the intent stays.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        if (savedInstanceState.getSerializable(KEY_DATA) != null) {
            demandModel = (DemandModel) savedInstanceState.getSerializable(KEY_DATA);
            applyDemandModel();
            imageAdapter.setItems(imageItems);
            imageAdapter.setMediaType(mediaType);
        }
    }

    /**
     * Copies the draft's fields into the activity and does nothing when there is no model; lists
     * are assigned, not rebuilt, so the activity and the model share the same list objects.
     */
    private void applyDemandModel() {
        if (demandModel == null) {
            return;
        }
        // Only audience users read receiver data out of the model.
        if (isAudience) {
            visitorNames = demandModel.exhibitorNames;
            visitorIds = demandModel.exhibitorIds;
            selectedVisitorExhibitors = demandModel.filterExhibitors;
            for (int i = 0; i < demandModel.filterExhibitors.size(); i++) {
                // Removes every [ and ] from the trimmed string form of tagNames, e.g. "[Hall A,
                // Booth 3]" becomes "Hall A, Booth 3"; each exhibitor adds one entry to
                // selectedNames.
                String tag = demandModel.filterExhibitors.get(i).tagNames.toString().trim();
                String substring = tag.replace("[", "").replace("]", "");
                selectedNames.add(substring);
            }
        }
        content = demandModel.content;
        demandTypeId = demandModel.demandTypeId;
        demandTypeName = demandModel.demandTypeName;
        // Casts to ArrayList; a null field simply stays null.
        imageItems = (ArrayList<ImageItem>) demandModel.imageItems;
        imageUrls = (ArrayList<String>) demandModel.imageUrls;
        imageFiles = (ArrayList<File>) demandModel.imageFiles;
        videoPath = demandModel.videoPath;
        attachmentUrl = demandModel.attachmentUrl;
        imageUrlBuilder = demandModel.imageUrlBuilder;
        mediaType = demandModel.mediaType;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Reuses the draft from the intent if there is one, overwrites its content and media
        // fields with live values and stores it; receiver fields are not written here, so they
        // keep whatever the model already held.
        if (demandModel == null) {
            demandModel = new DemandModel();
        }
        demandModel.demandTypeName = demandTypeName;
        demandModel.demandTypeId = demandTypeId;
        // Content is read straight from the edit text, so unsubmitted typing survives recreation.
        demandModel.content = mEditContent.getText().toString();
        demandModel.imageUrlBuilder = imageUrlBuilder;
        demandModel.imageItems = imageItems;
        demandModel.imageUrls = imageUrls;
        demandModel.imageFiles = imageFiles;
        demandModel.videoPath = videoPath;
        demandModel.attachmentUrl = attachmentUrl;
        demandModel.mediaType = mediaType;
        outState.putSerializable(KEY_DATA, demandModel);
        super.onSaveInstanceState(outState);
    }

    private void setupListeners() {
        // Must run after setupViews, because it needs rgMsgtype bound and imageAdapter created.
        rgMsgtype.setOnCheckChangedListener(this);
        imageAdapter.setOnImageActionListener(new ImageAdapter.OnImageActionListener() {
            @Override
            public void onAction(int resId, int position) {

                // On a tap on the add slot, the screen picks only images when video support is
                // off. With video support on, an attached video is played, pictures already chosen
                // lead back to the picker, and an empty grid first asks whether to pick a picture
                // or a video.
                if (resId == R.id.iv_add_image) {

                    if (!isVideoMode()) {
                        requestPickerPermission(position);
                        return;
                    }

                    // mediaType 1 with a thumbnail in the grid means a video is attached, so the
                    // tap plays it instead of adding.
                    if (mediaType == 1 && !CollectionUtils.isEmpty(imageItems)) {
                        VideoPlayerActivity.start(DemandPublishActivity.this, videoPath);
                        return;
                    }

                    if (!CollectionUtils.isEmpty(imageFiles)) {
                        requestPickerPermission(position);
                    } else {
                        PhotoSelectDialog.showPhotoSelectDialog(DemandPublishActivity.this, mDialogPicture, mDialogVideo, new OnPaymentMethodSelectedListener() {
                            @Override
                            public void onSelected(Dialog dialog, String pName) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                // The chosen entry is matched by its label text; picture sets
                                // mediaType 0 before the permission check, video sets 1 and opens
                                // the video picker, whose result arrives as
                                // PictureHelper.REQUEST_CODE_CHOOSE.
                                if (TextUtils.equals(mDialogPicture, pName)) {
                                    mediaType = 0;
                                    requestPickerPermission(position);
                                } else if (TextUtils.equals(mDialogVideo, pName)) {
                                    mediaType = 1;
                                    PictureHelper.openPicker(DemandPublishActivity.this, 52428800L);
                                }
                            }
                        });
                    }

                } else if (resId == R.id.iv_del_image) {
                    // Delete removes the item at position from imageItems and, for pictures, the
                    // file at the same position from imageFiles, relying on the two lists staying
                    // aligned; any exception, such as an out-of-range index, is printed and stops
                    // the delete at that point.
                    try {
                        if (!isVideoMode()) {
                            imageItems.remove(position);
                            imageFiles.remove(position);
                            videoPath = "";
                            attachmentUrl = "";
                            imageAdapter.setItems(imageItems);
                        } else {
                            imageItems.remove(position);
                            if (mediaType == 0) {
                                imageFiles.remove(position);
                            } else {
                                // Deleting the video thumbnail resets the type to unknown, so the
                                // next add tap shows the picture-or-video dialog again.
                                mediaType = MEDIA_TYPE_UNKNOWN;
                                imageAdapter.setMediaType(mediaType);
                            }
                            videoPath = "";
                            attachmentUrl = "";
                            imageAdapter.setItems(imageItems);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Makes the root focusable in touch mode and gives it focus, so the content field is not
     * focused when the screen opens.
     */
    private void setupRootFocus() {
        mRootView.setClickable(true);
        mRootView.setFocusable(true);
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocusFromTouch();
    }

    private void requestPickerPermission(final int position) {
        // Only the last adapter position reacts, so taps on other cells do nothing; the picker
        // opens once the camera permission is granted, and a denial is ignored.
        if (position == imageAdapter.getItemCount() - 1) {
            PermissionUtils.requestPermission(this, REQUEST_CODE_PERMISSION_IMAGE, new String[]{"android.permission.CAMERA"}, new PermissionUtils.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    openImagePicker();
                }

                @Override
                public void onPermissionDenied() {
                }
            });
        }
    }

    /**
     * When PictureHelper reports unavailable, the add and delete handlers treat the screen as
     * picture-only.
     */
    private boolean isVideoMode() {
        return PictureHelper.isAvailable();
    }

    private void openImagePicker() {
        ImagePicker instance = ImagePicker.getInstance();
        instance.setImageLoader(new GlideImageLoader());       // 设置图片加载器
        instance.setShowCamera(false);                         // 不显示拍照按钮
        // The limit counts down from nine by what is already chosen, e.g. four pictures in the
        // grid allow five more; an empty or null list allows nine.
        if (CollectionUtils.isEmpty(imageItems)) {
            instance.setSelectLimit(9);    // 最多选择九张
        } else {
            instance.setSelectLimit(9 - imageItems.size());    // 最多选择九张
        }
        instance.setMultiMode(true);                           // 多选
        instance.setCrop(false);                               // 不进行裁剪
        instance.setFocusHeight(800);           // 裁剪框的高度
        instance.setFocusWidth(800);            // 裁剪框的宽度
        instance.setOutPutX(158);         // 保存文件的宽度
        instance.setOutPutY(158);        // 保存文件的高度
        // The result comes back with REQUEST_CODE_BROWSE and is handled in onActivityResult.
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_BROWSE);
    }

    /**
     * Shared failure toast used by the callbacks of both upload methods.
     */
    private void showUploadFailed() {
        showToast(mStrTipImgUploadFailed);
    }

    /**
     * Creates the presenter, fills in the receiver summary and builds the three-column grid; the
     * layout manager refuses vertical scrolling, so the grid never scrolls on its own.
     */
    private void setupViews() {
        imageSpacing = ClickUtils.dp2px(this, 10);
        publishPresenter = new PublishDemandPresenterImpl(this);
        updateSelectedInfo();
        imageAdapter = new ImageAdapter(this, imageItems);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, COLUMN_COUNT) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mGridPics.setLayoutManager(gridLayoutManager);
        mGridPics.addItemDecoration(new GridSpacingItemDecoration(COLUMN_COUNT, imageSpacing, false));
        mGridPics.setAdapter(imageAdapter);
        // The adapter receives the media type restored from the draft, which may be video, image
        // or unknown.
        imageAdapter.setMediaType(mediaType);
        setupRootFocus();
        // Exhibitor users get their content restored here, while audience users got it in
        // updateSelectedInfo; this path expects selectedTags from the dataTags extra to be
        // non-null.
        if (!isAudience) {
            mEditContent.setText(content);
            StringBuilder tagIdBuilder = new StringBuilder();
            for (int i = 0, len = selectedTags.size(); i < len; i++) {
                TagData tag = selectedTags.get(i);
                tagIdBuilder.append(tag.getTagId());
                if (i < len - 1) {
                    tagIdBuilder.append(",");
                }
            }
        }
    }

    /**
     * Loads the draft and applies it first. Audience users cannot go on without a draft, so the
     * screen finishes; exhibitor users also read their tag and exhibitor lists from the extras.
     */
    private void obtainIntent() {
        demandModel = (DemandModel) getIntent().getSerializableExtra("demandModel");    // 获取之前的缓存数据
        applyDemandModel();
        if (isAudience) {
            if (demandModel == null) {
                finish();
                return;
            }
            LogUtils.i("发布: " + demandModel.toString());
        } else {
            selectedTags = getIntent().getParcelableArrayListExtra("dataTags");  //获取新的标签数据
            selectedExhibitors = getIntent().getParcelableArrayListExtra("dataTagsNew");
        }
    }

    /**
     * 生成上传文件名称
     */
    private String buildRemoteFileName(String videoPath) {
        // The name is the registration id, then the current milliseconds, then the path's
        // extension; e.g. id abc at time T for clip.mp4 gives abcT.mp4 if FileUtils.getExtension
        // returns mp4, and a missing id leaves just the timestamp.
        String jPushId = JPushHelper.getRegistrationId(this);
        if (TextUtils.isEmpty(jPushId)) {
            jPushId = "";
        }
        long timeStamp = System.currentTimeMillis();
        String fileName = jPushId + timeStamp + "." + FileUtils.getExtension(videoPath);
        return fileName;
    }

    /**
     * Uploads a single file, the compressed video cover, and on success stores the returned
     * message as attachmentUrl without publishing; an empty path or a missing file returns
     * silently.
     */
    private void uploadImage(String path1) {
        if (TextUtils.isEmpty(path1)) {
            return;
        }
        File file = new File(path1);
        if (!file.exists()) {
            return;
        }
        RequestBodyBuilder builder = RequestBodyBuilder.create();
        builder.addPart("ProjectType", "app");
        builder.addPart("Project", "expo");
        builder.addPart("ExhID", UserHelper.getInstance().getExhibitionId());
        builder.addPart("PicType", "msg");
        Map<String, RequestBody> params = builder.getParts();
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Embedding the quoted filename in the map key adds a filename to the part's
        // Content-Disposition header when the key is used as the multipart part name.
        params.put("AttachmentKey\"; filename=\"" + file.getName(), body);
        ImageUploader.getImageService()
                .uploadImage(params)
                .enqueue(new Callback<ImageUploadEntity>() {
                    @Override
                    public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                        ImageUploadEntity imageUploadEntity = response.body();
                        if (imageUploadEntity != null && imageUploadEntity.isSuccess()) {
                            String urls = imageUploadEntity.getMessage();
                            attachmentUrl = urls;
                        } else {
                            // A non-success reply only closes the dialog and leaves attachmentUrl
                            // unchanged.
                            stopProgressDialog();
                        }

                    }

                    @Override
                    public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                        t.printStackTrace();
                        showUploadFailed();
                        stopProgressDialog();
                    }
                });

    }

    /**
     * Sends all picture files in one multipart request and publishes with the returned message as
     * the image URL string; an empty list closes the dialog and returns.
     */
    private void uploadImages(List<File> files) {
        if (CollectionUtils.isEmpty(files)) {
            stopProgressDialog();
            return;
        }
        RequestBodyBuilder builder = RequestBodyBuilder.create();
        builder.addPart("ProjectType", "app");
        builder.addPart("Project", "expo");
        builder.addPart("ExhID", UserHelper.getInstance().getExhibitionId());
        builder.addPart("PicType", "msg");
        Map<String, RequestBody> params = builder.getParts();
        // Files with the same name map to the same key, so only the last of them is sent.
        for (File file : files) {
            LogUtils.i("demo","图片 压缩后的路径: " + file.getName() + "," + file.getAbsolutePath());
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            params.put("AttachmentKey\"; filename=\"" + file.getName(), body);
        }
        ImageUploader.getImageService()
                .uploadImage(params)
                .enqueue(new Callback<ImageUploadEntity>() {
                    @Override
                    public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                        ImageUploadEntity imageUploadEntity = response.body();
                        // On success the server message becomes publishDemand's imageUrls
                        // argument, and through it the publishId.
                        if (imageUploadEntity != null && imageUploadEntity.isSuccess()) {
                            String urls = imageUploadEntity.getMessage();
                            publishDemand(urls, "", "", "image");
                        } else {
                            showUploadFailed();
                            stopProgressDialog();
                        }

                    }

                    @Override
                    public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                        t.printStackTrace();
                        showUploadFailed();
                        stopProgressDialog();
                    }
                });
    }

    private void initView() {
        // Back finishes the screen, and the confirm action on the right starts submit.
        initToolbar(com.hyphenate.easeui.R.drawable.back, mDemandTitle, true).setNavigationOnClickListener(view -> finish());
        setSubTitleEnable(true);
        RightIconAction rightIconAction = new RightIconAction();
        rightIconAction.setText(mConfirm);
        rightIconAction.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        addRightIcon(rightIconAction);
    }

    /**
     * 提交
     */
    private void submit() {
        if (ClickUtils.isFastClick()) {   // 屏蔽掉快速点击
            return;
        }
        //提交校验内容
        if (!validateInput()) {
            return;
        }

        // The dialog is closed later by whichever step ends the flow: publish success, publish
        // failure or an upload failure.
        startProgressDialog(getResources().getString(R.string.dialog_submit));

        // Video comes before pictures, and pictures before plain text; e.g. with both a videoPath
        // and picture files, only the video path runs.
        if (!TextUtils.isEmpty(videoPath)) {
            submitPublish(videoPath, attachmentUrl);
        } else if (!CollectionUtils.isEmpty(imageFiles)) {
            uploadImages(imageFiles);
        } else {
            publishDemand("", "", "", "text");
        }
    }


    /**
     * 校验
     */
    private boolean validateInput() {
        // The network check comes first, then the text; content is captured here, so publishDemand
        // sends exactly what was checked.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(getResources().getString(R.string.toast_nouse));
            return false;
        }
        content = mEditContent.getText().toString();


        if (StringUtils2.isEmpty(content)) {
            showToast(getResources().getString(R.string.publish_demand_content_hint));
            return false;
        }
        return true;
    }

    /**
     * Declared here but initialized with the other fields when the object is built, so
     * applyDemandModel can already add to selectedNames during onCreate.
     */
    private List<String> visitorNames = new ArrayList<>();
    private List<String> selectedNames = new ArrayList<>();

    /**
     * Packs the current draft, including receiver data for audience users, into a new model, puts
     * it on the launching intent and returns it with result code 120 before closing.
     */
    @OnClick(R.id.ll_selected_object)
    public void onEditReceivers(View v) {
        DemandModel demandModel = new DemandModel();
        demandModel.demandTypeName = demandTypeName;
        demandModel.demandTypeId = demandTypeId;
        demandModel.content = mEditContent.getText().toString();
        demandModel.imageUrlBuilder = imageUrlBuilder;
        demandModel.imageItems = imageItems;
        demandModel.imageUrls = imageUrls;
        demandModel.imageFiles = imageFiles;
        demandModel.videoPath = videoPath;
        demandModel.attachmentUrl = attachmentUrl;
        demandModel.mediaType = mediaType;
        if (isAudience) {
            demandModel.exhibitorIds = visitorIds;
            demandModel.exhibitorNames = visitorNames;
            demandModel.filterExhibitors = selectedVisitorExhibitors;
        }
        Intent intent = getIntent();
        intent.putExtra("demandModel", demandModel);
        setResult(120, intent);
        finish();
    }

    /**
     * Audience users see the joined receiver names and a count label, and exhibitor users see the
     * joined tag names; with nothing chosen, the plain select label is shown.
     */
    private void updateSelectedInfo() {
        if (isAudience) {
            int selTagCount = 0;
            if (null != selectedNames && selectedNames.size() > 0) {
                showVisitorNames(selectedNames);
                selTagCount = selectedNames.size();
            } else {
                et_selected_object.setText(mExhibitorSelectLabel);
            }
            // Only the count after the label is bold and 1.17 times larger; e.g. label plus 3
            // styles just the 3, and with no names the count shown is 0.
            String text = mStrVisitorLabel + selTagCount;
            SpannableString res = new SpannableString(text);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.17f);
            res.setSpan(boldSpan, mStrVisitorLabel.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            res.setSpan(sizeSpan, mStrVisitorLabel.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSelectCount.setText(res);
            // Audience content is restored here, after the summary is set.
            mEditContent.setText(content);
        } else {
            if (null != selectedTags && selectedTags.size() > 0) {
                showTagNames(selectedTags);
            } else {
                et_selected_object.setText(mExhibitorSelectLabel);
            }
        }

    }


    /**
     * Closes the dialog, sends the circle-update broadcast and returns result 101 to the caller.
     */
    @Override
    public void onPublishSuccess() {
        stopProgressDialog();
        showToast(mPublishSuccessByManual);
        BroadcastHelper.getInstance().sendBroadcast(this, "com.exhibitor.circle.update");
        setResult(101);
        finish();
    }

    @Override
    public void onPublishFailed(String message) {
        showToast(message);
        stopProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each returned list of pictures is processed on a background executor, so compression
        // does not block the main thread.
        if (requestCode == REQUEST_CODE_BROWSE) {
            if (data == null) {
                return;
            }
            ArrayList<ImageItem> result = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (result == null || result.size() <= 0) {
                return;
            }
            TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    int sizeResult = result.size();
                    imageUrlBuilder = new StringBuilder();
                    for (int i = 0; i < sizeResult; i++) {
                        ImageItem image = result.get(i);
                        File imageFile = new File(image.path);
                        try {
                            // Above 102400 bytes the file goes through Luban's blocking get(), and
                            // the returned files are added to imageFiles with one grid item; an
                            // IOException on one image skips it and the loop goes on.
                            if (image.size > 102400L) {    // 超过 100k 先压缩
                                Luban.Builder compressor = Luban.with(DemandPublishActivity.this);
                                compressor.load(imageFile);
                                List<File> files = compressor.get();
                                if (files != null) {
                                    imageFiles.addAll(files);
                                    imageItems.add(image);
                                    mediaType = 0;
                                    imageAdapter.setMediaType(mediaType);
                                    // The grid is redrawn through uiHandler once per added image,
                                    // since this code runs off the main thread.
                                    uiHandler.sendEmptyMessage(1);
                                }
                            } else {    // 如果没有超过 100k
                                imageFiles.add(imageFile);
                                imageItems.add(image);
                                mediaType = 0;
                                imageAdapter.setMediaType(mediaType);
                                uiHandler.sendEmptyMessage(1);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        } else if (requestCode == PictureHelper.REQUEST_CODE_CHOOSE) {
            // For a video result, an absent path ends the handling here.
            videoPath = PictureHelper.getVideoPath(data);    // 获取视频路径
            if (videoPath == null) {
                return;
            }
            long videoSize = new File(videoPath).length();
            LogUtils.i("video size: " + videoSize);
            // E.g. a 15 MB file is compressed into the local post-video location before the cover
            // is loaded, while an 8 MB file loads its cover straight away; if compression returns
            // an empty path, the original stays.
            if (videoSize > VIDEO_SIZE_LIMIT) {   // 判断视频是否需要压缩
                VideoCompressor.compressVideo(this, videoPath, LocalHelper.getPostVideoPath(), new CompressCallback() {
                    @Override
                    public void onStart() {
                        startProgressDialog(mTipCompressing);
                    }

                    @Override
                    public void onFinish(String path) {
                        stopProgressDialog();
                        if (!TextUtils.isEmpty(path)) {
                            videoPath = path;
                        }
                        loadVideoCover();
                    }
                });
            } else {
                loadVideoCover();
            }
        }
    }

    /**
     * 加载视频封面
     */
    private void loadVideoCover() {
        if (videoPath == null) {
            return;
        }
        LogUtils.i("video path: " + videoPath);
        // Glide decodes the video path into a Bitmap, and the callback hands saving, compression
        // and the cover upload to a background executor.
        Glide.with(getApplicationContext())
                .load(videoPath)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                // Clears the grid first, so the video shows as a single thumbnail
                                // item.
                                imageItems.clear();
                                //将Bitmap保存起来
                                String saveBitmapFile = BitmapUtils.saveBitmap(resource);
                                LogUtils.i("图片缩略图原始：" + saveBitmapFile);
                                // Stays empty if compression fails or yields nothing; the cover is
                                // then neither uploaded nor given a path.
                                String compressedPath = "";
                                try {
                                    //压缩图片
                                    Luban.Builder compressor = Luban.with(DemandPublishActivity.this);
                                    compressor.load(saveBitmapFile);
                                    List<File> files = compressor.get();
                                    if (!CollectionUtils.isEmpty(files)) {
                                        compressedPath = files.get(0).getAbsolutePath();
                                        LogUtils.i("图片缩略图压缩：" + compressedPath);
                                        // The cover upload runs asynchronously and fills in
                                        // attachmentUrl later.
                                        uploadImage(compressedPath);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                //显示缩略图
                                ImageItem imageItem = new ImageItem();
                                imageItem.path = compressedPath;
                                imageItems.add(imageItem);
                                // Marks the grid as video, so an add tap plays the video instead
                                // of picking.
                                mediaType = 1;
                                imageAdapter.setMediaType(mediaType);
                                uiHandler.sendEmptyMessage(1);
                            }
                        });
                    }
                });
    }


    /**
     * Launches with request code 130 and passes the tags, exhibitors and draft that obtainIntent
     * reads back under the same extra keys.
     */
    public static void start(Activity activity, ArrayList<TagData> tagDatas, ArrayList<FilterExhibitorData> selectedExhibitors, DemandModel demandModel) {
        Intent intent = new Intent(activity, DemandPublishActivity.class);
        intent.putParcelableArrayListExtra("dataTags", tagDatas);
        intent.putParcelableArrayListExtra("dataTagsNew", selectedExhibitors);
        intent.putExtra("demandModel", demandModel);
        activity.startActivityForResult(intent, 130);
    }


    /**
     * Joins the tag names, each followed by 、, and hands them to showSelectedText, which drops the
     * last separator; an empty or null list leaves the field unchanged.
     */
    private void showTagNames(List<TagData> tags) {
        if (tags != null && tags.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < tags.size(); i++) {
                builder.append(tags.get(i).getTagName());
                builder.append("、");
            }
            showSelectedText(builder);
        }
    }

    /**
     * Same join as showTagNames, but for plain receiver names.
     */
    private void showVisitorNames(List<String> tags) {
        if (tags != null && tags.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < tags.size(); i++) {
                builder.append(tags.get(i));
                builder.append("、");
            }
            showSelectedText(builder);
        }
    }

    private void showSelectedText(StringBuilder builder) {
        String exhibitorLabel = mExhibitorSelectLabel;
        // 去掉末尾的分隔符
        exhibitorLabel = exhibitorLabel + builder.toString().substring(0, builder.length() - 1);
        SpannableString spanString = new SpannableString(exhibitorLabel);
        spanString.setSpan(new ForegroundColorSpan(ThemeUtils.getThemeColor())
                , mExhibitorSelectLabel.length(), exhibitorLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_selected_object.setText(spanString);
    }

    /**
     * Reuses the publishId from an earlier call when imageUrls is empty. Audience users publish as
     * VISITOR with one actor per visitor id, and exhibitor users publish as ACTOR with
     * selectedExhibitors; results come back through onPublishSuccess or onPublishFailed.
     */
    private void publishDemand(String imageUrls, String videoUrl, String attachmentUrl, String mediaType) {
        if (!TextUtils.isEmpty(imageUrls)) {
            publishId = imageUrls;
        }
        if (isAudience) {
            List<PublishDemandV2Actor> publishDemandV2Actors = new ArrayList<>();
            // visitorNames must be at least as long as visitorIds, because names are read by the
            // same index.
            for (int i = 0; i < visitorIds.size(); i++) {
                PublishDemandV2Actor publishDemandV2Actor = new PublishDemandV2Actor();
                publishDemandV2Actor.setId(visitorIds.get(i));
                publishDemandV2Actor.setAtrName(visitorNames.get(i));
                publishDemandV2Actors.add(publishDemandV2Actor);
            }

            publishPresenter.publishDemand(UserHelper.getInstance().getExhibitionId(),
                    "",
                    demandTypeId,
                    content,
                    "VISITOR",
                    publishId,
                    publishDemandV2Actors,
                    videoUrl,
                    attachmentUrl,
                    mediaType,
                    selectedVisitorExhibitors);
        } else {
            publishPresenter.publishDemand(UserHelper.getInstance().getExhibitionId(),
                    "",
                    demandTypeId,
                    content,
                    "ACTOR",
                    publishId,
                    selectedExhibitors,
                    videoUrl,
                    attachmentUrl,
                    mediaType);
        }
    }


    /**
     * 有视频时先上传视频文件，否则直接发布文本
     */
    private void submitPublish(String videoPath, String attachmentUrl) {

        // An empty path falls back to a text-only publish.
        if (TextUtils.isEmpty(videoPath)) {
            publishDemand("", "", "", "text");
        } else {
            uploadVideo(videoPath);
        }
    }

    /**
     * 上传视频文件，成功后发布
     */
    private void uploadVideo(String vedioUrl) {
        // The remote name comes from buildRemoteFileName, and the callbacks switch to the UI
        // thread before touching the dialog or publishing.
        OssUploader.getInstance().upload(buildRemoteFileName(vedioUrl), vedioUrl, new UploadListener() {

            @Override
            public void onFailure(String ossErrorCode, final String message) {
                LogUtils.e("code: " + ossErrorCode + ",message: " + message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                        showToast(mTipUploadFail);
                    }
                });
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                // E.g. 3 of 4 bytes gives 0.75 × 100 = 75; the percentage is only logged.
                int result = (int) (currentSize * 1.0f / totalSize * 100);
                LogUtils.i("上传百分比: " + result);
            }

            @Override
            public void onSuccess(final String result) {
                LogUtils.i("上传成功地址： " + result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // attachmentUrl here is the field, read when the upload succeeds, so it
                        // holds the cover URL only if uploadImage's response arrived first.
                        publishDemand("", result, attachmentUrl, "video");
                    }
                });
            }
        });
    }
}
