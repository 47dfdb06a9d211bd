/*
 * Abstract value type pairing an event type code with a timestamp, built through the create
 * factory, which returns an EventRecordImpl.
 */
package integrity.protocol;

public abstract class EventRecord {
    public static EventRecord create(int eventType, long eventTimestamp) {
        return new EventRecordImpl(eventType, eventTimestamp);
    }

    public abstract int getEventType();

    public abstract long getEventTimestamp();
}
