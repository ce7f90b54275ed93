/*
 * Declares ReBaseModel, a subclass of BaseModel that adds no members of its own.
 */
package com.evsatro.other.ui.activity.cdkey

import com.evsatro.core.base.BaseModel

class ReBaseModel : BaseModel()
