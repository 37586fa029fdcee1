/*
 * Wraps a ZegoDocsViewImpl inside a FrameLayout, so callers deal with a single view type. Every
 * constructor funnels into the three-argument one, which runs initView once. initView paints a
 * white background and attaches the impl as a centered, wrap-content child. Each public method
 * then passes its arguments straight to that impl and returns its result unchanged. Loading,
 * paging, scrolling, scaling and listener registration therefore all live in the impl. The impl
 * field is the only shared state, and it is assigned during construction, before any public method
 * can run.
 */
package im.zego.zegodocs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Gravity;
import android.widget.FrameLayout;

import im.zego.zegodocs.sdk.model.ZegoDocsViewPage;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class ZegoDocsView extends FrameLayout{

    /**
     * 背景色
     */
    private static final int BACKGROUND_COLOR = Color.WHITE;


    /**
     * ZegoDocsView 的接口实现
     */
    private ZegoDocsViewImpl impl;

    /**
     * Chains with null attributes down to the three-argument constructor, so initView still runs
     * exactly once.
     */
    public ZegoDocsView(Context context) {
        this(context, null);
    }

    public ZegoDocsView(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, which in Android means no default style attribute is applied.
        this(context, attrs, 0);
    }

    public ZegoDocsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must follow super so that getContext() is available; it assigns impl, which every public
        // method dereferences.
        initView();
    }

    private void initView() {
        // White shows through wherever the wrap-content impl child does not fill this frame.
        setBackgroundColor(BACKGROUND_COLOR);

        // The impl is built from the same Context handed to the constructor, fetched via
        // getContext().
        impl = new ZegoDocsViewImpl(getContext());
        // WRAP_CONTENT lets the impl size itself, and CENTER gravity splits any spare space
        // evenly. For example, a 600-wide child in a 1000-wide frame sits 200 px from each side.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView(impl, lp);
    }

    /**
     * 清理缓存
     */
    public void clearCache() {
        // Delegates entirely, because this wrapper keeps no cache of its own.
        impl.clearCache();
    }


    /**
     * 将页面翻到指定的索引页。
     * @param pageIndex 翻页到指定的索引页
     * @param allStepShow 该页是否显示所有的步骤
     * @param completeListener 翻页完成回调
     */
    public void flipPage(int pageIndex, int allStepShow, IZegoDocsViewScrollCompleteListener completeListener) {
        // allStepShow is an int rather than a boolean, and this wrapper does not interpret it; the
        // value goes to the impl as given.
        impl.flipPage(pageIndex, allStepShow, completeListener);
    }

    /**
     * 翻到指定的索引页。
     * @param pageIndex 翻页到指定的索引
     * @param completeListener 翻页完成回调
     */
    public void flipPage(int pageIndex, IZegoDocsViewScrollCompleteListener completeListener) {
        // Overload without allStepShow; the step handling for this case is left to the impl.
        impl.flipPage(pageIndex, completeListener);
    }

    /**
     * 获取 PPT/Word 所在分辨率的宽高比
     *
     * @return float 值表示 Word/PPT 所在分辨率的宽高比
     */
    public float getAspectRadio() {
        // Width divided by height, so a value above 1 means wider than tall; for example, a
        // 1920x1080 resolution gives about 1.78.
        return impl.getAspectRadio();
    }

    /**
     * 获取已经关联的白板 ID
     */
    public long getAssociatedWhiteboardID() {
        return impl.getAssociatedWhiteboardID();
    }

    /**
     * 获取文档内容的宽高
     *
     * @return Size 文档的宽高
     */
    public Size getContentSize() {
        return impl.getContentSize();
    }

    /**
     * 获取当前页索引
     */
    public int getCurrentPage() {
        return impl.getCurrentPage();
    }

    /**
     * 获取当前在顶部的页索引
     */
    public int getCurrentPageAtTop() {
        return impl.getCurrentPageAtTop();
    }

    /**
     * 获取当前展示的动画相关信息
     */
    public ZegoDocsViewPage getCurrentPageInfo() {
        return impl.getCurrentPageInfo();
    }

    /**
     * 获取当前翻页步骤
     */
    public int getCurrentStep() {
        return impl.getCurrentStep();
    }

    /**
     * 获取文件 ID
     */
    public String getFileID() {
        return impl.getFileID();
    }

    /**
     * 获取文件名称
     */
    public String getFileName() {
        return impl.getFileName();
    }

    /**
     * 获取文件类型
     */
    public int getFileType() {
        return impl.getFileType();
    }

    /**
     * 获取某一页 PPT 备注
     * @param pageIndex 页索引
     * @return 返回对应页的备注
     */
    public String getPPTNotes(int pageIndex) {
        return impl.getPPTNotes(pageIndex);
    }

    /**
     * 获取 PPT/Word 文件的总页数
     *
     * @return int 表示 PPT/Word 文件的总页数
     */
    public int getPageCount() {
        return impl.getPageCount();
    }

    /**
     * 获取页码对应的索引
     *
     * @param targetPageNumber 页码
     * @return 返回该页码对应的索引
     */
    public int getPageIndex(int targetPageNumber) {
        // The page-number-to-index mapping belongs to the impl and is not computed here.
        return impl.getPageIndex(targetPageNumber);
    }

    /**
     * 获取 XLSX 文件所有的 Sheet 的名称列表
     */
    public ArrayList<String> getSheetNameList() {
        return impl.getSheetNameList();
    }

    /**
     * 获取 缩略图Url列表
     */
    public ArrayList<String> getThumbnailUrlList() {
        return impl.getThumbnailUrlList();
    }

    /**
     * 获取纵向滚动位置的比例
     *
     * @return float 比例
     */
    public float getVerticalPercent() {
        return impl.getVerticalPercent();
    }

    /**
     * 获取文档在窗口可见区域的宽高
     */
    public Size getVisibleSize() {
        return impl.getVisibleSize();
    }

    /**
     * 获取文档当前的可缩放状态
     */
    public boolean isScaleEnable() {
        return impl.isScaleEnable();
    }

    /**
     * 加载文件
     *
     * @param fileID   文件ID
     * @param fileType 文件类型
     * @param listener 加载文件监听
     */
    public void loadFile(String fileID, String fileType, IZegoDocsViewLoadListener listener) {
        impl.loadFile(fileID, fileType, listener);
    }

    /**
     * 翻页播放到下一步
     **/
    public void nextStep(IZegoDocsViewScrollCompleteListener completeListener) {
        // Step navigation reports completion through the same listener type as flipPage and
        // scrollTo.
        impl.nextStep(completeListener);
    }

    /**
     * 通过动画ID播放动画
     */
    public void playAnimation(String animationID) {
        impl.playAnimation(animationID);
    }

    /**
     * 翻页播放到上一步
     **/
    public void previousStep(IZegoDocsViewScrollCompleteListener completeListener) {
        impl.previousStep(completeListener);
    }

    /**
     * 重新加载已加载过的文件
     **/
    public void reloadFile(IZegoDocsViewLoadListener listener) {
        impl.reloadFile(listener);
    }

    /**
     * 缩放文档区域
     *
     * @param scale       缩放比例
     * @param scaleCenterX 中心点在整张文档上的位置 x
     * @param scaleCenterY 中心点在整张文档上的位置 y
     */
    public void scaleDocsView(float scale, float scaleCenterX, float scaleCenterY) {
        impl.scaleDocsView(scale, scaleCenterX, scaleCenterY);
    }

    /**
     * 设置滚动位置
     * @param verticalOffsetTo 竖直偏移值
     * @param completeListener 滚动到指定位置完成回调
     */
    public void scrollTo(float  verticalOffsetTo, IZegoDocsViewScrollCompleteListener completeListener) {
        impl.scrollTo(verticalOffsetTo, completeListener);
    }

    /**
     * 设置动画监听
     */
    public void setAnimationListener(IZegoDocsViewAnimationListener listener) {
        // The wrapper holds no listener reference of its own; registration lives entirely in the
        // impl.
        impl.setAnimationListener(listener);
    }

    /**
     * 关联白板
     *
     * @param whiteboardID 白板 ID
     */
    public void setAssociatedWhiteboardID(long whiteboardID) {
        impl.setAssociatedWhiteboardID(whiteboardID);
    }

    /**
     * 设置文档监听
     */
    public void setDocsViewListener(IZegoDocsViewListener listener) {
        impl.setDocsViewListener(listener);
    }

    /**
     * 设置预估大小
     */
    public void setEstimatedSize(int width, int height) {
        impl.setEstimatedSize(width, height);
    }

    /**
     * 设置是否允许手动滚动
     */
    public void setManualScrollEnable(boolean enable) {
        impl.setManualScrollEnable(enable);
    }

    /**
     * 设置操作权限
     */
    public void setOperationAuth(HashMap<String, Integer> auth) throws JSONException {
        // Declares JSONException because the impl's setOperationAuth can throw it; the wrapper
        // neither catches nor converts it, so callers must handle it.
        impl.setOperationAuth(auth);
    }

    /**
     * 设置文档可缩放状态
     */
    public void setScaleEnable(boolean enable) {
        impl.setScaleEnable(enable);
    }

    /**
     * 设置滚动监听
     */
    public void setScrollCompleteListener(IZegoDocsViewScrollCompleteListener listener) {
        impl.setScrollCompleteListener(listener);
    }

    /**
     * 设置文档动画步骤改变监听
     */
    public void setStepChangeListener(IZegoDocsViewCurrentStepChangeListener listener) {
        impl.setStepChangeListener(listener);
    }

    /**
     * 停止播放动画
     */
    public void stopPlay(int pageIndex) {
        impl.stopPlay(pageIndex);
    }

    /**
     * 根据索引切换文件 Sheet
     * @param sheetIndex Sheet 索引
     */
    public void switchSheet(int sheetIndex, IZegoDocsViewLoadListener listener) {
        // Takes a load listener like loadFile does, so switching sheets reports through the same
        // listener type as loading a file.
        impl.switchSheet(sheetIndex, listener);
    }

    /**
     * 卸载文件
     */
    public void unloadFile() {
        // Only forwards the call; the impl child stays attached to this frame afterwards, since
        // nothing here removes it.
        impl.unloadFile();
    }
}
