// Stand-in for the cloud SDK (com.bradalin.service): a JSON object of the cloud. Values read back are
// ACObject for objects, List for arrays, Long for whole numbers; toString() is the JSON text.
package com.bradalin.service;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ACObject {
    protected final Map<String, Object> objects = new LinkedHashMap<>();

    public ACObject() {
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) objects.get(key);
    }

    public ACObject put(String key, Object value) {
        objects.put(key, normalize(value));
        return this;
    }

    public String getString(String key) {
        Object value = objects.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public long getLong(String key) {
        Object value = objects.get(key);
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value));
    }

    public boolean contains(String key) {
        return objects.containsKey(key);
    }

    public Map<String, Object> getObjects() {
        return objects;
    }

    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value;
    }

    /** Parses JSON text into values of the kinds this class hands out. */
    public static ACObject fromJson(String json) {
        try {
            return (ACObject) fromJsonValue(new JSONObject(json));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static Object fromJsonValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            ACObject object = new ACObject();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                object.objects.put(key, fromJsonValue(json.get(key)));
            }
            return object;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJsonValue(array.get(i)));
            }
            return list;
        }
        if (value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }

    Object toJsonValue() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : objects.entrySet()) {
                json.put(entry.getKey(), toJson(entry.getValue()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    static Object toJson(Object value) {
        if (value instanceof ACObject) {
            return ((ACObject) value).toJsonValue();
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        if (value instanceof Map) {
            ACObject object = new ACObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            return object.toJsonValue();
        }
        return value == null ? JSONObject.NULL : value;
    }

    @Override
    public String toString() {
        return toJsonValue().toString();
    }
}
