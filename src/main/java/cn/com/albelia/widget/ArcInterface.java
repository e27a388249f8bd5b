package cn.com.albelia.widget;

/**
 * Supplies the angles, sizes and colours for drawing the arc control; sizes are in pixels.
 */
public interface ArcInterface {

    /** 刻度线起始角度范围  */
    int startAngle();

    /** 刻度线划过角度范围 */
    int sweepAngle();

    /**
     * 刻度等分数
     * @return
     */
    int divideNum();

    /** 外圈刻度线的长度 */
    int outerScaleLength();

    /** 内圈刻度线的长度 */
    int interScaleLength();

    /** 外圈刻度线的宽度 */
    float scaleWidth();

    /** 内圈刻度线的宽度 */
    float innerScaleWidth();

    /** 默认未选中颜色 */
    int scaleColor();

    /** 划过后选中刻度颜色 */
    int scaleSelectColor();

    /** 数字颜色  */
    int vioceTextColor();

    /** 数字大小 */
    int vioceTextSize();

    /** 刻度线上字体大小 */
    int scaleTextSize();

    /** 刻度线上字体颜色 */
    int scaleTextColor();

    /** 进度条未选中颜色 */
    int progressBarBottomColor();

    /** 进度条选中颜色 */
    int progressBarSelectColor();

    /** "+"、"-"的背景颜色 */
    int addSubColor();

}
