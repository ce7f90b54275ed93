// Stand-in for the IM kit's ScrollToEndEvent: asks the conversation screen to show its newest message.
package io.rong.imkit.event.uievent;

public class ScrollToEndEvent implements PageEvent {
}
