/*
 * Shows ImageView children in rows that wrap when the next child no longer fits, with an mSpace
 * gap between children and between rows. setAdapter drives binding: it trims surplus children,
 * lets the adapter rebind existing children in place or build new ones from IMAGE_POOL, then
 * requests one layout. onMeasure and onLayout each run their own row-wrapping pass over visible
 * children, and onLayout keeps the resulting rows in mAllViews, mLineHeight and mLineWidth.
 * Children removed from the group are pushed into IMAGE_POOL through the hierarchy listener set up
 * in initView.
 */
package com.brivomex.imaster.exhibit.mine.managebusinesscircle.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivomex.imaster.exhibit.n.d.d.WeakObjectPool;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：可以加载多张图片的ViewGroup
 */
public class PraiseGridView extends ViewGroup implements ViewGroup.OnHierarchyChangeListener {
    /**
     * 子ImageView每一行的最大个数
     */
    private int mColumns;

    /**
     * 最大总行数
     */
    private int mRows;

    /**
     * 子ImageView的宽
     */
    private int mChildWidth;

    /**
     * 子ImageView的高
     */
    private int mChildHeight;

    /**
     * 单ImageView的宽
     */
    private int mSingleWidth;

    /**
     * 单ImageView的高
     */
    private int mSingleHeight;

    /**
     * 图片之间的间隔
     */
    private int mSpace;
    /**
     * Refilled by setAdapter in child order, so index i holds the ImageView bound to adapter
     * position i; it stays null until the first setAdapter call with a non-empty adapter.
     */
    private List<ImageView> mImageViews;
    private OnImageClickListener mListener;
    /**
     * Holds the adapter from the last non-empty setAdapter call; a null or empty adapter removes
     * the children but leaves this field as it was.
     */
    private PraiseGridAdapter mAdapter;

    /**
     * 缓存被移除的子View, 以便复用
     */
    private WeakObjectPool<View> IMAGE_POOL;

    public PraiseGridView(Context context) {
        this(context, null);
    }

