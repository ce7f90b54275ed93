// Part of the IM kit stand-in: something the conversation screen is asked to do with its list.
package io.rong.imkit.event.uievent;

public interface PageEvent {
}
