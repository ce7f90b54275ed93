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

/** The function forms that callers use: `4.getDp()` and `getDp(4)` (likewise for sp). */
@JvmName("dpOf")
fun Number.getDp(): Int = dp

@JvmName("dpOfValue")
fun getDp(value: Number): Int = value.dp

@JvmName("spOf")
fun Number.getSp(): Int = sp

@JvmName("spOfValue")
fun getSp(value: Number): Int = value.sp
