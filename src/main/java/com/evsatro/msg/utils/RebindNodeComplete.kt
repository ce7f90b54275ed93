/*
 * Holds the string keys for the COMPLETE parent node and its three child nodes, each prefixed with
 * the parent value.
 */
package com.evsatro.msg.utils

object RebindNodeComplete {
    const val PARENT_NODE = "COMPLETE"

    const val CHILD_NODE_COMPLETE_WAITING = "COMPLETE_WAITING"
    const val CHILD_NODE_COMPLETE_SUCCESS = "COMPLETE_SUCCESS"
    const val CHILD_NODE_COMPLETE_FAILED = "COMPLETE_FAILED"
}
