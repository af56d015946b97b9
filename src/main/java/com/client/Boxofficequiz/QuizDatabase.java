/*
 * Keeps quiz questions, ticket balances and score totals in a local SQLite database with three
 * tables, and offers small read and update calls over them. Reads query by one or two columns and
 * return 0 or an empty value when nothing matches. Counter updates read the current value through
 * a getter, add or subtract in Java, and write the result back as text. loadInitialData fills the
 * tables by running each line of a bundled asset file as SQL inside one transaction, then calls
 * PrefConfig.
 */
package com.client.Boxofficequiz;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class QuizDatabase extends SQLiteOpenHelper {

    /**
     * Kept for loadInitialData, which needs it to open the asset file and to build PrefConfig.
     */
    private Context context;

    public static final Marker EMPTY_MARKER;
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs. onCreate runs only
     * when no database file exists yet, so a schema change made without a new version leaves older
     * installs on the old tables.
     */
    private static int DATABASE_VERSION;
    private static String DATABASE_NAME;
    private static String QUIZ_TABLE;
    private static String COLUMN_ID;
    private static String COLUMN_MOVIE_NAME;
    private static String COLUMN_TYPE_CATEGORY;
    private static String COLUMN_LEVEL;
    private static String COLUMN_SCORES;
    private static String COLUMN_TICKETS;

    private static String COLUMN_HINT1;
    private static String COLUMN_HINT2;
    private static String COLUMN_YEAR;
    private static String COLUMN_HINT1_USED;
    private static String COLUMN_HINT2_USED;
    private static String COLUMN_IS_PLAYED;
    private static String COLUMN_IS_RESOLVED;

    private static String TICKET_TABLE;
    private static String COLUMN_TICKET_ID;
    private static String COLUMN_TICKET_COUNT;
    private static String COLUMN_TICKET_TYPE;

    private static String SCORE_TABLE;
    private static String COLUMN_SCORE_ID;
    private static String COLUMN_SCORE_COUNT;
    private static String COLUMN_SCORE_TYPE;

    static {
        // These names build every query and every CREATE statement. The asset file's SQL runs
        // against the same tables, so it must use the same names.
        DATABASE_VERSION = 1;
        DATABASE_NAME = "boxoffice_quiz.db";
        QUIZ_TABLE = "BOXOFFICE_QUIZ";
        COLUMN_ID = "_ID";
        COLUMN_MOVIE_NAME = "MOVIE_NAME";
        COLUMN_TYPE_CATEGORY = "TYPE_CATEGORY";
        COLUMN_LEVEL = "LEVEL";
        COLUMN_SCORES = "SCORES";
        COLUMN_TICKETS = "TICKETS";

        COLUMN_HINT1 = "HINT1";
        COLUMN_HINT2 = "HINT2";
        COLUMN_YEAR = "YEAR";
        COLUMN_HINT1_USED = "HINT1_USED";
        COLUMN_HINT2_USED = "HINT2_USED";
        COLUMN_IS_PLAYED = "IS_PLAYED";
        COLUMN_IS_RESOLVED = "IS_RESOLVED";

        TICKET_TABLE = "TICKET_TABLE";
        COLUMN_TICKET_ID = "TICKET_ID";
        COLUMN_TICKET_COUNT = "TICKET_COUNT";
        COLUMN_TICKET_TYPE = "TICKET_TYPE";

        SCORE_TABLE = "SCORE_TABLE";
        COLUMN_SCORE_ID = "SCORE_ID";
        COLUMN_SCORE_COUNT = "SCORE_COUNT";
        COLUMN_SCORE_TYPE = "SCORE_TYPE";
        EMPTY_MARKER = new Marker(null);
    }

    public QuizDatabase(Context context, SQLiteDatabase.CursorFactory factory) {
        super(context, DATABASE_NAME, factory, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Finds the quiz row whose _ID equals id and reads its SCORES text as an int. If several rows
     * matched, the loop would keep the last one; with no match it returns 0.
     */
    public final int getScores(String id) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(id, "id");
        SQLiteDatabase db = this.getReadableDatabase();
        final int[] scores = {0};
        final String selectQuery = "SELECT * FROM " + QUIZ_TABLE + " WHERE " + COLUMN_ID + " = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{id.toString()});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                scores[0] = cursor.getInt(cursor.getColumnIndex(COLUMN_SCORES));
            } while (cursor.moveToNext());
        }
        // Later calls to getReadableDatabase or getWritableDatabase open the database again after
        // this close.
        cursor.close();
        db.close();
        return scores[0];
    }

    /**
     * Counts quiz rows with the given LEVEL and TYPE_CATEGORY, compared as text, and returns 0
     * when none match. The database is left open.
     */
    public final int countByLevelAndType(String id, String type) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(id, "id");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(type, "type");
        final String selectQuery = "SELECT * FROM " + QUIZ_TABLE + " WHERE " + COLUMN_LEVEL + " = ? AND " + COLUMN_TYPE_CATEGORY + " =?";
        SQLiteDatabase db1 = this.getReadableDatabase();
        Cursor cursor = db1.rawQuery(selectQuery, new String[]{id, type});
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(cursor, "cursor");
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Binds the int id as its decimal string against _ID and returns that row's HINT1, or an empty
     * string when no row has the id.
     */
    public final String getHint1(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        final String[] hint = {""};
        String selectQuery = "SELECT * FROM " + QUIZ_TABLE + " WHERE " + COLUMN_ID + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                hint[0] = cursor.getString(cursor.getColumnIndex(COLUMN_HINT1));
                // This Kotlin check throws if HINT1 is SQL NULL, so every seeded row needs a
                // non-null hint.
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(hint[0], "cursor.getString(cursor.\u2026olumnIndex(COLUMN_HINT1))");
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return hint[0];
    }

    /**
     * A null where clause deletes every quiz row, and the method returns true whatever was
     * removed. The ticket and score tables are left alone.
     */
    public final boolean clearQuiz() {
        SQLiteDatabase sqldb= this.getWritableDatabase();
        sqldb.delete(QUIZ_TABLE,null,null);
        return true;
    }

    /**
     * Read-modify-write on the score total for type id: a stored 30 with score 10 writes "20".
     * Nothing stops the total below zero, so 3 minus 5 stores "-2".
     */
    public final boolean subtractScore(String id, int score) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(id, "id");
        // getScoreCount closes the database, so the writable handle must be fetched after it.
        // Fetched before, that handle would be closed when the update runs.
        int totalScore = this.getScoreCount(id);
        totalScore -= score;
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_SCORE_COUNT, String.valueOf(totalScore));
        SQLiteDatabase sqldb = this.getWritableDatabase();
        String[] args = new String[]{id};
        // update changes only rows that already exist. If SCORE_TABLE has no row of this type,
        // nothing is stored and true is still returned.
        sqldb.update(SCORE_TABLE, contentValues, COLUMN_SCORE_TYPE + " =? ", args);
        return true;
    }

    /**
     * Updates the quiz row whose _ID is id. When isAvailable is true, TICKETS becomes 0 and the
     * tickets argument is ignored; otherwise the given text is written. SCORES and IS_PLAYED are
     * written as given in both cases.
     */
    public final boolean updateQuizEntry(String id, String tickets, String scores, String isplayed, boolean isAvailable) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(id, "id");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tickets, "ticket");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(scores, "score");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(isplayed, "isplayed");
        ContentValues contentValues = new ContentValues();
        if (isAvailable) {
            contentValues.put(COLUMN_TICKETS, Integer.valueOf(0));
        } else {
            contentValues.put(COLUMN_TICKETS, tickets);
        }

        contentValues.put(COLUMN_SCORES, scores);
        contentValues.put(COLUMN_IS_PLAYED, isplayed);
        SQLiteDatabase sqldb = this.getWritableDatabase();
        String[] args = new String[]{id};
        sqldb.update(QUIZ_TABLE, contentValues, COLUMN_ID + " =? ", args);
        return true;
    }

    /**
     * Returns SCORE_COUNT of the score row whose SCORE_TYPE equals type, read as an int, or 0 when
     * no row matches.
     */
    public final int getScoreCount(String type) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(type, "type");
        SQLiteDatabase db = this.getReadableDatabase();
        final int[] scoreCount = {0};
        String selectQuery = "SELECT * FROM " + SCORE_TABLE + " WHERE " + COLUMN_SCORE_TYPE + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{type});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                scoreCount[0] = cursor.getInt(cursor.getColumnIndex(COLUMN_SCORE_COUNT));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return scoreCount[0];
    }

    /**
     * Same lookup as getHint1 but reads HINT2, with the same rule that the column must not be
     * NULL.
     */
    public final String getHint2(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        final String[] hint = {""};
        String selectQuery = "SELECT * FROM " + QUIZ_TABLE + " WHERE " + COLUMN_ID + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                hint[0] = cursor.getString(cursor.getColumnIndex(COLUMN_HINT2));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(hint[0], "cursor.getString(cursor.\u2026olumnIndex(COLUMN_HINT2))");
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return hint[0];
    }

    /**
     * Builds one QuestionItem per quiz row of the given level and category, in cursor order; an
     * empty list means no row matched.
     */
    public final List<QuestionItem> getQuizEntries(String level, String type) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(level, "id");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(type, "type");
        List<QuestionItem> quizArrayList = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + QUIZ_TABLE + " WHERE " + COLUMN_LEVEL + " =? AND " + COLUMN_TYPE_CATEGORY + " =?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{level, type});
        if (cursor != null && cursor.moveToFirst()) {

            do {
                QuestionItem quiz = new QuestionItem();
                // Columns map to setters as follows: _ID to level, MOVIE_NAME to category,
                // TYPE_CATEGORY to answer, LEVEL to option1, SCORES to option2, TICKETS to
                // option3, HINT1 to option4, HINT2 to hint, HINT1_USED to explanation, HINT2_USED
                // to image and IS_PLAYED to extra. YEAR and IS_RESOLVED are not copied, and
                // readers of these items depend on this mapping.
                quiz.setLevel(cursor.getString(cursor.getColumnIndex(COLUMN_ID)));
                quiz.setCategory(cursor.getString(cursor.getColumnIndex(COLUMN_MOVIE_NAME)));
                quiz.setAnswer(cursor.getString(cursor.getColumnIndex(COLUMN_TYPE_CATEGORY)));
                quiz.setOption1(cursor.getString(cursor.getColumnIndex(COLUMN_LEVEL)));
                quiz.setOption2(cursor.getString(cursor.getColumnIndex(COLUMN_SCORES)));
                quiz.setOption3(cursor.getString(cursor.getColumnIndex(COLUMN_TICKETS)));

                quiz.setOption4(cursor.getString(cursor.getColumnIndex(COLUMN_HINT1)));
                quiz.setHint(cursor.getString(cursor.getColumnIndex(COLUMN_HINT2)));
                quiz.setExplanation(cursor.getString(cursor.getColumnIndex(COLUMN_HINT1_USED)));
                quiz.setImage(cursor.getString(cursor.getColumnIndex(COLUMN_HINT2_USED)));
                quiz.setExtra(cursor.getString(cursor.getColumnIndex(COLUMN_IS_PLAYED)));
                quizArrayList.add(quiz);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return quizArrayList;
    }

    /**
     * Deletes every score row. After this, addScore and subtractScore find no row to update and
     * store nothing.
     */
    public final boolean clearScores() {
        SQLiteDatabase sqldb= this.getWritableDatabase();
        sqldb.delete(SCORE_TABLE,null,null);
        return true;
    }

    /**
     * Adds score to the stored total for type id, so 20 plus 5 writes "25". A negative score
     * subtracts, and the read-then-write order is the same as in subtractScore.
     */
    public final boolean addScore(String id, int score) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(id, "id");
        int totalScore = this.getScoreCount(id);
        totalScore += score;
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_SCORE_COUNT, String.valueOf(totalScore));
        SQLiteDatabase sqldb = this.getWritableDatabase();

        String[] args = new String[]{id};
        sqldb.update(SCORE_TABLE, contentValues, COLUMN_SCORE_TYPE + " =? ", args);
        return true;
    }

    /**
     * Returns TICKET_COUNT for the given TICKET_TYPE as an int, or 0 when no row matches. A
     * missing row and a zero balance therefore look the same.
     */
    public final int getTicketCount(String type) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(type, "type");
        SQLiteDatabase db = this.getReadableDatabase();
        final int[] ticketCount = {0};
        final String selectQuery = "SELECT * FROM " + TICKET_TABLE + " WHERE " + COLUMN_TICKET_TYPE + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{type});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ticketCount[0] = cursor.getInt(cursor.getColumnIndex(COLUMN_TICKET_COUNT));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return ticketCount[0];
    }

    /**
     * Counts quiz rows whose LEVEL equals id and whose IS_PLAYED text equals the second argument.
     * The argument named type is compared against IS_PLAYED, not against the category column.
     */
    public final int countPlayedByLevel(String id, String type) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(id, "id");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(type, "type");
        String selectQuery = "SELECT * FROM " + QUIZ_TABLE + " WHERE " + COLUMN_LEVEL + " = ? AND " + COLUMN_IS_PLAYED + " =?";
        SQLiteDatabase db1 = this.getReadableDatabase();
        Cursor cursor = db1.rawQuery(selectQuery, new String[]{id, type});
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(cursor, "cursor");
        int played = cursor.getCount();
        cursor.close();
        return played;
    }

    /**
     * Returns MOVIE_NAME for the row with this _ID, or an empty string when none exists. A NULL
     * name makes the Kotlin check throw.
     */
    public final String getMovieName(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        final String[] movieName = {""};
        String selectQuery = "SELECT * FROM " + QUIZ_TABLE + " WHERE " + COLUMN_ID + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                movieName[0] = cursor.getString(cursor.getColumnIndex(COLUMN_MOVIE_NAME));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(movieName[0], "cursor.getString(cursor.\u2026Index(COLUMN_MOVIE_NAME))");
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return movieName[0];
    }

    /**
     * Deletes every ticket row. After this, getTicketCount returns 0 and the ticket update methods
     * change nothing.
     */
    public final boolean clearTickets() {
        SQLiteDatabase sqldb= this.getWritableDatabase();
        sqldb.delete(TICKET_TABLE,null,null);

        return true;
    }

    /**
     * Adds ticket to the balance for type id, so 10 plus 3 writes "13". The count is read before
     * the writable handle is taken because getTicketCount closes the database.
     */
    public final boolean addTickets(String id, int ticket) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(id, "id");
        int totalTickets = this.getTicketCount(id);
        totalTickets += ticket;
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_TICKET_COUNT, String.valueOf(totalTickets));
        SQLiteDatabase sqldb = this.getWritableDatabase();
        String[] args = new String[]{id};
        sqldb.update(TICKET_TABLE, contentValues, COLUMN_TICKET_TYPE + " =? ", args);
        return true;
    }

    /**
     * Seeds the database from the MovieQuiz.txt asset and calls PrefConfig only after the whole
     * file has been read. It does not clear any table first, so a second call runs every statement
     * again.
     */
    public final void loadInitialData() {
        SQLiteDatabase db = this.getWritableDatabase();
        // The reader sits in an ObjectRef so that LineReader can read from it and the finally
        // block can close it.
        kotlin.jvm.internal.Ref.ObjectRef readerRef = new kotlin.jvm.internal.Ref.ObjectRef();
        readerRef.element = null;

        BufferedReader reader;
        // One transaction for all lines, begun before anything can fail so that finally always
        // has one to end. If a line fails, setTransactionSuccessful is never reached and
        // endTransaction rolls everything back.
        db.beginTransaction();
        try {
            String initSQL;
            Resources resources = this.context.getResources();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            InputStream inputStream = resources.getAssets().open("MovieQuiz.txt");

            InputStreamReader inputreader = new InputStreamReader(inputStream);
            // Wraps the asset stream in a 4 KB buffer. With no charset given, InputStreamReader
            // decodes using the platform default.
            readerRef.element = new BufferedReader(inputreader, 4 * 1024);
            // LineReader stores each line here as well as returning it, and the loop reads the
            // statement back from this reference.
            kotlin.jvm.internal.Ref.ObjectRef statement = new kotlin.jvm.internal.Ref.ObjectRef();
            statement.element = null;

            // Every line of the asset file is executed as one SQL statement
            while (true) {
                String line = new LineReader(statement, readerRef).invoke();
                // null marks end of file, and this is the only path that marks the transaction
                // successful.
                if (line == null) {
                    db.setTransactionSuccessful();
                    break;
                }

                line = (String) statement.element;
                if (line == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                }

                CharSequence str = line;
                int startPos = 0;
                // Scans from both ends, treating any char with code 32 or below as blank. For " ab
                // ", startPos moves from 0 to 1, then endPos moves from 3 to 2, giving "ab"; an
                // all-blank line leaves startPos past endPos and yields an empty string.
                int endPos = str.length() - 1;
                boolean startFound = false;

                while(startPos <= endPos) {
                    boolean isWhitespace = str.charAt(!startFound ? startPos : endPos) <= 32;
                    if (!startFound) {
                        if (!isWhitespace) {
                            startFound = true;
                        } else {
                            ++startPos;
                        }
                    } else {
                        if (!isWhitespace) {
                            break;
                        }

                        --endPos;
                    }

                }
                // The trimmed copy is not used; the untrimmed line is executed
                initSQL= str.subSequence(startPos, endPos + 1).toString();
                // Logs every statement at error level before it runs.
                Log.e("ababa", "error found : " + (String) statement.element);

                // A failing statement throws SQLException, which the IOException catch does not
                // handle. finally then rolls back and closes the reader, and the exception reaches
                // the caller before PrefConfig is touched.
                db.execSQL((String) statement.element);

            }
        } catch (IOException e) {
            // Returning from the catch still runs finally, so the transaction ends unmarked and
            // every statement already run is discarded.
            Log.e("Database", "read database init file error");
            // Progress stays unreset, so the next start still counts as a first install and seeds
            // again.
            return;
        }

        finally {
            // endTransaction commits only if setTransactionSuccessful ran. It sits in finally so
            // it runs on every path, including early return and exceptions.
            db.endTransaction();
            reader = (BufferedReader) readerRef.element;
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("Database", "buffer reader close error");
                }
            }
        }

        // Reached only when the whole file was read, so progress is reset after seeding.
        Context context = this.context;
        PrefConfig preferences = new PrefConfig(context);
        preferences.resetBollywoodProgress(false);
        preferences.resetHollywoodProgress(false);
        }

    /**
     * Takes 2 from the balance for type id: 7 becomes "5", and 1 becomes "-1". It uses the same
     * read-before-write order as addTickets.
     */
    public final boolean deductTwoTickets(String id) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(id, "id");
        int totalTickets = this.getTicketCount(id);
        totalTickets -= 2;
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_TICKET_COUNT, String.valueOf(totalTickets));
        SQLiteDatabase sqldb = this.getWritableDatabase();
        String[] args = new String[]{id};
        sqldb.update(TICKET_TABLE, contentValues, COLUMN_TICKET_TYPE + " =? ", args);
        return true;
    }

    /**
     * Takes 5 from the balance for type id, so 12 becomes "7"; otherwise it works like
     * deductTwoTickets.
     */
    public final boolean deductFiveTickets(String id) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(id, "id");
        int totalTickets = this.getTicketCount(id);
        totalTickets -= 5;
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_TICKET_COUNT, String.valueOf(totalTickets));
        SQLiteDatabase sqldb = this.getWritableDatabase();
        String[] args = new String[]{id};
        sqldb.update(TICKET_TABLE, contentValues, COLUMN_TICKET_TYPE + " =? ", args);
        return true;
    }

    /**
     * Runs when the helper opens a database file that does not exist yet, and creates the three
     * tables empty without seeding them. Counts and flags are TEXT columns, which is why writes
     * use String.valueOf and reads convert with getInt.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(db, "db");

            // _ID autoincrements, so inserts that leave it out get 1, 2, 3 and so on in the order
            // rows are added.
            db.execSQL("CREATE TABLE " + QUIZ_TABLE +
                    "(" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_MOVIE_NAME + " TEXT," + COLUMN_TYPE_CATEGORY + " TEXT," + COLUMN_LEVEL + " TEXT," + COLUMN_SCORES + " TEXT," + COLUMN_TICKETS + " TEXT,"
                    + COLUMN_HINT1 + " TEXT," + COLUMN_HINT2 + " TEXT," + COLUMN_YEAR + " TEXT," + COLUMN_HINT1_USED + " TEXT," + COLUMN_HINT2_USED + " TEXT," + COLUMN_IS_PLAYED + " TEXT," + COLUMN_IS_RESOLVED + " TEXT)");
            db.execSQL("CREATE TABLE " + TICKET_TABLE +
                    "(" + COLUMN_TICKET_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_TICKET_COUNT + " TEXT," + COLUMN_TICKET_TYPE + " TEXT)");
            db.execSQL("CREATE TABLE " + SCORE_TABLE +
                    "(" + COLUMN_SCORE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_SCORE_COUNT + " TEXT," + COLUMN_SCORE_TYPE + " TEXT)");


    }

    /**
     * Runs when DATABASE_VERSION is higher than the stored version. No data is kept: quiz rows,
     * tickets and scores all start empty, and nothing is reseeded here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(db, "db");

            // onCreate creates all three tables, so every table is dropped before it runs once;
            // an earlier call would hit tables that still exist ("table already exists").
            db.execSQL("DROP TABLE IF EXISTS " + QUIZ_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + SCORE_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + TICKET_TABLE);
            this.onCreate(db);

    }

    /**
     * EMPTY_MARKER is the only instance built here. It goes through the public constructor with a
     * null argument, which just calls the private one.
     */
    public static final class Marker {
        private Marker() {
        }

        public Marker(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
