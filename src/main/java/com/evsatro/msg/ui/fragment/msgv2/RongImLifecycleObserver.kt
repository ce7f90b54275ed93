/*
 * Bridges RongCloud IMKit callbacks to plain Kotlin lambdas, tied to an Android lifecycle. Four
 * listener objects are built once, when the observer is constructed. onCreate registers each of
 * them with the IMCenter singleton, and onDestroy removes those same instances, so events reach
 * the lambdas only between those two lifecycle steps. Incoming messages and conversation status
 * arrays are passed on unchanged. Message and conversation events are reduced to small sealed
 * action types that carry the conversation type and target id, so callers can match on the kind of
 * change without handling SDK event classes.
 */
package com.evsatro.msg.ui.fragment.msgv2

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.rong.imkit.ConversationEventListener
import io.rong.imkit.IMCenter
import io.rong.imkit.event.actionevent.ClearEvent
import io.rong.imkit.event.actionevent.DeleteEvent
import io.rong.imkit.event.actionevent.DownloadEvent
import io.rong.imkit.event.actionevent.InsertEvent
import io.rong.imkit.event.actionevent.MessageEventListener
import io.rong.imkit.event.actionevent.RecallEvent
import io.rong.imkit.event.actionevent.RefreshEvent
import io.rong.imkit.event.actionevent.SendEvent
import io.rong.imkit.event.actionevent.SendMediaEvent
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationStatus
import io.rong.imlib.model.Message

/**
 * Every callback defaults to a no-op lambda, so a caller can supply only the ones it cares about,
 * for example just onMessageReceived.
 */
