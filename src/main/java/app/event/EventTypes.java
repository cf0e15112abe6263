/*
 * Holds one shared list with the OUT and RETURN event types, in that order.
 */
package app.event;

import com.renneTo.carlogbook.bussiness.main.enmus.EventType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class EventTypes {
    public static final List<EventType> outAndReturnTypes = CollectionsKt.listOf(new EventType[]{EventType.OUT, EventType.RETURN});
}
