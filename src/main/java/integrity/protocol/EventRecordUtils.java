/*
 * Helpers for lists of EventRecord: one appends a record stamped with the current wall-clock time,
 * the other converts records into Bundles under the event_type and event_timestamp keys.
 */
package integrity.protocol;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class EventRecordUtils {
    public static final List<Bundle> toBundles(List<EventRecord> eventRecords) {
        // Output keeps input order with one Bundle per record; an empty input gives an empty list.
        List bundles = new ArrayList();
        Iterable records = eventRecords;
        for (Object element : records) {
            EventRecord eventRecord = (EventRecord) element;
            Object bundle = new Bundle();
            ((Bundle) bundle).putInt("event_type", eventRecord.getEventType());
            ((Bundle) bundle).putLong("event_timestamp", eventRecord.getEventTimestamp());
            bundles.add(bundle);
        }
        return (List) bundles;
    }

    public static final void addEvent(int i, List<EventRecord> eventRecords) {
        // The timestamp is System.currentTimeMillis at the moment of the call, and the list passed
        // in must accept add.
        long currentTimeMillis = System.currentTimeMillis();
        List<EventRecord> list = eventRecords;
        list.add(EventRecord.create(i, currentTimeMillis));
    }
}
