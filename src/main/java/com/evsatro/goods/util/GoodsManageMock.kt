/*
 * Singleton offering changeStatus, which accepts a list of goods detail entities.
 */
package com.evsatro.goods.util

import com.evsatro.core.entity.GoodsDetailsEntity

object GoodsManageMock {

    fun changeStatus(list:List<GoodsDetailsEntity>){
    }

}
