/*
 * Supplies the GoodsDetailsEntity type to JsonUtils.fromJson when parsing H5 JSON.
 */
package com.evsatro.base.track

import com.google.gson.reflect.TypeToken
import com.evsatro.core.entity.GoodsDetailsEntity

internal class GoodsDetailsTypeToken : TypeToken<GoodsDetailsEntity>()
