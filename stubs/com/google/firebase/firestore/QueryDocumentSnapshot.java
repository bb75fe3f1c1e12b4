// Stand-in for the Firestore client's QueryDocumentSnapshot (see FirebaseFirestore): a document a
// query found, which always exists.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(Map<String, Object> data) {
        super(data);
    }
}
