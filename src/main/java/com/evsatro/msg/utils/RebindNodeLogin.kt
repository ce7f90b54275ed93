/*
 * Holds the string keys for the LOGIN parent node and its child nodes, which fall into general
 * login states, SMS code states and verify code states. Every child value starts with the parent
 * value followed by an underscore.
 */
package com.evsatro.msg.utils

object RebindNodeLogin {
    const val PARENT_NODE = "LOGIN"

    const val CHILD_NODE_LOGIN_IN = "LOGIN_IN"
    const val CHILD_NODE_LOGIN_ERROR = "LOGIN_ERROR"
    const val CHILD_NODE_LOGIN_PASSWORD_ERROR = "LOGIN_PASSWORD_ERROR"
    const val CHILD_NODE_LOGIN_SUCCESS = "LOGIN_SUCCESS"

    const val CHILD_NODE_LOGIN_SMS_SENT = "LOGIN_SMS_SENT"
    const val CHILD_NODE_LOGIN_SMS_VERIFYING = "LOGIN_SMS_VERIFYING"
    const val CHILD_NODE_LOGIN_SMS_ERROR = "LOGIN_SMS_ERROR"

    const val CHILD_NODE_LOGIN_VERIFY_CODE_SENT = "LOGIN_VERIFY_CODE_SENT"
    const val CHILD_NODE_LOGIN_VERIFY_CODE_VERIFYING = "LOGIN_VERIFY_CODE_VERIFYING"
    const val CHILD_NODE_LOGIN_VERIFY_CODE_ERROR = "LOGIN_VERIFY_CODE_ERROR"
}
