/*
 * Pairs a CardType and grid span with its payload: the check-in entity for sign-in cards, the
 * marketing bean for promotions.
 */
package com.evsatro.user.ui.fragment

import com.evsatro.base.common.CheckInActivityEntity
import com.evsatro.base.common.MarketingCenterBean

class MarketingCardItem(
    val type: CardType,
    val spanSize: Int = 1,
    val checkInActivityEntity: CheckInActivityEntity?,
    val marketingCardItem: MarketingCenterBean?)
