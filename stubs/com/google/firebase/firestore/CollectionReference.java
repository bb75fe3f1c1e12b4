// Stand-in for the Firestore client's CollectionReference (see FirebaseFirestore): a collection of
// the in-memory database, queried as a whole.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Map;

public class CollectionReference extends Query {
    CollectionReference(Map<String, Map<String, Object>> documents) {
        super(documents, new ArrayList<Object[]>());
    }

    public DocumentReference document(String id) {
        return new DocumentReference(documents, id);
    }
}