class RongImLifecycleObserver(
    private val onMessageReceived: (Message) -> Unit = {},
    private val onConversationStatusChanged: (Array<ConversationStatus>) -> Unit = {},
    private val onMessageAction: (MessageAction) -> Unit = {},
    private val onConversationAction: (ConversationAction) -> Unit = {}
) : DefaultLifecycleObserver {

    // Handles each incoming message. The left, hasPackage and offline arguments are ignored, so
    // callers cannot tell an offline batch from a live message.
    private val messageReceiveListener = object : RongIMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(
            message: Message?,
            left: Int,
            hasPackage: Boolean,
            offline: Boolean
        ): Boolean {
            // A null message is dropped without calling onMessageReceived.
            message?.let { msg ->
                try {
                    onMessageReceived(msg)
                } catch (e: Exception) {
                    // The catch logs the exception instead of letting it escape into the SDK's
                    // dispatch of the received message.
                    Log.e("RongImLifecycleObserver", "onMessageReceived failed", e)
                }
            }
            // The result is false in every case, whether or not the callback threw.
            return false
        }
    }

    // Receives conversation status arrays from the SDK. A null array is skipped, and an exception
    // thrown by the callback is logged, as in the receive listener.
    private val conversationStatusListener = RongIMClient.ConversationStatusListener {
        it?.let { statuses ->
            try {
                onConversationStatusChanged(statuses)
            } catch (e: Exception) {
                Log.e("RongImLifecycleObserver", "onConversationStatusChanged failed", e)
            }
        }
    }

    // Turns each message event into the matching MessageAction. Send, SendMedia, Download, Refresh
    // and Insert read their ids from event.message, so an event without a message produces no
    // action. Delete, Recall and Clear read their ids from the event itself.
    private val messageActionListener = object : MessageEventListener {
        override fun onSendMessage(event: SendEvent?) {
            event?.message?.let { message ->
                onMessageAction(
                    MessageAction.Send(
                        conversationType = message.conversationType,
                        targetId = message.targetId
                    )
                )
            }
        }

        override fun onSendMediaMessage(event: SendMediaEvent?) {
            event?.message?.let { message ->
                onMessageAction(
                    MessageAction.SendMedia(
                        conversationType = message.conversationType,
                        targetId = message.targetId
                    )
                )
            }
        }

        override fun onDownloadMessage(event: DownloadEvent?) {
            event?.message?.let { message ->
                onMessageAction(
                    MessageAction.Download(
                        conversationType = message.conversationType,
                        targetId = message.targetId
                    )
                )
            }
        }

        // DeleteEvent supplies conversationType and targetId directly, so a non-null event always
        // produces an action.
        override fun onDeleteMessage(event: DeleteEvent?) {
            event?.let {
                onMessageAction(
                    MessageAction.Delete(
                        conversationType = it.conversationType,
                        targetId = it.targetId
                    )
                )
            }
        }

        override fun onRecallEvent(event: RecallEvent?) {
            event?.let {
                onMessageAction(
                    MessageAction.Recall(
                        conversationType = it.conversationType,
                        targetId = it.targetId
                    )
                )
            }
        }

        // A RefreshEvent whose message is null produces nothing, even if the event itself is
        // non-null.
        override fun onRefreshEvent(event: RefreshEvent?) {
            event?.message?.let { message ->
                onMessageAction(
                    MessageAction.Refresh(
                        conversationType = message.conversationType,
                        targetId = message.targetId
                    )
                )
            }
        }

        override fun onInsertMessage(event: InsertEvent?) {
            event?.message?.let { message ->
                onMessageAction(
                    MessageAction.Insert(
                        conversationType = message.conversationType,
                        targetId = message.targetId
                    )
                )
            }
        }

        // As with Delete, ids come from the ClearEvent itself rather than from a message.
        override fun onClearMessages(event: ClearEvent?) {
            event?.let {
                onMessageAction(
                    MessageAction.Clear(
                        conversationType = it.conversationType,
                        targetId = it.targetId
                    )
                )
            }
        }
    }

    // Only saved drafts and cleared unread status are forwarded. Their parameters are non-null
    // here, which is why ConversationAction fields are non-null apart from the draft content.
    private val conversationEventListener = object : ConversationEventListener {
        override fun onSaveDraft(type: Conversation.ConversationType, targetId: String, content: String?) {
            onConversationAction(
                ConversationAction.SaveDraft(
                    type = type,
                    targetId = targetId,
                    content = content
                )
            )
        }

        override fun onClearedUnreadStatus(type: Conversation.ConversationType, targetId: String) {
            onConversationAction(
                ConversationAction.ClearedUnreadStatus(
                    type = type,
                    targetId = targetId
                )
            )
        }

        // The remaining four callbacks return Unit and produce no action.
        override fun onOperationFailed(code: RongIMClient.ErrorCode?) = Unit
        override fun onClearConversations(vararg conversationTypes: Conversation.ConversationType?) = Unit
        override fun onClearedMessage(type: Conversation.ConversationType, targetId: String) = Unit
        override fun onConversationRemoved(type: Conversation.ConversationType, targetId: String) = Unit
    }

    // The observer must be added to a lifecycle for anything to register. A lifecycle added after
    // its owner is already created still replays onCreate, so late registration works.
    override fun onCreate(owner: LifecycleOwner) {
        IMCenter.getInstance().addOnReceiveMessageListener(messageReceiveListener)
        IMCenter.getInstance().addConversationStatusListener(conversationStatusListener)
        IMCenter.getInstance().addMessageEventListener(messageActionListener)
        IMCenter.getInstance().addConversationEventListener(conversationEventListener)
    }

    // Removes exactly the instances registered in onCreate. After this, the singleton no longer
    // holds these listeners, or the callbacks they capture, once the owner is destroyed.
    override fun onDestroy(owner: LifecycleOwner) {
        IMCenter.getInstance().removeOnReceiveMessageListener(messageReceiveListener)
        IMCenter.getInstance().removeConversationStatusListener(conversationStatusListener)
        IMCenter.getInstance().removeMessageEventListener(messageActionListener)
        IMCenter.getInstance().removeConversationEventListener(conversationEventListener)
    }

    // Both fields are nullable because they are copied straight from SDK objects. The constructors
    // list targetId before conversationType, but every call site uses named arguments, so the
    // order mismatch has no effect.
    sealed class MessageAction {
        abstract val conversationType: Conversation.ConversationType?
        abstract val targetId: String?

        data class Send(
            override val targetId: String?,
            override val conversationType: Conversation.ConversationType?
        ) : MessageAction()

        data class SendMedia(
            override val targetId: String?,
            override val conversationType: Conversation.ConversationType?
        ) : MessageAction()

        data class Download(
            override val targetId: String?,
            override val conversationType: Conversation.ConversationType?
        ) : MessageAction()

        data class Delete(
            override val targetId: String?,
            override val conversationType: Conversation.ConversationType?
        ) : MessageAction()

        data class Recall(
            override val targetId: String?,
            override val conversationType: Conversation.ConversationType?
        ) : MessageAction()

        data class Refresh(
            override val targetId: String?,
            override val conversationType: Conversation.ConversationType?
        ) : MessageAction()

        data class Insert(
            override val targetId: String?,
            override val conversationType: Conversation.ConversationType?
        ) : MessageAction()

        data class Clear(
            override val targetId: String?,
            override val conversationType: Conversation.ConversationType?
        ) : MessageAction()
    }

    // Holds the conversation events that are forwarded. type and targetId are always present. A
    // SaveDraft may carry null content, which callers must handle.
    sealed class ConversationAction {
        data class SaveDraft(
            val type: Conversation.ConversationType,
            val targetId: String,
            val content: String?
        ) : ConversationAction()

        data class ClearedUnreadStatus(
            val type: Conversation.ConversationType,
            val targetId: String
        ) : ConversationAction()
    }
}
