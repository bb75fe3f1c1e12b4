/*
 * Creates and reads a local SQLite database of quiz questions. The first open runs onCreate, which
 * creates the quiz_questions table and inserts sixty fixed questions, ten for each topic 1 to 6.
 * onUpgrade drops the table and repeats that step. getAllQuestions returns one topic's rows as
 * Question objects. The db field is shared: onCreate stores the handle it receives for
 * addQuestion, and getAllQuestions later replaces it with a readable handle.
 */
package com.tormelor.androidgame.xcelhotkeys;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class QuizDBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "HKExcelQuiz.db";
    /**
     * SQLiteOpenHelper runs onCreate only when the database file does not exist yet, so edited
     * question data reaches installed copies only if this number is raised, which triggers
     * onUpgrade.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * addQuestion writes through this field, so it only works after onCreate has assigned it.
     */
    private SQLiteDatabase db;

    public QuizDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must come before fillQuestionsTable, because addQuestion uses the field rather than
        // opening the database again from inside onCreate.
        this.db = db;
        // SQLite accepts any type name; QUESTION_TOPIC contains none of INT, CHAR, CLOB, TEXT,
        // BLOB, REAL, FLOA or DOUB, so the column gets NUMERIC affinity and the integer topics
        // stay integers for the WHERE comparison.
        final String tb_quiz_questions = "CREATE TABLE quiz_questions ( _id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, question_topic QUESTION_TOPIC, option1 TEXT, option2 TEXT, option3 TEXT, option4 TEXT, answer_nr INTEGER )";

        db.execSQL(tb_quiz_questions);
        fillQuestionsTable();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping loses only the fixed seed data, which onCreate inserts again.
        db.execSQL("DROP TABLE IF EXISTS quiz_questions");
        onCreate(db);
    }

    /**
     * Inserts topics 1 to 6 in order, ten questions each; the last argument is the 1-based
     * position of the correct option, so q1's 3 selects "Alt + '='".
     */
    private void fillQuestionsTable(){
        // The "\r\n" breaks are stored as part of the text, so a label such as "Alt\r\n+\r\nUp
        // Arrow" (16 chars) is shown across three lines.
        Question q1 = new Question("AutoSum ?", 1, "Alt\r\n+\r\nUp Arrow","\r\n"
                + "\r\n"
                + "Alt + Tab", "Alt + '='", "\r\n"
                + "\r\n"
                + "Alt + '+'", 3);
        addQuestion(q1);

        Question q2 = new Question("Insert Comment ?", 1, "Ctrl + F4", "Shift + F2", "Alt + F2", "Ctrl\r\n+ Alt + F1", 2);
        addQuestion(q2);

        Question q3 = new Question("Delete Comment ?", 1, "Backspace", "Esc\r\n"
                + "Backspace", "Esc, Esc", "Esc, Delete", 4);
        addQuestion(q3);

        Question q4 = new Question("Show All Formulas ?", 1, "Ctrl\r\n+\r\n"
                + "Shift", "Ctrl + Tab", "Ctrl + '~'", "Shift + '='", 3);
        addQuestion(q4);

        Question q5 = new Question("Start Writing Formula ?", 1, "Shift", "Tab", "Enter", "=", 4);
        addQuestion(q5);

        Question q6 = new Question("Repeat Previous Action ?", 1, "End", "Home", "F4", "Shift + F4", 3);
        addQuestion(q6);

        Question q7 = new Question("Close Comment ?", 1, "Page Down", "Enter", "Backspace", "Esc, Esc", 4);
        addQuestion(q7);

        Question q8 = new Question("Expand/Collapse Formula Bar ?", 1, "Ctrl + U", "Ctrl\r\n+\r\n"
                + "Shift + U", "Ctrl + E", "Ctrl + F", 2);
        addQuestion(q8);

        Question q9 = new Question("Open <Insert Function> Window ?", 1, "F3", "Ctrl + F3", "Shift + F3", "Ctrl + 3", 3);
        addQuestion(q9);

        Question q10 = new Question("Create New Sheet ?", 1, "Ctrl + F11", "F11", "Alt + F11", "Shift + F11", 4);
        addQuestion(q10);

        // Topic 2 starts here.
        Question q11 = new Question("Cut ?", 2, "Ctrl + C", "Ctrl + V", "Ctrl + X", "Esc, Esc", 3);
        addQuestion(q11);
        Question q12 = new Question("Copy ?", 2, "Ctrl + V", "Ctrl + C", "Esc, Esc", "Ctrl\r\n+\r\n"
                + "Shift + U", 2);
        addQuestion(q12);

        Question q13 = new Question("Paste ?", 2, "Ctrl + X", "Ctrl + Z", "Ctrl + V", "Ctrl + Y", 3);
        addQuestion(q13);

        Question q14 = new Question("Uncopy ?", 2, "Tab", "Alt", "Spacebar", "Esc", 4);
        addQuestion(q14);

        Question q15 = new Question("Fill Down ?", 2, "Ctrl + B", "Ctrl + R", "Ctrl + D", "Ctrl + 5", 3);
        addQuestion(q15);

        Question q16 = new Question("Paste Once ?", 2, "Ctrl", "Enter", "Tab", "Spacebar", 2);
        addQuestion(q16);

        Question q17 = new Question("Fill Right ?", 2, "Ctrl + R", "Ctrl + 5", "Ctrl\r\n+\r\n"
                + "Right Arrow", "Ctrl + Tab", 1);
        addQuestion(q17);

        Question q18 = new Question("Show Formula ?", 2, "F10", "F4", "F2", "F5", 3);
        addQuestion(q18);

        Question q19 = new Question("Paste Special ?", 2, "Alt + V", "Ctrl + V", "Alt + P", "Ctrl\r\n+ Alt + V", 4);
        addQuestion(q19);

        Question q20 = new Question("Fill Formula After Showing Formula ?", 2, "Ctrl + Tab", "Ctrl\r\n+\r\n"
                + "Enter", "Ctrl + Shift", "Shift\r\n+\r\n"
                + "Enter", 2);
        addQuestion(q20);

        // Topic 3 starts here.
        Question q21 = new Question("Bold Text ?", 3, "Ctrl + D", "Ctrl + I", "Ctrl + B", "Ctrl + R", 3);
        addQuestion(q21);

        Question q22 = new Question("Cross Text ?", 3, "Ctrl + 5", "Ctrl + 3", "Ctrl + I", "Ctrl + U", 1);
        addQuestion(q22);

        Question q23 = new Question("Itilize Text ?", 3, "Ctrl + B", "Ctrl + I", "Ctrl + R", "Ctrl + U", 2);
        addQuestion(q23);

        Question q24 = new Question("Underline Text ?", 3, "Ctrl  + B", "Ctrl + I", "Ctrl + U", "Ctrl + Y", 3);
        addQuestion(q24);

        Question q25 = new Question("Format as Percent ?", 3, "Ctrl\r\n+\r\n"
                + "Shift + 1", "Ctrl + %", "Ctrl\r\n+\r\n"
                + "Shift + %", "Alt + %", 3);
        addQuestion(q25);

        Question q26 = new Question("Format as General ?", 3, "Alt + G", "Ctrl\r\n+\r\n"
                + "Shift + F1", "Ctrl + ~", "Ctrl\r\n+\r\n"
                + "Shift + ~", 4);
        addQuestion(q26);

        Question q27 = new Question("Format as Currency ?", 3, "Ctrl\r\n+\r\n"
                + "Shift + #", "Ctrl + ~", "Ctrl\r\n+\r\n"
                + "Shift + $", "Alt + C", 3);
        addQuestion(q27);

        Question q28 = new Question("Find and Replace Window ?", 3, "Ctrl + R", "Ctrl + H", "Ctrl + F", "Ctrl + S", 2);
        addQuestion(q28);

        Question q29 = new Question("Open <Format Cells> Window ?", 3, "Shift \n"
                + "+ F1", "Ctrl\r\n+\r\n"
                + "Shift + 1", "Tab + F1", "Ctrl + 1", 4);
        addQuestion(q29);

        Question q30 = new Question("Right Clicking Menu ?", 3, "Ctrl + F10", "Shift + F10", "Shift + F4", "Ctrl + F4", 2);
        addQuestion(q30);

        // Topic 4 starts here.
        Question q31 = new Question("Undo ?", 4, "F12", "Ctrl + Y", "Ctrl + S", "Ctrl + Z", 4);
        addQuestion(q31);

        Question q32 = new Question("Redo ?", 4, "Ctrl + Y", "Ctrl + S", "F12", "F10", 1);
        addQuestion(q32);

        Question q33 = new Question("Save ?", 4, "F12", "F10", "Ctrl + S", "F5", 3);
        addQuestion(q33);

        Question q34 = new Question("Save as ?", 4, "F2", "F10", "F5", "F12", 4);
        addQuestion(q34);

        Question q35 = new Question("Close Excel File ?", 4, "Ctrl\r\n+\r\n"
                + "Alt + F4", "Ctrl + F4", "Alt + F2", "Ctrl + F2", 2);
        addQuestion(q35);

        Question q36 = new Question("Create New Excel File ?", 4, "Ctrl + N", "Ctrl + 1", "Ctrl + F1", "Alt + N", 1);
        addQuestion(q36);

        Question q37 = new Question("Displaying Control Menu ?", 4, "Alt + End", "Alt\r\n+\r\n"
                + "Spacebar", "Ctrl + Alt", "Ctrl + Tab", 2);
        addQuestion(q37);

        Question q38 = new Question("Close Excel Application ?", 4, "Ctrl + F2", "Alt + F2", "Alt + F4", "Ctrl + Esc", 3);
        addQuestion(q38);

        Question q39 = new Question("Move Between Sheets Clockwise ?", 4, "Ctrl\r\n+\r\n"
                + "Right Arrow", "Ctrl\r\n+\r\n"
                + "PageUp", "Ctrl + Tab", "Ctrl\r\n+\r\n"
                + "PageDown", 4);
        addQuestion(q39);

        Question q40 = new Question("Move Between Open Excel Files ?", 4, "Ctrl\r\n+\r\n"
                + "Up Arrow", "Shift\r\n+\r\n"
                + "Tab", "Ctrl\r\n+\r\n"
                + "Right Arrow", "Ctrl\r\n+\r\n"
                + "Tab", 4);
        addQuestion(q40);

        // Topic 5 starts here.
        Question q41 = new Question("Zoom In ?", 5, "Ctrl + '+'", "Ctrl\r\n+\r\n"
                + "Alt  + '+'", "Ctrl\r\n+\r\n"
                + "Up Arrow", "Ctrl\r\n+\r\n"
                + "Tab", 2);
        addQuestion(q41);

        Question q42 = new Question("Zoom Out ?", 5, "Ctrl\r\n+\r\n"
                + "Alt  + '-'", "Ctrl + '-'", "Ctrl\r\n+\r\n"
                + "Down Arrow", "Alt + '-'", 1);
        addQuestion(q42);

        Question q43 = new Question("Highlight Row ?", 5, "Alt + Tab", "Shift\r\n+\r\n"
                + "Tab", "Alt\r\n+\r\n"
                + "Spacebar", "Shift\r\n+\r\n"
                + "Spacebar", 4);
        addQuestion(q43);

        Question q44 = new Question("Highlight Column ?", 5, "Tab", "Shift\r\n+\r\n"
                + "Tab", "Ctrl\r\n+\r\n"
                + "Spacebar", "Ctrl\r\n+\r\n"
                + "Tab", 3);
        addQuestion(q44);

        Question q45 = new Question("Delete Column/Row ?", 5, "Ctrl\r\n+\r\n"
                + "Alt + '-'", "Ctrl\r\n+\r\n"
                + "Backspace", "Shift\r\n+\r\n"
                + "Backspace", "Ctrl + '-'", 4);
        addQuestion(q45);

        Question q46 = new Question("Insert Column/Row ?", 5, "Alt + '+'", "Ctrl\r\n+\r\n"
                + "Enter", "Shift\r\n+\r\n"
                + "Backspace", "Ctrl + '+'", 4);
        addQuestion(q46);

        Question q47 = new Question("Highlight Cells Up ?", 5, "Shift\r\n+\r\n"
                + "Up Arrow", "Enter\r\n+\r\n"
                + "Up Arrow", "Ctrl\r\n+\r\n"
                + "Up Arrow", "Shift\r\n+\r\n"
                + "Tab", 1);
        addQuestion(q47);

        Question q48 = new Question("Highlight Cells Down ?", 5, "Enter\r\n+\r\n"
                + "Down Arrow", "Ctrl\r\n+\r\n"
                + "Down Arrow", "Shift\r\n+\r\n"
                + "Down Arrow", "Shift + Tab", 3);
        addQuestion(q48);

        Question q49 = new Question("Highlight Cells to the Left ?", 5, "Left Arrow", "Shift\r\n+\r\n"
                + "Left Arrow", "Ctrl\r\n+\r\n"
                + "Left Arrow", "Shift\r\n+\r\n"
                + "Tab", 2);
        addQuestion(q49);

        Question q50 = new Question("Highlight Cells to the Right ?", 5, "Shift\r\n+\r\n"
                + "Tab", "Right Arrow", "Ctrl\r\n+\r\n"
                + "Right Arrow", "Shift\r\n+\r\n"
                + "Right Arrow", 4);
        addQuestion(q50);

        // Topic 6 starts here, ending with q60.
        Question q51 = new Question("Hide/Unhide Toolbar ?", 6, "F1", "Ctrl + End", "Ctrl + F1", "Ctrl + Tab", 3);
        addQuestion(q51);

        Question q52 = new Question("Go to Cell A1 ?", 6, "Ctrl + Alt", "Ctrl + F1", "Ctrl + Home", "Ctrl + 1", 3);
        addQuestion(q52);

        Question q53 = new Question("Move one cell up ?", 6, "Tab", "Up Arrow", "Ctrl\r\n+\r\n"
                + "Up Arrow", "Shift\r\n+\r\n"
                + "Up Arrow", 2);
        addQuestion(q53);

        Question q54 = new Question("Move one cell left ?", 6, "Left Arrow", "Shift + Tab", "Ctrl\r\n+\r\n"
                + "Left Arrow", "Shift\r\n+\r\n"
                + "Left Arrow", 1);
        addQuestion(q54);

        Question q55 = new Question("Move one cell down ?", 6, "Shift\r\n+\r\n"
                + "Down Arrow", "Space bar", "Ctrl\r\n+\r\n"
                + "Down Arrow", "Down Arrow", 4);
        addQuestion(q55);

        Question q56 = new Question("Move one cell right ?", 6, "Backspace", "Ctrl\r\n+\r\n"
                + "Down Arrow", "Right Arrow", "Shift\r\n+\r\n"
                + "Down Arrow", 3);
        addQuestion(q56);

        Question q57 = new Question("Go to the Linked Cell ?", 6, "Ctrl + [", "Ctrl + L", "Ctrl + {", "Ctrl + }", 1);
        addQuestion(q57);

        Question q58 = new Question("Deselect to Original Cell ?", 6, "Ctrl + Enter", "Ctrl + Tab", "Shift + Tab", "Shift\r\n+\r\n"
                + "Backspace", 4);
        addQuestion(q58);

        Question q59 = new Question("Open 'Go To' Dialog Window ?", 6, "Ctrl + F5", "F5", "Shift + F4", "F2", 2);
        addQuestion(q59);

        Question q60 = new Question("Open 'Name Manager' Window ?", 6, "Ctrl + F3", "Ctrl + 5", "Shift + F3", "F3", 1);
        addQuestion(q60);
    }

    /**
     * Copies each field into its column; _id is left out, so SQLite assigns it through
     * AUTOINCREMENT.
     */
    private void addQuestion(Question question){
        ContentValues cv = new ContentValues();

        cv.put("question", question.getQuestion());
        cv.put("question_topic", question.getQuestion_topic());
        cv.put("option1", question.getOption1());
        cv.put("option2", question.getOption2());
        cv.put("option3", question.getOption3());
        cv.put("option4", question.getOption4());
        cv.put("answer_nr", question.getAnswer_nr());

        db.insert("quiz_questions", null, cv);
    }

    /**
     * getReadableDatabase creates and fills the database through onCreate on first use, then the
     * query selects rows whose topic equals the int argument. With no ORDER BY the row order is
     * not fixed. For example, topic 3 yields the ten questions from "Bold Text ?" to "Right
     * Clicking Menu ?".
     */
    public List<Question> getAllQuestions(int topic){
        List<Question> questionList = new ArrayList<>();
        db = getReadableDatabase();
        // Because topic is an int, only a number can be concatenated into the SQL.
        String query = "SELECT * FROM quiz_questions WHERE question_topic = " + topic;

        Cursor c = db.rawQuery(query, null);

        // moveToFirst returns false when no rows match, for example topic 7, so an empty list is
        // returned.
        if(c.moveToFirst()){
            do{
                Question question = new Question();
                // Columns are looked up by name, so the table's column order does not matter; _id
                // is not copied.
                question.setQuestion(c.getString(c.getColumnIndex("question")));
                question.setQuestion_topic(c.getInt(c.getColumnIndex("question_topic")));
                question.setOption1(c.getString(c.getColumnIndex("option1")));
                question.setOption2(c.getString(c.getColumnIndex("option2")));
                question.setOption3(c.getString(c.getColumnIndex("option3")));
                question.setOption4(c.getString(c.getColumnIndex("option4")));
                question.setAnswer_nr(c.getInt(c.getColumnIndex("answer_nr")));
                questionList.add(question);
            }while(c.moveToNext());
        }

        // Only the cursor is closed; the database handle stays in the field for later calls.
        c.close();
        return questionList;
    }

}
