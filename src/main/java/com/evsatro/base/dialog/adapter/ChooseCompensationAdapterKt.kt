/*
 * Declares an empty class ChooseCompensationAdapterKt with no members.
 */
package com.evsatro.base.dialog.adapter

class ChooseCompensationAdapterKt
