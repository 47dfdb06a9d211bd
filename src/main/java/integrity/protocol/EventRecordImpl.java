/*
 * Immutable implementation of EventRecord holding both values in final fields, with value-based
 * equality, hashing and a readable string form.
 */
package integrity.protocol;

public final class EventRecordImpl extends EventRecord {
    public final int eventType;
    public final long eventTimestamp;

    public EventRecordImpl(int eventType, long eventTimestamp) {
        this.eventType = eventType;
        this.eventTimestamp = eventTimestamp;
    }

    @Override
    public final int getEventType() {
        return this.eventType;
    }

    @Override
    public final long getEventTimestamp() {
        return this.eventTimestamp;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof EventRecord)) {
            return false;
        }
        EventRecord eventRecord = (EventRecord) object;
        // Compares through the getters of any EventRecord, not only this class, so two records
        // with the same type and timestamp are equal.
        return this.eventType == eventRecord.getEventType() && this.eventTimestamp == eventRecord.getEventTimestamp();
    }

    @Override
    public final int hashCode() {
        int n = this.eventType;
        long l = this.eventTimestamp;
        // Folds the 64-bit timestamp into 32 bits by XORing its high and low halves, then XORs
        // that with the type after it is mixed with a constant and a multiplier; equal records
        // therefore give equal hashes, as equals requires.
        return (((n ^ 0xF4243) * 1000003) ^ (((int) (l >>> 32)) ^ ((int) l)));
    }

    @Override
    public final String toString() {
        int n = this.eventType;
        long l = this.eventTimestamp;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EventRecord{eventType=");
        stringBuilder.append(n);
        stringBuilder.append(", eventTimestamp=");
        stringBuilder.append(l);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