    public PraiseGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Registers this view as its own hierarchy listener so that each removed child reaches
     * onChildViewRemoved and lands in IMAGE_POOL, and converts the 12dp gap to pixels, e.g. 24px
     * at density 2.0.
     */
    private void initView(Context context) {
        setOnHierarchyChangeListener(this);
        IMAGE_POOL = new WeakObjectPool<>(5);
        this.mSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources()
                .getDisplayMetrics());
    }

    /**
     * 移除多余的子View
     */
    private void removeScrapViews(int childCount, int adapterCount) {
        // Trims only when there are more children than items; e.g. 5 children and 3 items removes
        // indices 3 and 4, and each removed child is pushed into IMAGE_POOL through
        // onChildViewRemoved.
        if (adapterCount < childCount) {
            int removeCount = childCount - adapterCount;
            // 移除子View, 并回收
            removeViewsInLayout(adapterCount, removeCount);
        }
    }

    /**
     * 添加子View的数据
     */
    private void addChildrenData(PraiseGridAdapter adapter) {
        // Called only from setAdapter, which has already trimmed the children to at most
        // adapter.getCount() and reset mImageViews. Positions below childCount reuse the existing
        // child; the rest get a view from the adapter, which receives IMAGE_POOL.pop() as its
        // convert view.
        int childCount = getChildCount();
        int adapterCount = adapter.getCount();
        Log.e("TAG", "字View数量----------->" + adapterCount);
        for (int pos = 0; pos < adapterCount; pos++) {
            // 看当前集合中是否有可以利用的ImageView
            View childView = pos < childCount ? getChildAt(pos) : null;
            // 获取要展示的View
            if (childView == null) {
                View view = adapter.getView(pos, IMAGE_POOL.pop());
                // The adapter's view must already carry layout params; they are copied into
                // MarginLayoutParams because onMeasure and onLayout cast every child's params to
                // that type.
                ViewGroup.LayoutParams imgLp = view.getLayoutParams();
                ViewGroup.LayoutParams params = generateLayoutParams(imgLp);
                // The overridden addViewInLayout rejects anything but an ImageView, so the adapter
                // must return ImageViews; no layout is requested per child because setAdapter
                // requests one after all are bound.
                addViewInLayout(view, pos, params, true);
                mImageViews.add((ImageView) view);
            } else {
                adapter.getView(pos, childView);
                mImageViews.add((ImageView) childView);
            }
        }
    }

    /**
     * 按行列排布子ImageView, 并设置点击监听
     */
    protected void layoutChildren() {
        // Places children in a fixed grid from mColumns, mChildWidth, mChildHeight and mSpace;
        // with zero rows or columns nothing is placed. Example: with mColumns 3, child 4 lands in
        // row 1, column 1, at left = mChildWidth + mSpace + paddingLeft.
        if (mRows > 0 && mColumns > 0) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                ImageView childView = (ImageView) getChildAt(i);
                int row = i / mColumns;
                int column = i % mColumns;
                int left = (mChildWidth + mSpace) * column + getPaddingLeft();
                int top = (mChildHeight + mSpace) * row + getPaddingTop();
                childView.layout(left, top, left + mChildWidth, top + mChildHeight);
                // Copying the index into a final local lets each click listener report its own
                // position.
                final int position = i;
                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.onImageClick(position, view);
                        }
                    }
                });
            }
        }
    }
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // All three generators return MarginLayoutParams so the casts in onMeasure and onLayout
        // hold for children whose params are produced here.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * 只能存放ImageView, 所以重写addViewInLayout这个核心方法
     */
    @Override
    protected boolean addViewInLayout(View child, int index, LayoutParams params, boolean preventRequestLayout) {
        if (!(child instanceof ImageView)) {
            throw new ClassCastException("addView(View child) NineGridView只能放ImageView");
        }
        return super.addViewInLayout(child, index, params, preventRequestLayout);
    }

    public List<ImageView> getImageViews() {
        // The list itself is returned, so a later setAdapter call clears and refills what callers
        // hold.
        return mImageViews;
    }

    public int getChildWidth() {
        return mChildWidth;
    }

    public int getChildHeight() {
        return mChildHeight;
    }

    public int getSpace() {
        return mSpace;
    }
    public void setSpace(int space) {
        this.mSpace = space;
    }
    @Override
    public void onChildViewAdded(View parent, View child) {
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Every child removed from this group, whether by trimming or by removeAllViews, goes into
        // the pool for reuse by addChildrenData.
        IMAGE_POOL.push(child);
    }

    public interface OnImageClickListener {
        /**
         * 图片被点击了
         *
         * @param clickPosition 当前点击了第几张图片
         * @param clickView     当前点击的那张图片的View
         */
        void onImageClick(int clickPosition, View clickView);
    }


    /**
     * getView receives either an existing child to rebind or the pool's value as convertView, and
     * must return an ImageView that already has layout params.
     */
    public interface PraiseGridAdapter<T> {

        T getItem(int position);

        int getCount();

        View getView(int position, View convertView);
    }
    /**
     * 每一行的View、行高和行宽
     */
    protected List<List<View>> mAllViews = new ArrayList<>();
    protected List<Integer> mLineHeight = new ArrayList<>();
    protected List<Integer> mLineWidth = new ArrayList<>();

    /**
     * Holds the row being filled during onLayout; after a wrap the filled list is stored in
     * mAllViews and a fresh list replaces it.
     */
    private List<View> lineViews = new ArrayList<>();

    /**
     * Runs a row-wrapping pass to find the widest row and the sum of row heights with mSpace gaps,
     * then uses those sizes plus padding only for a dimension whose spec is not EXACTLY.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.e("TAG", "onMeasure--------------->");
        //父控件传来的大小
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modewidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        //当开发者设置wrap_content时候才会执行
        int width = 0;
        int height = 0;
        //每行的高度...
        int lineWidth = 0;
        int lineHeight = 0;

        int childCount = getChildCount();
        Log.e("TAG", "获取到的子View的数量---------->" + childCount);
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            //可能有些是不能显示的View
            int childVisible = child.getVisibility();
            // GONE children take no space, but if the last child is GONE the current row must be
            // closed here, since the closing step at the end of the loop is skipped.
            if (childVisible == View.GONE) {
                if (index == childCount - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }
            //测量子View的宽度和高度
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            //只有测量完成之后 才可以使用getMeasureWidth和geteasureHeight
            MarginLayoutParams margin = (MarginLayoutParams) child.getLayoutParams();
            //获取真实的宽度
            int measureWidth = child.getMeasuredWidth() + margin.leftMargin + margin.rightMargin;
            int measureHeight = child.getMeasuredHeight() + margin.topMargin + margin.bottomMargin;
            //而是看当前的行宽和childView的宽度
            int juge = sizeWidth - getPaddingLeft() - getPaddingRight() - (lineWidth + measureWidth);
            if (juge < measureWidth) {
                Log.e("TAG", "换行---------------->" + lineWidth + measureWidth + mSpace + "------------" + sizeWidth);
                //记录行宽度 换行
                width = Math.max(width, lineWidth);
                lineWidth = measureWidth;
                //叠加总高度
                height += lineHeight + mSpace;
                //新的一行的高度是measureHeight
                lineHeight = measureHeight;
            } else {
                Log.e("TAG", "添加每一个----------------->");
                //可以加入当前行
                lineWidth = mSpace + lineWidth + measureWidth;
                //不影响行之间的高度
                lineHeight = Math.max(lineHeight, measureHeight);
            }
            // Closing the last row adds its height with no trailing gap.
            if (index == childCount - 1) {
                //处理最后一个View
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }
        // For AT_MOST and UNSPECIFIED the content size plus padding is used as is, without
        // clamping it to the spec size.
        setMeasuredDimension(
                modewidth == MeasureSpec.EXACTLY ? sizeWidth : width + getPaddingLeft() + getPaddingRight(),
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height + getPaddingTop() + getPaddingBottom());
    }

    /**
     * Groups visible children into rows with a wrap test like onMeasure's, but against getWidth(),
     * then places each row left to right starting from the padding corner.
     */
    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
        Log.e("TAG", "onLayout---------------->");
        mAllViews.clear();
        mLineHeight.clear();
        mLineWidth.clear();
        lineViews.clear();
        int childCount = getChildCount();
        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int juge = width - getPaddingLeft() - getPaddingRight() - (lineWidth + childWidth + params.leftMargin + params.rightMargin);
            if (juge < childWidth) {
                //记录LineHeight
                lineHeight += mSpace;
                mLineHeight.add(lineHeight);
                //记录当前行的Views
                mAllViews.add(lineViews);
                //记录当前行的Width
                mLineWidth.add(lineWidth);
                //开启记录下一行的界面
                lineHeight = params.topMargin + childHeight + params.bottomMargin;
                lineWidth = 0;
                lineViews = new ArrayList<>();
            }
            // Unlike onMeasure, mSpace is added only between children of a row, and margins are
            // counted in the width.
            lineWidth = lineWidth + (lineWidth == 0 ? 0 : mSpace) + childWidth + params.leftMargin + params.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + params.topMargin + params.bottomMargin);
            lineViews.add(child);
        }
        //处理最后一行
        mLineHeight.add(lineHeight);
        mLineWidth.add(lineWidth);
        mAllViews.add(lineViews);
        //设置子View的位置
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineNum = mAllViews.size();
        Log.e("TAG", "总行数lineNum------------------>" + lineNum);
        for (int line = 0; line < lineNum; line++) {
            //每一行所有的View
            lineViews = mAllViews.get(line);
            //当前行的最大高度
            lineHeight = mLineHeight.get(line);
            //遍历所有的view
            for (int index = 0; index < lineViews.size(); index++) {
                View child = lineViews.get(index);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
                //计算出chilidView的lt rb；
                int lc = left + params.leftMargin;
                int tc = top + params.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + params.leftMargin + params.rightMargin + mSpace;
            }
            // Each row restarts at the left padding, and the next row starts below this row's
            // recorded height, which already includes the gap.
            left = getPaddingLeft();
            top += lineHeight;
        }
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.mListener = listener;
    }
    public void setSingleImageSize(int singleW, int singleH) {
        this.mSingleWidth = singleW;
        this.mSingleHeight = singleH;
    }
    public void setAdapter(PraiseGridAdapter adapter) {
        // A null or empty adapter just removes every child, each going into IMAGE_POOL, and
        // returns, leaving mImageViews and mAdapter unchanged.
        if (adapter == null || adapter.getCount() <= 0) {
            removeAllViews();
            return;
        }
        if (mImageViews == null) {
            mImageViews = new ArrayList<>();
        } else {
            mImageViews.clear();
        }
        this.mAdapter = adapter;
        // 移除多余的ChildView
        int adapterCount = adapter.getCount();
        // Trimming first means addChildrenData only rebinds existing children or appends new ones,
        // so child index always matches adapter position.
        removeScrapViews(getChildCount(), adapterCount);
        // 复用ImageView
        addChildrenData(adapter);
        // Children were added without layout requests, so this single request triggers the measure
        // and layout passes.
        requestLayout();
    }
}
