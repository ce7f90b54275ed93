// Stand-in for the IM SDK's MessageTag: names a message content type (its object name) and how it is stored.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Not stored: the message reaches listeners only. */
    int NONE = 0;
    /** Stored in the conversation's history. */
    int ISPERSISTED = 1;
    /** Counted as unread on the receiving side, and so stored as well (its bits include ISPERSISTED's). */
    int ISCOUNTED = 3;

    String value();

    int flag() default NONE;
}
