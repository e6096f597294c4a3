/*
 * Drops NIM events that are older than the newest event already accepted from the same publisher
 * for the same event type. One lazily created shared instance keeps a map from (type, publisher
 * account) to the latest accepted publish time. Every filterOlderEvent call both reads and updates
 * that map, so each result depends on all earlier calls.
 */
package com.tortedex.sevendayslovers.wangyi.event;

import com.netease.nimlib.sdk.event.model.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventFilter {

    /**
     * Latest accepted publish time per key; entries are only added or overwritten, never removed.
     */
    private Map<KeyModel, Long> timeFilter;


    private EventFilter(){
        timeFilter = new HashMap<>();
    }


    public static EventFilter getInstance() {
        return Instance.instance;
    }

    public List<Event> filterOlderEvent(List<Event> events) {
        // Null or empty input yields null, not an empty list.
        List<Event> result = null;
        if (events != null && !events.isEmpty()) {
            result = new ArrayList<>();
            for (Event event : events) {
                KeyModel model = new KeyModel(event.getEventType(), event.getPublisherAccount());
                long time = event.getPublishTime();
                if (timeFilter.containsKey(model)) {
                    long oldtime = timeFilter.get(model);
                    // Strict comparison, so an equal time passes. Example: with 100 stored, an
                    // event at 90 is skipped, one at 100 is kept, and one at 120 is kept and
                    // raises the stored time to 120.
                    if (time < oldtime) {
                        continue;
                    }
                }
                timeFilter.put(model, time);
                result.add(event);
            }
        }

        return result;
    }

    /**
     * Holder class, so the instance is built on the first getInstance call.
     */
    private static class Instance {
        private static EventFilter instance = new EventFilter();
    }

    private static class KeyModel {

        private int eventType;
        private String id = "";

        public KeyModel(int eventType, String id) {
            this.eventType = eventType;
            this.id = id;
        }


        @Override
        public int hashCode() {
            if (this.id == null) {
                return this.eventType;
            } else {
                // Matches equals; a null id hashes as the type alone. Example: type 1, id "a"
                // gives 1 + 32 × 97 = 3105.
                return this.eventType + 32 * this.id.hashCode();
            }
        }

        @Override
        public boolean equals(Object obj) {
            boolean result = false;
            if (obj!=null&&obj instanceof KeyModel){
                KeyModel obj1 =(KeyModel) obj;
                result = this.eventType == obj1.eventType;
                if (this.id == null) {
                    result = result && obj1.id == null;
                } else {
                    result = result && this.id.equals(obj1.id);
                }

            }

            return result;


        }
    }

}
