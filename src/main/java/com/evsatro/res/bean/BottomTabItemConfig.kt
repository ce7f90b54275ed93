package com.evsatro.res.bean

/**
 * Each tab has three display states (normal, selected, back-to-top), and each state has its own
 * icon type, icon and text color.
 */
data class BottomTabItemConfig(
    val id: Int,               // Tab ID
    val name: String?,            // 名称
    val icon: String?,            // 图标
    val iconType: Int?,             // 图标类型；1-仅图片；2-常规模式；
    val textColor: String?,       // 文字颜色
    val selectedIconType: Int?,   // 选中图标类型；1-仅图片；2-常规模式；
    val selectedIcon: String?,    // 选中图标
    val selectedTextColor: String?,// 选中文字颜色
    val backTopIconType: Int?,    // 回到顶部图标类型；1-仅图片；2-常规模式；
    val backTopIcon: String?,     // 回到顶部图标
    val backTopTextColor: String?, // 回到顶部文字颜色
    val launchIcon: String?       //启动图标
){
   /**
    * Values for iconType, selectedIconType and backTopIconType.
    */
   companion object{
       const val ICON_TYPE_IMAGE_ONLY = 1   // 仅图片
       const val ICON_TYPE_NORMAL = 2       // 常规模式
   }
}
