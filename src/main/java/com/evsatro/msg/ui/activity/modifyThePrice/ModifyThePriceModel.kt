/*
 * Holds no fields or methods; it is the model type passed to the price-change view model.
 */
package com.evsatro.msg.ui.activity.modifyThePrice

import com.evsatro.core.base.BaseModel

class ModifyThePriceModel : BaseModel() {

}
