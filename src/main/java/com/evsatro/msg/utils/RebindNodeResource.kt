/*
 * Holds the string keys for the RESOURCE parent node and its getting, queuing, success and failed
 * child nodes, each prefixed by the parent value.
 */
package com.evsatro.msg.utils

object RebindNodeResource {
    const val PARENT_NODE = "RESOURCE"

    const val CHILD_NODE_RESOURCE_GETTING = "RESOURCE_GETTING"
    const val CHILD_NODE_RESOURCE_QUEUING = "RESOURCE_QUEUING"
    const val CHILD_NODE_RESOURCE_SUCCESS = "RESOURCE_SUCCESS"
    const val CHILD_NODE_RESOURCE_FAILED = "RESOURCE_FAILED"
}
