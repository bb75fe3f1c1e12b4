/*
 * Shows a leaderboard. It reads every score document from the shared score collection, in query
 * order, and builds a table with one header row plus one row per player, up to 50 rows. The
 * Firestore read is asynchronous, so the rows are added inside the success callback after onCreate
 * has returned; until then only the layout's own views show. The first three results also fill the
 * three podium text views. The widget fields are reused as scratch slots: each row creates fresh
 * views and reassigns them. The button handler and the back key both start StartActivity.
 */
package com.tormelor.androidgame.xcelhotkeys;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public class ChampionsActivity extends Activity {

    /**
     * Obtained when the activity object is constructed, before onCreate runs.
     */
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Holds the read started in onCreate; the table is filled by its success listener.
     */
    private Task<QuerySnapshot> scoresTask;
    /**
     * Scratch buffer for the truncated text of the current cell, overwritten for each name and
     * country.
     */
    String tempStr = "";
    /**
     * Reassigned for the header row and again for each data row, so after the loop they point at
     * the last row's cells.
     */
    TextView firstNamTV, lastNameTV, rankTV, countryTV, keysEarnedTV;
    TextView champion1TV, champion2TV, champion3TV, championsHeadTV;
    TableLayout championsTable;
    TableRow rowChampions;

    /**
     * Fixes portrait mode, computes the shared column widths and text size, binds the layout
     * views, then starts the query. The success listener is added without an executor, so the rows
     * are built later on the main thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final int textColor = this.getResources().getColor(R.color.deepGreen);
        // Header and data rows use the same five widths, which keeps each column lined up down the
        // table.
        final int rankWidth = (int) MainActivity.getWidth(100);
        final int firstNameWidth = (int) MainActivity.getWidth(300);
        final int lastNameWidth = (int) MainActivity.getWidth(700);
        final int countryWidth = (int) MainActivity.getWidth(75);
        // Converts 4 dip to pixels for the current density, e.g. 8 at a density of 2.0.
        // setTextSize later reads that number as sp.
        final float textSz = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        final int keyWidth = (int) MainActivity.getWidth(60);

        setContentView(R.layout.activity_champions);

        championsTable = findViewById(R.id.championsTable);
        // Stretching and shrinking all columns lets the table fit its width whether the set column
        // widths add up to more or less than it.
        championsTable.setStretchAllColumns(true);
        championsTable.setShrinkAllColumns(true);

        champion1TV = findViewById(R.id.champion1);
        champion2TV = findViewById(R.id.champion2);
        champion3TV = findViewById(R.id.champion3);
        championsHeadTV = findViewById(R.id.championsHeadTV);

        champion1TV.setGravity(Gravity.CENTER_HORIZONTAL);
        champion2TV.setGravity(Gravity.CENTER_HORIZONTAL);
        champion3TV.setGravity(Gravity.CENTER_HORIZONTAL);

        // scores sorted by keys earned, earlier entries first on a tie
        scoresTask = db.collection(StartActivity.scoreCollection).orderBy("sumKeys", Query.Direction.DESCENDING)
                .orderBy("timeStamp", Query.Direction.ASCENDING)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                        String firstName, lastName, country;
                        // Position of the document being handled. It counts from 1 and also picks
                        // which podium view gets a name.
                        Integer rank = 1;
                        Integer sumKeysTemp;

                        // The header row is built first, so it is always the table's top row, even
                        // when the query returns no documents.
                        rankTV = new TextView(ChampionsActivity.this);
                        firstNamTV = new TextView(ChampionsActivity.this);
                        lastNameTV = new TextView(ChampionsActivity.this);
                        countryTV = new TextView(ChampionsActivity.this);
                        keysEarnedTV = new TextView(ChampionsActivity.this);
                        rowChampions = new TableRow(ChampionsActivity.this);

                        rankTV.setText("Rank");
                        rankTV.setTextSize(textSz);
                        rankTV.setTextColor(textColor);
                        rankTV.setWidth(rankWidth);

                        firstNamTV.setText("First Name");
                        firstNamTV.setTextSize(textSz);
                        firstNamTV.setTextColor(textColor);
                        firstNamTV.setWidth(firstNameWidth);

                        lastNameTV.setText("Last Name");
                        lastNameTV.setTextSize(textSz);
                        lastNameTV.setTextColor(textColor);
                        lastNameTV.setWidth(lastNameWidth);

                        countryTV.setText("Country");
                        countryTV.setTextSize(textSz);
                        countryTV.setTextColor(textColor);
                        countryTV.setWidth(countryWidth);

                        keysEarnedTV.setText("Keys");
                        keysEarnedTV.setTextSize(textSz);
                        keysEarnedTV.setTextColor(textColor);
                        keysEarnedTV.setWidth(keyWidth);

                        rankTV.setGravity(Gravity.CENTER);
                        firstNamTV.setGravity(Gravity.LEFT);
                        lastNameTV.setGravity(Gravity.LEFT);
                        countryTV.setGravity(Gravity.LEFT);
                        keysEarnedTV.setGravity(Gravity.CENTER);

                        // put the headers on a table's row
                        rowChampions.addView(rankTV);
                        rowChampions.addView(firstNamTV);
                        rowChampions.addView(lastNameTV);
                        rowChampions.addView(countryTV);
                        rowChampions.addView(keysEarnedTV);

                        // add a row to the table
                        championsTable.addView(rowChampions);

                        // Documents arrive already sorted, so the loop position is the rank.
                        // Players with equal sumKeys still get different ranks, and the earlier
                        // timeStamp gets the lower number.
                        for (QueryDocumentSnapshot document : queryDocumentSnapshots) {

                            // Maps the document's fields onto a ScoreCard, whose getters supply
                            // the values shown in the row.
                            ScoreCard sc = document.toObject(ScoreCard.class);

                            firstName = sc.getFirstName();
                            lastName = sc.getLastName();
                            country = sc.getCountry();
                            sumKeysTemp = sc.getSumKeys();

                            // create a new row
                            rowChampions = new TableRow(ChampionsActivity.this);

                            rankTV = new TextView(ChampionsActivity.this);
                            firstNamTV = new TextView(ChampionsActivity.this);
                            lastNameTV = new TextView(ChampionsActivity.this);
                            countryTV = new TextView(ChampionsActivity.this);
                            keysEarnedTV = new TextView(ChampionsActivity.this);

                            rankTV.setText("  " + Integer.toString(rank) + "  ");
                            rankTV.setTextSize(textSz);
                            // Matches the heading's size to the table; it is set again for every
                            // row with the same value.
                            championsHeadTV.setTextSize(textSz);

                            // Names are cut to at most 8 characters, so a 10-letter first name
                            // such as Alexandria shows as Alexandr, while shorter names are kept
                            // whole. The country allows 12.
                            tempStr = firstName.substring(0, Math.min(8, firstName.length()));
                            firstNamTV.setText("  " + tempStr + "  ");
                            firstNamTV.setTextSize(textSz);

                            tempStr = lastName.substring(0, Math.min(8, lastName.length()));
                            lastNameTV.setText("  " + tempStr + "  ");
                            lastNameTV.setTextSize(textSz);

                            tempStr = country.substring(0, Math.min(12, country.length()));
                            countryTV.setText("   " + tempStr + "  ");
                            countryTV.setTextSize(textSz);

                            // Key counts are padded on the right and right-aligned, unlike the
                            // centred header cell.
                            keysEarnedTV.setText(Integer.toString(sumKeysTemp) + "    ");
                            keysEarnedTV.setTextSize(textSz);

                            rankTV.setWidth(rankWidth);
                            firstNamTV.setWidth(firstNameWidth);
                            lastNameTV.setWidth(lastNameWidth);
                            countryTV.setWidth(countryWidth);
                            keysEarnedTV.setWidth(keyWidth);

                            rankTV.setGravity(Gravity.CENTER);
                            firstNamTV.setGravity(Gravity.LEFT);
                            lastNameTV.setGravity(Gravity.LEFT);
                            countryTV.setGravity(Gravity.LEFT);
                            keysEarnedTV.setGravity(Gravity.RIGHT);

                            // put the numbers on a row
                            rowChampions.addView(rankTV);
                            rowChampions.addView(firstNamTV);
                            rowChampions.addView(lastNameTV);
                            rowChampions.addView(countryTV);
                            rowChampions.addView(keysEarnedTV);

                            // add a row to the table
                            championsTable.addView(rowChampions);

                            // Only ranks 1 to 3 write to the podium. If fewer than three documents
                            // exist, the podium views that are not reached keep their layout text.
                            switch (rank) {
                                case 1:
                                    tempStr = firstName.substring(0, Math.min(8, firstName.length()));
                                    champion1TV.setText(" " + tempStr + " ");
                                    break;
                                case 2:
                                    tempStr = firstName.substring(0, Math.min(8, firstName.length()));
                                    champion2TV.setText(" " + tempStr + " ");
                                    break;
                                case 3:
                                    tempStr = firstName.substring(0, Math.min(8, firstName.length()));
                                    champion3TV.setText(" " + tempStr + " ");
                                    break;
                            }
                            // show at most 50 champions
                            if (rank == 50) {
                                break;
                            }
                            rank++;
                        }
                    }
                });
    }

    /**
     * Opens StartActivity on top without finishing this screen.
     */
    public void click_ToMainPage(View view) {
        Intent intent = new Intent(this, StartActivity.class);
        startActivity(intent);
    }

    /**
     * Starts StartActivity on a back press and still passes the key to the superclass, so the
     * default back handling runs as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {     // Called when phone back button is pressed
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, StartActivity.class);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }
}
