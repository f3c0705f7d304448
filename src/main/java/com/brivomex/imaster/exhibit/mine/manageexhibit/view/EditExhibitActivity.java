/*
 * Adds or edits an exhibit product: name, English name, up to five pictures, tags and an
 * introduction. onCreate reads an optional HomeRecommendExhibit from PRODUCT_BEAN, sets up each
 * field view with a keyword and a required flag, and prefills the fields in edit mode. Picked
 * pictures are uploaded one by one through the presenter, and their URLs come back in showCount;
 * picked tags replace the tags list. save checks the required fields, builds a JSON body keyed by
 * each field's keyword and hands it to the presenter. showLoading then broadcasts, sets RESULT_OK
 * and finishes, while the other callbacks stop the progress dialog.
 */
package com.brivomex.imaster.exhibit.mine.manageexhibit.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.config.model.MinePageModel;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.model.response.ExbitionRecommendQuestionList;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.model.response.HomeRecommendExhibit;
import com.brivomex.imaster.exhibit.model.response.VisitorInfoListData;
import com.brivomex.imaster.exhibit.product.ProductActionView;
import com.brivomex.imaster.exhibit.product2.ProductAddPresenterImpl;
import com.brivomex.imaster.exhibit.utils.ImageUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.widget.configview.AddPictureView;
import com.brivomex.imaster.exhibit.widget.configview.EditProductTagView;
import com.brivomex.imaster.exhibit.widget.configview.ProductDescriptionView;
import com.brivomex.imaster.exhibit.widget.info.IDynamicEditListener;
import com.brivomex.imaster.exhibit.widget.info.SingleLineEditText;
import com.brivomex.imaster.jingdong.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加/编辑展品：名称、图片、标签、介绍。编辑时 intent 带 "PRODUCT_BEAN"（HomeRecommendExhibit）
 */
public class EditExhibitActivity extends EFBaseActivity implements ProductActionView {

    public static final String PRODUCT_BEAN = "PRODUCT_BEAN";
    /**
     * Pictures use ImageUtils' default request code and tags use 19, which is how onActivityResult
     * tells the two results apart.
     */
    private static final int REQUEST_PICTURE = ImageUtils.REQUEST_CODE_DEFAULT;
    private static final int REQUEST_TAG = 19;

