/*
 * Callback through which ChooseCompensationDialog returns the chosen basic and added compensations
 * on confirm.
 */
package com.evsatro.msg.ui.dialog

import com.evsatro.base.common.CompensationEntity

interface ChooseCompensationCallback {

    fun onConfirm(
        dialog: ChooseCompensationDialog,
        basicCompensation: CompensationEntity?,
        addedCompensationList: List<CompensationEntity>?
    )
}
