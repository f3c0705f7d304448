/*
 * Shows one product's detail page: picture banner, names, tags, intro, booth, exhibitor and a list
 * of similar products, with a collect toggle. Both start methods package their arguments into a
 * join point and run the call through StatisticsTrace's around advice together with the method's
 * Statistics annotation. The launch helpers build the Intent that opens the page. onCreate reads
 * the ids, wires the views and asks ProductDetailPresenterImpl for the product. The presenter's
 * callbacks are moved onto the UI thread. bindDetail fills the views and keeps the response in
 * detail, which the exhibitor and collect clicks read. A collect change reloads the whole product.
 */
package com.brivomex.imaster.exhibit.exhibit.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.utils.ToastUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.imaster.exhibit.kotlin.adapter.ExhibitDetailMayLikeAdapter;
import com.brivomex.imaster.exhibit.model.response.ProductDetailResponse;
import com.brivomex.imaster.exhibit.point.Statistics;
import com.brivomex.imaster.exhibit.point.StatisticsAction;
import com.brivomex.imaster.exhibit.point.StatisticsTrace;
import com.brivomex.imaster.exhibit.presenter.ProductDetailPresenter;
import com.brivomex.imaster.exhibit.presenter.ProductDetailView;
import com.brivomex.imaster.exhibit.presenter.impl.ProductDetailPresenterImpl;
import com.brivomex.imaster.jingdong.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liu.languagelib.LanguageUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

/**
 * 展品详情：图片、介绍、展商、猜你喜欢，收藏
 */
public class ExhibitDetailActivity extends EFBaseActivity implements ProductDetailView {

    /**
     * Intent extra keys; FROM is written by launchDetailWithFrom as null or the given value.
     */
    public static final String EXHIBITOR_ID = "exhibitorId";
    public static final String PRODUCT_ID = "productId";
    public static final String FROM = "from";

    /**
     * Describe the two start signatures for join points; built once in the static block and reused
     * on every call.
     */
    private static JoinPoint.StaticPart startStaticPart;
    private static JoinPoint.StaticPart startWithFromStaticPart;
    /**
     * Looked up by reflection on the first call to each start, then cached for later calls.
     */
    private static Annotation startAnnotation;
    private static Annotation startWithFromAnnotation;

