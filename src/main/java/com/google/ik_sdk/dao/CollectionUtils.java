/*
 * putAndCreateSet stores value under key in map, then returns a new empty HashSet with the given
 * initial capacity that is not tied to the map.
 */
package com.google.ik_sdk.dao;

import java.util.HashMap;
import java.util.HashSet;

public abstract class CollectionUtils {

    public static HashSet putAndCreateSet(HashMap map, String key, androidx.room.util.TableInfo.Column value, int capacity) {
        map.put(key, value);
        return new HashSet(capacity);
    }
}
