/*
 * Holds the string keys for the PREPARING parent node and its init, in-progress and success child
 * nodes.
 */
package com.evsatro.msg.utils

object RebindNodePreparing {
    const val PARENT_NODE = "PREPARING"

    const val CHILD_NODE_PREPARING_INIT = "PREPARING_INIT"
    const val CHILD_NODE_PREPARING_ING = "PREPARING_ING"
    const val CHILD_NODE_PREPARING_SUCCESS = "PREPARING_SUCCESS"
}