    static {
        // Each signature string must match its start method exactly. "9" is the modifier bit set
        // for public static, 1 plus 8.
        Factory factory = new Factory("ExhibitDetailActivity.java", ExhibitDetailActivity.class);
        startStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "start", "com.brivomex.imaster.exhibit.exhibit.view.activity.ExhibitDetailActivity",
                        "android.content.Context:java.lang.String:java.lang.String", "context:exhibitorId:productId", "", "void"), 0);
        startWithFromStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "start", "com.brivomex.imaster.exhibit.exhibit.view.activity.ExhibitDetailActivity",
                        "android.content.Context:java.lang.String:java.lang.String:java.lang.String", "context:exhibitorId:productId:from", "", "void"), 0);
    }

    private String exhibitorId;
    private String productId;
    private ProductDetailPresenter presenter;
    private ProductDetailResponse detail;
    /**
     * Reused by every bind and cleared first, so a reload replaces the pictures instead of adding
     * to them.
     */
    private final List<String> pictures = new ArrayList<>();
    /**
     * The same list instance is given to mayLikeAdapter, so click positions index into it
     * directly.
     */
    private final List<ProductDetailResponse> mayLikeList = new ArrayList<>();
    private ExhibitDetailMayLikeAdapter mayLikeAdapter;

    private Banner mBanner;
    private TextView mTextName;
    private TextView mTextTags;
    private TextView mTextIntro;
    private TextView mTextBooth;
    private ImageView mImageExhibitorLogo;
    private TextView mTextExhibitorName;
    private TextView mTextCollection;

    @Statistics(function = StatisticsAction.STATISTIC_DETAIL_EXHIBITOR)
    public static void start(@NonNull Context context, String exhibitorId, @NonNull String productId) {
        try {
            JoinPoint joinPoint = Factory.makeJP(startStaticPart, null, null, new Object[]{context, exhibitorId, productId});
            Object[] state = {context, exhibitorId, productId, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ExhibitDetailStartClosure(state).linkClosureAndJoinPoint(65536);
            if (startAnnotation == null) {
                startAnnotation = ExhibitDetailActivity.class.getDeclaredMethod("start", Context.class, String.class, String.class).getAnnotation(Statistics.class);
            }
            StatisticsTrace.aspectOf().aroundJoinPoint(proceedingJoinPoint, (Statistics) startAnnotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Statistics(function = StatisticsAction.STATISTIC_DETAIL_EXHIBITOR)
    public static void start(@NonNull Context context, String exhibitorId, @NonNull String productId, String from) {
        try {
            JoinPoint joinPoint = Factory.makeJP(startWithFromStaticPart, null, null, new Object[]{context, exhibitorId, productId, from});
            Object[] state = {context, exhibitorId, productId, from, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ExhibitDetailStartWithTypeClosure(state).linkClosureAndJoinPoint(65536);
            if (startWithFromAnnotation == null) {
                startWithFromAnnotation = ExhibitDetailActivity.class.getDeclaredMethod("start", Context.class, String.class, String.class, String.class).getAnnotation(Statistics.class);
            }
            StatisticsTrace.aspectOf().aroundJoinPoint(proceedingJoinPoint, (Statistics) startWithFromAnnotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Three-argument form with from set to null.
     */
    static final void launchDetail(Context context, String exhibitorId, String productId, JoinPoint joinPoint) {
        launchDetailWithFrom(context, exhibitorId, productId, null, joinPoint);
    }

    static final void launchDetailWithFrom(Context context, String exhibitorId, String productId, String from, JoinPoint joinPoint) {
        Intent intent = new Intent(context, ExhibitDetailActivity.class);
        intent.putExtra(EXHIBITOR_ID, exhibitorId);
        intent.putExtra(PRODUCT_ID, productId);
        intent.putExtra(FROM, from);
        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The cast to T is erased, so any Throwable, checked ones included, leaves the method as it
     * is. The RuntimeException return type only lets callers write throw rethrow(...) so the
     * compiler treats the branch as ending; the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibit_detail);
        initCommonToolbar();
        initSubTitleName(getString(R.string.title_exhibit_detail));
        // May be null here; bindDetail then fills it from the response.
        exhibitorId = getIntent().getStringExtra(EXHIBITOR_ID);
        productId = getIntent().getStringExtra(PRODUCT_ID);
        initViews();
        // Created after the views exist, because its callbacks write to them.
        presenter = new ProductDetailPresenterImpl(this);
        loadDetail();
    }

    private void initViews() {
        mBanner = findViewById(R.id.banner_exhibit_detail);
        mTextName = findViewById(R.id.tv_exhibit_detail_name);
        mTextTags = findViewById(R.id.tv_exhibit_detail_tags);
        mTextIntro = findViewById(R.id.tv_exhibit_detail_intro);
        mTextBooth = findViewById(R.id.tv_exhibit_detail_booth);
        mImageExhibitorLogo = findViewById(R.id.iv_exhibit_detail_exhibitor_logo);
        mTextExhibitorName = findViewById(R.id.tv_exhibit_detail_exhibitor_name);
        mTextCollection = findViewById(R.id.tv_exhibit_detail_collection);
        RecyclerView mayLikeView = findViewById(R.id.rv_exhibit_detail_may_like);

        // The banner hands each entry of pictures over as Object; the String cast holds because
        // pictures is a List<String>.
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load((String) path).into(imageView);
            }
        });
        // Two columns of similar products.
        mayLikeView.setLayoutManager(new GridLayoutManager(this, 2));
        mayLikeAdapter = new ExhibitDetailMayLikeAdapter(mayLikeList);
        mayLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mayLikeList, the same list given to the adapter and to
                // setNewData.
                ProductDetailResponse item = mayLikeList.get(position);
                // Opens another detail page on top of this one through the same start path, advice
                // included.
                start(ExhibitDetailActivity.this, item.getExhibitorId(), item.getId());
            }
        });
        mayLikeView.setAdapter(mayLikeAdapter);

        findViewById(R.id.ll_exhibit_detail_exhibitor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefers the exhibitor id from the loaded product, falls back to the intent's id,
                // and opens nothing when both are empty.
                String actorId = detail != null && !TextUtils.isEmpty(detail.getExhibitorId()) ? detail.getExhibitorId() : exhibitorId;
                if (!TextUtils.isEmpty(actorId)) {
                    ExhibitorDetailActivity.start(ExhibitDetailActivity.this, actorId);
                }
            }
        });
        mTextCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the first product has loaded.
                if (detail == null) {
                    return;
                }
                // Sends the current collected flag and collectionId so the presenter can choose
                // between adding and removing.
                presenter.addCollection(detail.getCollectionId(), detail.getId(), detail.isCollected());
            }
        });
    }

    private void loadDetail() {
        // Also serves as the retry action of the error view.
        showLoadingView();
        presenter.loadProductDetail(productId);
    }

    @Override
    public void showProductDetail(ProductDetailResponse response) {
        // The presenter may call back off the main thread, so view work is posted to the UI
        // thread.
        runOnUiThread(() -> bindDetail(response));
    }

    private void bindDetail(ProductDetailResponse response) {
        // Drops results that arrive after finish, and null responses; in those cases the current
        // view state is left as it is.
        if (isFinishing() || response == null) {
            return;
        }
        hiddenEmptyView();
        detail = response;
        // The id from the intent wins when it was given.
        if (TextUtils.isEmpty(exhibitorId)) {
            exhibitorId = response.getExhibitorId();
        }
        boolean cn = LanguageUtils.isChinese(this);
        // The English name is used only when the UI is not Chinese and that name is non-empty.
        // With an English UI and an empty productEnName, productName is shown.
        String name = !cn && !TextUtils.isEmpty(response.getProductEnName()) ? response.getProductEnName() : response.getProductName();
        mTextName.setText(name);
        mTextIntro.setText(response.getProductIntro());
        List<String> labels = response.getAllLables();
        // Labels ["A", "B"] show as "A / B"; a null list clears the text.
        mTextTags.setText(labels == null ? "" : TextUtils.join(" / ", labels));
        mTextBooth.setText(join(response.getExhibitionFloor(), response.getExhibitionBoothNumber()));
        String exhibitorName = !cn && !TextUtils.isEmpty(response.getExhibitorEnName()) ? response.getExhibitorEnName() : response.getExhibitorName();
        mTextExhibitorName.setText(exhibitorName);
        if (!TextUtils.isEmpty(response.getAtrLogo())) {
            Glide.with(this).load(response.getAtrLogo()).into(mImageExhibitorLogo);
        }

        // Icons come first, then long images; the preview image is used only when both are missing
        // or empty.
        pictures.clear();
        if (response.getProductIcon() != null) {
            pictures.addAll(response.getProductIcon());
        }
        if (response.getProductLongImage() != null) {
            pictures.addAll(response.getProductLongImage());
        }
        if (pictures.isEmpty() && !TextUtils.isEmpty(response.getPreviewImageUrl())) {
            pictures.add(response.getPreviewImageUrl());
        }
        // The banner is hidden when there are no pictures but is still given the empty list.
        mBanner.setVisibility(pictures.isEmpty() ? View.GONE : View.VISIBLE);
        mBanner.setImages(pictures).start();

        mayLikeList.clear();
        if (response.getProductList() != null) {
            mayLikeList.addAll(response.getProductList());
        }
        // Passes the same list instance the adapter already holds, so this only refreshes it.
        mayLikeAdapter.setNewData(mayLikeList);
        showCollectState(response.isCollected());
    }

    /**
     * Joins floor and booth with a space: ("3F", "A12") gives "3F A12", ("", "A12") gives "A12",
     * ("3F", null) gives "3F", and (null, null) gives "".
     */
    private static String join(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            return b == null ? "" : b;
        }
        return TextUtils.isEmpty(b) ? a : a + " " + b;
    }

    private void showCollectState(boolean collected) {
        mTextCollection.setText(collected ? R.string.exhibit_detail_collected : R.string.exhibit_detail_collect);
        mTextCollection.setTextColor(collected ? ThemeUtils.getThemeColor() : getResources().getColor(R.color.color6E7580));
    }

    @Override
    public void showError(String message) {
        runOnUiThread(() -> {
            showToast(message);
            // The retry shows the loading view and requests the product again.
            showNetErrorView(message, v -> loadDetail());
        });
    }

    @Override
    public void onCollectionUpdated() {
        runOnUiThread(() -> {
            // Reads the state from before the change: if detail still says collected, the change
            // just made was a removal.
            boolean removed = detail != null && detail.isCollected();
            ToastUtils.show(this, getString(removed ? R.string.toast_collection_remove_success : R.string.toast_collection_add_success));
            // Reloads so the collected flag and collectionId in detail match the server; detail
            // keeps its old values until the reload is bound.
            presenter.loadProductDetail(productId);
        });
    }

    @Override
    public void showCollectionError(String message) {
        runOnUiThread(() -> showToast(message));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that runs before onCreate reached presenter creation;
        // cancelling stops callbacks for this page.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        if (mBanner != null) {
            // mBanner is null only if initViews never ran.
            mBanner.releaseBanner();
        }
    }
}
