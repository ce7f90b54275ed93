/*
 * Holds the fields of one consultation tracking event. The extension function below flattens them
 * into a JSONObject keyed by snake_case names.
 */
package com.evsatro.base.track

import org.json.JSONObject

data class ConsultServiceGameEvent(
    var clickLocation: String? = null,
    var serviceType: String? = null,
    var consultType: String? = null,
    var goodsCatalogueId: Long? = null,
    var goodsCatalogueName: String? = null,
    var subGoodsCatalogueName: String? = null,
    var tagList: List<String>? = null,
    var isBargainPrice: Boolean? = null,
    var isTrueGoods: Boolean? = null,
    var isRealName: String? = null,
    var compensationType: String? = null,
    var gameId: Long? = null,
    var gameName: String? = null,
    var goodsNo: String? = null,
    var goodsPrice: String? = null,
) {

}

/**
 * Builds a new object on each call and puts every field under a fixed key. Android's JSONObject
 * removes a key whose value is null, so unset fields are left out.
 */
fun ConsultServiceGameEvent.toTrackJSONObject(): JSONObject {
    val return_obj_tag_list = JSONObject()
    return_obj_tag_list.put("click_location", this.clickLocation)
    return_obj_tag_list.put("service_type", this.serviceType)
    return_obj_tag_list.put("consult_type", this.consultType)
    return_obj_tag_list.put("goods_catalogue_id", this.goodsCatalogueId)
    return_obj_tag_list.put("goods_catalogue_name", this.goodsCatalogueName)
    return_obj_tag_list.put("sub_goods_catalogue_name", this.subGoodsCatalogueName)
    // The safe call converts the list only when it is set, so a null list leaves no tag_list key.
    return_obj_tag_list.put("tag_list", this.tagList?.toJsonArray())
    // toTrackText is called even when the flag is null, so its result for null decides this key.
    return_obj_tag_list.put("is_bargain_price", this.isBargainPrice.toTrackText())
    return_obj_tag_list.put("is_true_goods", this.isTrueGoods.toTrackText())
    return_obj_tag_list.put("is_realname", this.isRealName)
    return_obj_tag_list.put("compensation_type", this.compensationType)
    return_obj_tag_list.put("game_id", this.gameId)
    return_obj_tag_list.put("game_name", this.gameName)
    return_obj_tag_list.put("goods_no", this.goodsNo)
    return_obj_tag_list.put("goods_price", this.goodsPrice)
    return return_obj_tag_list
}