    private HomeRecommendExhibit product;
    private ProductAddPresenterImpl presenter;
    private SingleLineEditText mNameView;
    private SingleLineEditText mEnNameView;
    private AddPictureView mPictureView;
    private EditProductTagView mTagView;
    private ProductDescriptionView mDescView;
    /**
     * Selected tags as question ids with their answer ids; save checks this list, not the tag
     * view's text, and writes it into the body as an array.
     */
    private List<FilterExhibitorData> tags = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_exhibit);
        initCommonToolbar();
        // null means add mode: it picks the add title, leaves the fields empty and leaves "id" out
        // of the save body.
        product = (HomeRecommendExhibit) getIntent().getSerializableExtra(PRODUCT_BEAN);
        initSubTitleName(getString(product == null ? R.string.exhibit_manage_label_add_product : R.string.exhibit_edit_title));
        presenter = new ProductAddPresenterImpl(this);

        mNameView = findViewById(R.id.et_edit_exhibit_name);
        mEnNameView = findViewById(R.id.et_edit_exhibit_en_name);
        mPictureView = findViewById(R.id.apv_edit_exhibit_pictures);
        mTagView = findViewById(R.id.eptv_edit_exhibit_tags);
        mDescView = findViewById(R.id.pdv_edit_exhibit_desc);
        Button saveButton = findViewById(R.id.btn_edit_exhibit_save);

        // The name is required and the English name optional; each keyWord later becomes a JSON
        // property name in save.
        mNameView.setData(psnInfo("productName", true), product == null ? "" : product.getProductName());
        mEnNameView.setData(psnInfo("productEName", false), product == null ? "" : product.getPdtEName());
        mPictureView.initModel(model(getString(R.string.exhibit_edit_label_picture), "icon", true));
        mPictureView.setRequestCode(REQUEST_PICTURE);
        mPictureView.setMaxSize(5);
        mTagView.showLabel(null, model(getString(R.string.exhibit_edit_label_tag), "questionList", false), tags);
        mDescView.initModel(model(getString(R.string.exhibit_edit_label_desc), "productIntro", true));
        if (product != null) {
            mPictureView.updateImageList(product.getIconUrlList());
            mDescView.setData(product.getProductIntro());
            showTags(product.getQuestionList());
        } else {
            // In add mode the tag view starts with no names and the empty tags list.
            mTagView.showLabel(null, tags);
        }
        // The tag picker's result comes back in onActivityResult under REQUEST_TAG.
        mTagView.setOnClickListener(v -> {
            Intent intent = new Intent(this, FilterV2Activity.class);
            intent.putExtra("pageId", 11);
            startActivityForResult(intent, REQUEST_TAG);
        });
        saveButton.setOnClickListener(v -> save());
    }

    private static MinePageModel.PsnInfo psnInfo(String keyWord, boolean required) {
        MinePageModel.PsnInfo info = new MinePageModel.PsnInfo();
        info.keyWord = keyWord;
        info.required = required;
        return info;
    }

    private static VisitorInfoListData model(String name, String keyWord, boolean required) {
        VisitorInfoListData model = new VisitorInfoListData();
        model.setName(name);
        model.setKeyWord(keyWord);
        model.setRequired(required);
        return model;
    }

    /** 编辑时已有的标签：每个问题下的答案 */
    private void showTags(List<ExbitionRecommendQuestionList> questions) {
        // Answers of all questions are merged into one display list, but tags stay grouped per
        // question; e.g. answers {a, b} and {c} give names [a, b, c] and two entries.
        List<String> names = new ArrayList<>();
        // tags is replaced by a new list, so a null question list leaves it empty.
        tags = new ArrayList<>();
        if (questions != null) {
            for (ExbitionRecommendQuestionList question : questions) {
                FilterExhibitorData data = new FilterExhibitorData();
                data.setQuestionId(question.getId());
                List<String> answerIds = new ArrayList<>();
                // A question without answers is still added, with an empty list of answer ids.
                if (question.getAnswerList() != null) {
                    for (ExbitionRecommendQuestionList.AnswerListBean answer : question.getAnswerList()) {
                        answerIds.add(answer.getId());
                        names.add(answer.getAliasName());
                    }
                }
                data.setAnswerIds(answerIds);
                tags.add(data);
            }
        }
        mTagView.showLabel(names, tags);
    }

    private void save() {
        // Fields are checked in this order; the first required field that is empty shows its error
        // tip and stops the save.
        IDynamicEditListener[] fields = {mNameView, mEnNameView, mPictureView, mTagView, mDescView};
        for (IDynamicEditListener field : fields) {
            // The tag field counts as empty when the tags list is empty, rather than by its
            // getContent value.
            boolean empty = field == mTagView ? tags.isEmpty() : TextUtils.isEmpty(field.getContent());
            if (field.isRequire() && empty) {
                showToast(field.getErrorTips());
                return;
            }
        }
        // The body starts from a new AddProductRequest serialized by Gson, which by default leaves
        // out null fields; the properties below are then added or overwritten.
        JsonObject body = new Gson().toJsonTree(new com.brivomex.imaster.exhibit.model.request.AddProductRequest()).getAsJsonObject();
        if (product != null) {
            // The id is present only in edit mode, which is what separates an edit from an add in
            // the body.
            body.addProperty("id", product.getId());
        }
        body.addProperty("showType", "PRODUCT_LIST");
        body.addProperty(mNameView.getkeyWord(), mNameView.getContent());
        body.addProperty(mEnNameView.getkeyWord(), mEnNameView.getContent());
        body.addProperty(mPictureView.getkeyWord(), mPictureView.getContent());
        body.addProperty(mDescView.getkeyWord(), mDescView.getContent());
        JsonArray questionList = new Gson().toJsonTree(tags).getAsJsonArray();
        body.add(mTagView.getkeyWord(), questionList);
        startProgressDialog("");
        // The finished body is passed as a string to the presenter's onUploadFailed; the progress
        // dialog stays open until a view callback stops it.
        presenter.onUploadFailed(body.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data end here; the tag branch also needs RESULT_OK, while the picture
        // branch only needs non-null data.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_PICTURE) {
            @SuppressWarnings("unchecked")
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images == null) {
                return;
            }
            startProgressDialog("");
            // Each picked image is uploaded separately with its index; one dialog covers all of
            // them, and the first callback to arrive dismisses it.
            for (int i = 0; i < images.size(); i++) {
                presenter.onFileUploaded(new File(images.get(i).path), i);
            }
        } else if (requestCode == REQUEST_TAG && resultCode == RESULT_OK) {
            List<FilterExhibitorData> selected = data.getParcelableArrayListExtra("dataFilter");
            // A null selection resets tags to empty, so a later save treats the tags as missing if
            // they are required.
            tags = selected == null ? new ArrayList<>() : selected;
            List<String> names = new ArrayList<>();
            for (FilterExhibitorData tag : tags) {
                // Only entries that carry tagNames add display names.
                if (tag.tagNames != null) {
                    names.addAll(tag.tagNames);
                }
            }
            mTagView.showLabel(names, tags);
        }
    }

    /** 保存成功 */
    @Override
    public void showLoading() {
        // Wrapped in runOnUiThread so the presenter can call it from any thread; the broadcast and
        // RESULT_OK tell the other screens and the caller that the list changed.
        runOnUiThread(() -> {
            stopProgressDialog();
            BroadcastHelper.getInstance().sendBroadcast(this, "com.product.add.update");
            setResult(RESULT_OK);
            finish();
        });
    }

    /** 上传图片失败 */
    @Override
    public void hideLoading() {
        // Only the dialog is closed; the picture list and the fields stay as they were.
        runOnUiThread(this::stopProgressDialog);
    }

    @Override
    public void showMessage(String string) {
        runOnUiThread(() -> {
            stopProgressDialog();
            showToast(string);
        });
    }

    /** 图片上传完成：地址加入图片列表 */
    @Override
    public void showCount(String url, int position) {
        runOnUiThread(() -> {
            stopProgressDialog();
            // An empty URL only closes the dialog; a non-empty one is added to the picture view.
            if (!TextUtils.isEmpty(url)) {
                mPictureView.updateImage(url);
            }
        });
    }
}
