// Stand-in for the Firestore client's DocumentReference (see FirebaseFirestore): reads and writes
// one document of the in-memory database.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final Map<String, Map<String, Object>> documents;
    private final String id;

    DocumentReference(Map<String, Map<String, Object>> documents, String id) {
        this.documents = documents;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> data = documents.get(id);
        return Tasks.forResult(new DocumentSnapshot(data == null ? null : new HashMap<>(data)));
    }

    /** Replaces the document with the object's properties: getFirstName() gives "firstName". */
    public Task<Void> set(Object object) {
        Map<String, Object> data = new HashMap<>();
        for (Method m : object.getClass().getMethods()) {
            String name = m.getName();
            if (name.startsWith("get") && name.length() > 3 && !name.equals("getClass")
                    && m.getParameterTypes().length == 0 && !Modifier.isStatic(m.getModifiers())) {
                try {
                    data.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), m.invoke(object));
                } catch (Exception e) {
                    return Tasks.forException(e);
                }
            }
        }
        documents.put(id, data);
        return Tasks.forResult(null);
    }

    /** Changes one field of an existing document; a missing document fails the write. */
    public Task<Void> update(String field, Object value) {
        Map<String, Object> data = documents.get(id);
        if (data == null) {
            return Tasks.forException(new IllegalStateException("No document to update: " + id));
        }
        data.put(field, value == FieldValue.serverTimestamp() ? new Date() : value);
        return Tasks.forResult(null);
    }
}
