// Stand-in for Firebase Realtime Database, which is not served here: a small working replacement.
// One JSON tree per process, read at first use from the file named by the system property
// "firebase.database" (an empty tree when it is unset or unreadable), and read again when that property changes.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final String file;
    private final HashMap<String, Object> root;

    private FirebaseDatabase(String file) {
        this.file = file;
        this.root = read(file);
    }

    public static synchronized FirebaseDatabase getInstance() {
        String file = System.getProperty("firebase.database", "");
        if (instance == null || !instance.file.equals(file)) instance = new FirebaseDatabase(file);
        return instance;
    }

    public DatabaseReference getReference(String path) {
        Object node = root;
        String[] parts = path.split("/");
        for (String part : parts) {
            if (part.isEmpty()) continue;
            node = node instanceof HashMap ? ((HashMap<?, ?>) node).get(part) : null;
        }
        return new DatabaseReference(parts[parts.length - 1], node);
    }

    private static HashMap<String, Object> read(String file) {
        try {
            if (!file.isEmpty()) {
                return toMap(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
            }
        } catch (Exception ignored) {
        }
        return new HashMap<>();
    }

    private static HashMap<String, Object> toMap(JSONObject object) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws Exception {
        if (value instanceof JSONObject) return toMap((JSONObject) value);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(toValue(array.get(i)));
            return list;
        }
        // Numbers keep org.json's own types, such as Integer, whereas Firebase hands whole numbers
        // back as Long.
        return value == JSONObject.NULL ? null : value;
    }
}
