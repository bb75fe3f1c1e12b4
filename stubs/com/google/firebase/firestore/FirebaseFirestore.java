// Stand-in for Google's Cloud Firestore client, which no reachable registry serves: an in-memory
// database that lives as long as the process. Only the members the app calls.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** collection name -> document id -> stored fields */
    final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String name) {
        if (!collections.containsKey(name)) {
            collections.put(name, new HashMap<String, Map<String, Object>>());
        }
        return new CollectionReference(collections.get(name));
    }
}
