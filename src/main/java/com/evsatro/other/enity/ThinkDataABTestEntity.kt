package com.evsatro.other.enity

/**
 * ABTest实验信息
 */
data class ThinkDataABTestEntity(
    /**
     * ABTest实验 id
     * long
     */
    val taskId: Long,
    /**
     * ABTest实验名
     */
    val taskName: String,
    /**
     * ABTest实验是否是实验组
     * Boolean
     */
    val isExperiment: Boolean,
    /**
     * ABTest实验参数值
     */
    val properties: String?
)
