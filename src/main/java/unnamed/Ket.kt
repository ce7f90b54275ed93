package unnamed

import android.content.res.Resources

/**
 * 将 dp 数值转换为像素值
 */
val Number.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this.toFloat()).toInt()

/**
 * 将 sp 数值转换为像素值（四舍五入）
 */
val Number.sp: Int
    get() = ((Resources.getSystem().displayMetrics.scaledDensity * this.toFloat()) + 0.5f).toInt()
