// Stand-in for the Firestore client's Query (see FirebaseFirestore): sorts the documents of an
// in-memory collection on their stored fields.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final Map<String, Map<String, Object>> documents;
    /** each entry: field name, Direction */
    private final List<Object[]> orders;

    Query(Map<String, Map<String, Object>> documents, List<Object[]> orders) {
        this.documents = documents;
        this.orders = orders;
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> more = new ArrayList<>(orders);
        more.add(new Object[]{field, direction});
        return new Query(documents, more);
    }

    /** Documents that lack a field the query orders by are left out, as Firestore does. */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        next:
        for (Map<String, Object> data : documents.values()) {
            for (Object[] order : orders) {
                if (data.get(order[0]) == null) continue next;
            }
            found.add(new QueryDocumentSnapshot(new HashMap<>(data)));
        }
        // With no orderBy, the comparator always returns 0 and documents keep HashMap order,
        // unlike Firestore, which orders by document ID.
        Collections.sort(found, new Comparator<QueryDocumentSnapshot>() {
            @Override
            public int compare(QueryDocumentSnapshot a, QueryDocumentSnapshot b) {
                for (Object[] order : orders) {
                    int c = compareValues(a.data.get(order[0]), b.data.get(order[0]));
                    if (c != 0) return order[1] == Direction.DESCENDING ? -c : c;
                }
                return 0;
            }
        });
        // The returned task is already complete, unlike Firestore's asynchronous read.
        return Tasks.forResult(new QuerySnapshot(found));
    }

    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
