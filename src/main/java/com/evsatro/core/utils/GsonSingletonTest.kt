/*
 * Exercises GsonUtils by printing results rather than asserting them. demonstrateSingletonBenefits
 * checks whether repeated getGson and getPrettyGson calls return the identical instance. It then
 * times 1000 serializations and round-trips a list of TestData through toJson, fromJsonList and
 * toPrettyJson. performanceComparison times 10000 serializations that build a fresh Gson each time
 * against the same count through GsonUtils, then prints the relative difference. Neither method
 * depends on the other, and both only write to standard output.
 */
package com.evsatro.core.utils

import com.google.gson.Gson

/**
 * Gson单例模式测试用例
 */
class GsonSingletonTest {

    /**
     * 测试单例模式的优势
     */
    fun demonstrateSingletonBenefits() {
        println("=== Gson单例模式测试 ===")

        // 1. 验证实例唯一性
        val gson1 = GsonUtils.getGson()
        val gson2 = GsonUtils.getGson()
        // Uses === so the line reports reference identity rather than structural equality.
        println("默认Gson实例是否相同: ${gson1 === gson2}")

        val prettyGson1 = GsonUtils.getPrettyGson()
        val prettyGson2 = GsonUtils.getPrettyGson()
        println("美化Gson实例是否相同: ${prettyGson1 === prettyGson2}")

        // 2. 性能测试
        val testData = TestData(1, "测试数据")
        val startTime = System.currentTimeMillis()
        
        repeat(1000) {
            GsonUtils.toJson(testData)
        }
        
        val endTime = System.currentTimeMillis()
        println("1000次序列化耗时: ${endTime - startTime}ms")

        // 3. 内存使用对比
        println("单例模式优势:")
        println("- 内存占用: 只创建2个Gson实例（默认+美化）")
        println("- 性能提升: 避免重复创建Gson实例的开销")
        println("- 线程安全: 所有线程共享同一个实例")

        // 4. 功能测试
        val jsonList = listOf(
            TestData(1, "数据1"),
            TestData(2, "数据2"),
            TestData(3, "数据3")
        )

        // 序列化
        val json = GsonUtils.toJson(jsonList)
        println("序列化结果: $json")

        // 反序列化
        val parsedList = GsonUtils.fromJsonList(json, TestData::class.java)
        // TestData is a data class, so the printed list shows each id, name and timestamp for
        // comparison with the serialized text above.
        println("反序列化结果: $parsedList")

        // 美化输出
        val prettyJson = GsonUtils.toPrettyJson(jsonList)
        println("美化输出:\n$prettyJson")
    }

    /**
     * 对比传统方式和单例方式的性能
     */
    fun performanceComparison() {
        println("\n=== 性能对比测试 ===")
        
        val testData = TestData(1, "性能测试数据")
        
        // 传统方式：每次创建新实例
        val startTime1 = System.currentTimeMillis()
        repeat(10000) {
            Gson().toJson(testData)
        }
        val endTime1 = System.currentTimeMillis()
        
        // 单例方式：复用同一实例
        val startTime2 = System.currentTimeMillis()
        repeat(10000) {
            GsonUtils.toJson(testData)
        }
        val endTime2 = System.currentTimeMillis()
        
        println("传统方式耗时: ${endTime1 - startTime1}ms")
        println("单例方式耗时: ${endTime2 - startTime2}ms")
        // This is the saving as a share of the traditional time. For example, 200ms against 50ms
        // gives (200 - 50) * 100.0 / 200 = 75, and a slower singleton run gives a negative figure.
        println("性能提升: ${(((endTime1 - startTime1) - (endTime2 - startTime2)) * 100.0 / (endTime1 - startTime1)).toInt()}%")
    }

    /**
     * 测试数据类
     */
    data class TestData(
        val id: Int,
        val name: String,
        val timestamp: Long = System.currentTimeMillis()
    )
}
