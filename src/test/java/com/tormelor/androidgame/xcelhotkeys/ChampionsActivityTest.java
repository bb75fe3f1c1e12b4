/*
 * Seeds the gamesScore collection with 55 timed score cards and one card without a time, then
 * opens the champions screen. It idles the main looper so the query results arrive. Then it checks
 * the table's header, its ranking order, its cap of fifty rows and the three podium names.
 */
package com.tormelor.androidgame.xcelhotkeys;

import static org.junit.Assert.assertEquals;

import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Date;

public class ChampionsActivityTest extends AppTest {

    /**
     * Reads the text of one cell; row 0 is the header row, so the champion of rank n sits in row
     * n.
     */
    private static String cell(TableLayout table, int row, int column) {
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    @Test
    public void championsAreListedByKeysThenEarliestTimeAtMostFifty() {
        CollectionReference scores = FirebaseFirestore.getInstance().collection("gamesScore");
        // Pairs tie on keys; in each pair the later number was written first.
        for (int i = 0; i < 55; i++) {
            // i / 2 gives keys 5000, 5000, 4999, 4999 and so on, so cards tie in pairs. Stamps of
            // 1000 - i make the odd card of each pair earlier than the even one.
            scores.document("champ" + i).set(new ScoreCard("N" + i, "Last", "Chile", 5000 - i / 2, 30, 0, 30, 0, 30, 0, 30, 0, 30, 0, 30));
            scores.document("champ" + i).update("timeStamp", new Date(1000 - i));
        }
        // This card has the highest keys but no timeStamp field, and the expected rows show it
        // never reaches the table.
        scores.document("untimed").set(new ScoreCard("Untimed", "Last", "Chile", 9999, 30, 0, 30, 0, 30, 0, 30, 0, 30, 0, 30));

        ChampionsActivity champions = Robolectric.setupActivity(ChampionsActivity.class);
        idle(0);

        TableLayout table = champions.findViewById(R.id.championsTable);
        // One header row plus 50 champions: of the 55 timed cards, the five ranked lowest drop
        // out.
        assertEquals(51, table.getChildCount());
        assertEquals("Rank", cell(table, 0, 0));
        // N1 beats N0 on the 5000-key tie because its stamp, 999, is earlier than 1000.
        assertEquals("  N1  ", cell(table, 1, 1));
        assertEquals("5000    ", cell(table, 1, 4));
        assertEquals("  N0  ", cell(table, 2, 1));
        assertEquals("  N3  ", cell(table, 3, 1));
        assertEquals("  50  ", cell(table, 50, 0));
        // Cards 48 and 49 both have 5000 - 24 = 4976 keys and fill ranks 49 and 50. Card 49's
        // stamp, 951, is earlier, so card 48 comes last.
        assertEquals("  N48  ", cell(table, 50, 1));
        assertEquals(" N1 ", text(champions, R.id.champion1));
        assertEquals(" N0 ", text(champions, R.id.champion2));
        assertEquals(" N3 ", text(champions, R.id.champion3));
    }
}
