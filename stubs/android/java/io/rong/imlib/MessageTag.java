// Stand-in for the RongCloud IM SDK (IMLib).
package io.rong.imlib;

import io.rong.message.MessageHandler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A message type's object name, its storage flag and its handler (an abstract handler means none). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int ISPERSISTED = 1;
    int ISCOUNTED = 3;

    String value();

    int flag() default ISCOUNTED;

    Class<? extends MessageHandler> messageHandler() default MessageHandler.class;
}
