/*
 * Handles a tap on one letter of the letter grid in a word-guessing quiz round. A correct letter
 * is marked revealed and the answer grid is rebuilt. Once every answer letter is shown, the
 * listener records the result, grants tickets and score, and moves to the next question. A wrong
 * letter advances the smiley image one round, and the seventh miss ends the question. The activity
 * and four shared holders carry all state between taps, and the letter grid is rebound after every
 * accepted tap so the chosen letter shows as used.
 */
package com.client.Boxofficequiz;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from the five references it is built with, so the same instance serves every
 * tap. Each decision is read back from the activity's views and from the shared holders on each
 * call.
 */
public final class LetterClickListener implements AdapterView.OnItemClickListener {
    /**
     * Source of every view, the database, the question list, the current index and the
     * answer-revealed flag read or written below.
     */
    final QuestionActivity activity;
    /**
     * Holds a HashMap keyed by the single-letter String of each letter already tapped. Its
     * presence check is what makes a second tap on the same letter do nothing.
     */
    final Ref.ObjectRef usedLetters;
    /**
     * Holds the answer as a char array. It is only read here, in both cases, to test whether a
     * tapped letter belongs to the answer.
     */
    final Ref.ObjectRef answerChars;
    /**
     * Holds a HashMap from answer letter (a boxed Character) to "1" once shown or "0" while
     * hidden. The win check depends on the "0" values being present for letters still hidden.
     */
    final Ref.ObjectRef revealedLetters;
    /**
     * Holds the current letter-grid adapter; this listener replaces the element after each
     * accepted tap, and the new adapter is visible to anyone else sharing the holder.
     */
    final Ref.ObjectRef letterAdapter;

    /**
     * Keeps the holder objects themselves rather than their contents, so maps or adapters swapped
     * into a holder elsewhere are seen on the next tap.
     */
    LetterClickListener(QuestionActivity activity, Ref.ObjectRef usedLetters, Ref.ObjectRef answerChars, Ref.ObjectRef revealedLetters, Ref.ObjectRef letterAdapter) {
        this.activity = activity;
        this.usedLetters = usedLetters;
        this.answerChars = answerChars;
        this.revealedLetters = revealedLetters;
        this.letterAdapter = letterAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The hint text doubles as a lock. While it reads exactly "Wrong Answer", every letter tap
        // is ignored until other code changes that text.
        TextView livesText = this.activity.getHintView();
        if (!livesText.getText().equals("Wrong Answer")) {
            // The grid item's string form supplies the letter, and only its first character is
            // used. For an item whose text is "b", letter is 'b'.
            char letter = adapterView.getItemAtPosition(position).toString().charAt(0);
            // Letters already tapped skip everything below, including the grid rebind, so a
            // repeated tap costs no life and earns nothing.
            if (!((HashMap) this.usedLetters.element).containsKey(String.valueOf(letter))) {
                // The answer is tested in both cases, so tapping 'a' matches an answer holding 'A'
                // or 'a'.
                boolean inAnswer = ArraysKt.contains((char[]) this.answerChars.element, Character.toLowerCase(letter))
                        || ArraysKt.contains((char[]) this.answerChars.element, Character.toUpperCase(letter));
                if (inAnswer) {
                    ((HashMap) this.revealedLetters.element).put(letter, "1");
                    // Any remaining "0" value means some answer letter is still hidden. The answer
                    // grid is rebuilt with the new state, and nothing is scored yet. With the map
                    // {A=1, B=0}, this branch runs.
                    if (((HashMap) this.revealedLetters.element).containsValue("0")) {
                        RecyclerView answerList = this.activity.getAnswerListView();
                        // The answer list gets a fresh 10-column vertical grid and a new
                        // LetterAdapter over the same char array and revealed map. This is how the
                        // newly revealed letter appears.
                        answerList.setLayoutManager(new GridLayoutManager(this.activity, 10, GridLayoutManager.VERTICAL, false));
                        this.activity.setAdapter(new LetterAdapter(this.activity, (char[]) this.answerChars.element, (HashMap) this.revealedLetters.element));
                        answerList = this.activity.getAnswerListView();
                        answerList.setAdapter(this.activity.getAdapter());
                    } else {
                        // No hidden letter remains, so the question is solved. The answer grid is
                        // first redrawn fully revealed, and then the reward is chosen from how
                        // many misses the smiley image shows.
                        RecyclerView answerList = this.activity.getAnswerListView();
                        answerList.setLayoutManager(new GridLayoutManager(this.activity, 10, GridLayoutManager.VERTICAL, false));
                        this.activity.setAdapter(new LetterAdapter(this.activity, (char[]) this.answerChars.element, (HashMap) this.revealedLetters.element));
                        answerList = this.activity.getAnswerListView();
                        answerList.setAdapter(this.activity.getAdapter());
                        ImageView smImage = this.activity.getSmileyImg();
                        // Drawables loaded from the same resource normally share one
                        // ConstantState. Comparing states therefore identifies which round image
                        // is showing without keeping a separate miss counter.
                        Drawable.ConstantState constantState = smImage.getDrawable().getConstantState();
                        // The current smiley drawable tells how many lives were used, which sets the reward
                        Drawable roundDrawable = this.activity.getResources().getDrawable(R.drawable.round_1);
                        // Still on the first round image (no misses): the entry gets "5" and
                        // "100", the player gets 5 tickets unless the answer was revealed, and the
                        // score grows by 100.
                        if (Intrinsics.areEqual(constantState, roundDrawable.getConstantState())) {
                            QuizDatabase database = this.activity.getDatabase();
                            List<QuestionItem> items = this.activity.getItems();
                            // The entry is keyed by the current question's level as a String. The
                            // answer-revealed flag is passed before it is cleared below, so this
                            // call must stay ahead of setAnswerRevealed(false).
                            database.updateQuizEntry(String.valueOf(items.get(this.activity.getCurrentIndex()).getLevel()), "5", "100", "1", this.activity.getAnswerRevealed());
                            // A revealed answer still counts as solved, but it grants 0 tickets
                            // instead of the round's amount.
                            if (this.activity.getAnswerRevealed()) {
                                this.activity.setAnswerRevealed(false);
                                QuizDatabase database2 = this.activity.getDatabase();
                                database2.addTickets(this.activity.getType(), 0);
                            } else {
                                this.activity.setAnswerRevealed(false);
                                QuizDatabase database3 = this.activity.getDatabase();
                                database3.addTickets(this.activity.getType(), 5);
                            }
                            QuizDatabase quizDatabase = this.activity.getDatabase();
                            // Score is added whether or not the answer was revealed. Only tickets
                            // depend on that flag.
                            quizDatabase.addScore(this.activity.getType(), 100);
                        } else {
                            roundDrawable = this.activity.getResources().getDrawable(R.drawable.round_2);
                            // One miss (round_2 showing) gives "3"/"70", 3 tickets and 70 points.
                            // For example, a player who missed once and then solved without a
                            // reveal gains 3 tickets and 70 score.
                            if (Intrinsics.areEqual(constantState, roundDrawable.getConstantState())) {
                                QuizDatabase database4 = this.activity.getDatabase();
                                List<QuestionItem> items = this.activity.getItems();
                                database4.updateQuizEntry(String.valueOf(items.get(this.activity.getCurrentIndex()).getLevel()), "3", "70", "1", this.activity.getAnswerRevealed());
                                if (this.activity.getAnswerRevealed()) {
                                    this.activity.setAnswerRevealed(false);
                                    QuizDatabase database5 = this.activity.getDatabase();
                                    database5.addTickets(this.activity.getType(), 0);
                                } else {
                                    this.activity.setAnswerRevealed(false);
                                    QuizDatabase database6 = this.activity.getDatabase();
                                    database6.addTickets(this.activity.getType(), 3);
                                }
                                QuizDatabase quizDatabase = this.activity.getDatabase();
                                quizDatabase.addScore(this.activity.getType(), 70);
                            } else {
                                roundDrawable = this.activity.getResources().getDrawable(R.drawable.round_3);
                                // Two misses (round_3) use the same figures as one miss: "3"/"70",
                                // 3 tickets and 70 points.
                                if (Intrinsics.areEqual(constantState, roundDrawable.getConstantState())) {
                                    QuizDatabase database7 = this.activity.getDatabase();
                                    List<QuestionItem> items = this.activity.getItems();
                                    database7.updateQuizEntry(String.valueOf(items.get(this.activity.getCurrentIndex()).getLevel()), "3", "70", "1", this.activity.getAnswerRevealed());
                                    if (this.activity.getAnswerRevealed()) {
                                        this.activity.setAnswerRevealed(false);
                                        QuizDatabase database8 = this.activity.getDatabase();
                                        database8.addTickets(this.activity.getType(), 0);
                                    } else {
                                        this.activity.setAnswerRevealed(false);
                                        QuizDatabase database9 = this.activity.getDatabase();
                                        database9.addTickets(this.activity.getType(), 3);
                                    }
                                    QuizDatabase quizDatabase = this.activity.getDatabase();
                                    quizDatabase.addScore(this.activity.getType(), 70);
                                } else {
                                    roundDrawable = this.activity.getResources().getDrawable(R.drawable.round_4);
                                    // Three or four misses (round_4 here, round_5 next) give
                                    // "2"/"50", 2 tickets and 50 points.
                                    if (Intrinsics.areEqual(constantState, roundDrawable.getConstantState())) {
                                        QuizDatabase database10 = this.activity.getDatabase();
                                        List<QuestionItem> items = this.activity.getItems();
                                        database10.updateQuizEntry(String.valueOf(items.get(this.activity.getCurrentIndex()).getLevel()), "2", "50", "1", this.activity.getAnswerRevealed());
                                        if (this.activity.getAnswerRevealed()) {
                                            this.activity.setAnswerRevealed(false);
                                            QuizDatabase database11 = this.activity.getDatabase();
                                            database11.addTickets(this.activity.getType(), 0);
                                        } else {
                                            this.activity.setAnswerRevealed(false);
                                            QuizDatabase database12 = this.activity.getDatabase();
                                            database12.addTickets(this.activity.getType(), 2);
                                        }
                                        QuizDatabase quizDatabase = this.activity.getDatabase();
                                        quizDatabase.addScore(this.activity.getType(), 50);
                                    } else {
                                        roundDrawable = this.activity.getResources().getDrawable(R.drawable.round_5);
                                        if (Intrinsics.areEqual(constantState, roundDrawable.getConstantState())) {
                                            QuizDatabase database13 = this.activity.getDatabase();
                                            List<QuestionItem> items = this.activity.getItems();
                                            database13.updateQuizEntry(String.valueOf(items.get(this.activity.getCurrentIndex()).getLevel()), "2", "50", "1", this.activity.getAnswerRevealed());
                                            if (this.activity.getAnswerRevealed()) {
                                                this.activity.setAnswerRevealed(false);
                                                QuizDatabase database15 = this.activity.getDatabase();
                                                database15.addTickets(this.activity.getType(), 0);
                                            } else {
                                                this.activity.setAnswerRevealed(false);
                                                QuizDatabase database14 = this.activity.getDatabase();
                                                database14.addTickets(this.activity.getType(), 2);
                                            }
                                            QuizDatabase quizDatabase = this.activity.getDatabase();
                                            quizDatabase.addScore(this.activity.getType(), 50);
                                        } else {
                                            roundDrawable = this.activity.getResources().getDrawable(R.drawable.round_6);
                                            // Five or six misses (round_6 here, round_7 next) give
                                            // "1"/"30", 1 ticket and 30 points.
                                            if (Intrinsics.areEqual(constantState, roundDrawable.getConstantState())) {
                                                QuizDatabase database16 = this.activity.getDatabase();
                                                List<QuestionItem> items = this.activity.getItems();
                                                database16.updateQuizEntry(String.valueOf(items.get(this.activity.getCurrentIndex()).getLevel()), "1", "30", "1", this.activity.getAnswerRevealed());
                                                if (this.activity.getAnswerRevealed()) {
                                                    this.activity.setAnswerRevealed(false);
                                                    QuizDatabase database17 = this.activity.getDatabase();
                                                    database17.addTickets(this.activity.getType(), 0);
                                                } else {
                                                    this.activity.setAnswerRevealed(false);
                                                    QuizDatabase database18 = this.activity.getDatabase();
                                                    database18.addTickets(this.activity.getType(), 1);
                                                }
                                                QuizDatabase quizDatabase = this.activity.getDatabase();
                                                quizDatabase.addScore(this.activity.getType(), 30);
                                            } else {
                                                roundDrawable = this.activity.getResources().getDrawable(R.drawable.round_7);
                                                if (Intrinsics.areEqual(constantState, roundDrawable.getConstantState())) {
                                                    QuizDatabase database19 = this.activity.getDatabase();
                                                    List<QuestionItem> items = this.activity.getItems();
                                                    database19.updateQuizEntry(String.valueOf(items.get(this.activity.getCurrentIndex()).getLevel()), "1", "30", "1", this.activity.getAnswerRevealed());
                                                    if (this.activity.getAnswerRevealed()) {
                                                        this.activity.setAnswerRevealed(false);
                                                        QuizDatabase database20 = this.activity.getDatabase();
                                                        database20.addTickets(this.activity.getType(), 0);
                                                    } else {
                                                        this.activity.setAnswerRevealed(false);
                                                        QuizDatabase database21 = this.activity.getDatabase();
                                                        database21.addTickets(this.activity.getType(), 1);
                                                    }
                                                    QuizDatabase quizDatabase = this.activity.getDatabase();
                                                    quizDatabase.addScore(this.activity.getType(), 30);
                                                } else {
                                                    // A smiley matching none of the seven round images
                                                    // records nothing and grants no tickets or score,
                                                    // yet the question still advances below.
                                                    System.out.print("otherwise");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The ticket and score labels are refilled from the database for the
                        // activity's type, so they show the totals just written rather than a
                        // local count.
                        TextView txt = this.activity.getTicketText();
                        StringBuilder stringBuilder = new StringBuilder().append("");
                        QuizDatabase database22 = this.activity.getDatabase();
                        txt.setText(stringBuilder.append(String.valueOf(database22.getTicketCount(this.activity.getType()))).toString());
                        txt = this.activity.getScoreText();
                        stringBuilder = new StringBuilder().append("");
                        database22 = this.activity.getDatabase();
                        txt.setText(stringBuilder.append(String.valueOf(database22.getScoreCount(this.activity.getType()))).toString());
                        TextView tv = this.activity.getHintView();
                        // The hint is set to "Correct Answer" here, but it is overwritten further
                        // down. After this branch the hint reads "7 lives left".
                        tv.setText("Correct Answer");
                        this.activity.startSmileyAnimation();
                        ImageView image = this.activity.getSmileyImg();
                        image.setImageResource(2131230863);
                        // Advances to the next question. The index is a boxed Integer, so it is
                        // unboxed, incremented and reboxed.
                        this.activity.setCurrentIndex(Integer.valueOf(this.activity.getCurrentIndex() + 1));
                        TextView qc = this.activity.getQuestionView();
                        StringBuilder stringBuilder2 = new StringBuilder();
                        Integer currentIndex = this.activity.getCurrentIndex();
                        // The counter is one-based. After the index moves from 0 to 1 it reads
                        // "2/" followed by the activity's count, for example "2/20" with a count
                        // of 20.
                        qc.setText(stringBuilder2.append(String.valueOf(currentIndex + 1)).append("/").append(String.valueOf(this.activity.getCount())).toString());
                        txt = this.activity.getTicketText();
                        stringBuilder = new StringBuilder().append("");
                        database22 = this.activity.getDatabase();
                        txt.setText(stringBuilder.append(String.valueOf(database22.getTicketCount(this.activity.getType()))).toString());
                        txt = this.activity.getScoreText();
                        stringBuilder = new StringBuilder().append("");
                        database22 = this.activity.getDatabase();
                        txt.setText(stringBuilder.append(String.valueOf(database22.getScoreCount(this.activity.getType()))).toString());
                        tv = this.activity.getHintView();
                        // The hint and the smiley are reset to the full-lives state so the next
                        // question starts on round_1. A later win or miss is judged from this
                        // image.
                        tv.setText("7 lives left");
                        this.activity.startSmileyAnimation();
                        image = this.activity.getSmileyImg();
                        image.setImageResource(R.drawable.round_1);
                        // Clearing the flag stops a reveal used on this question from cutting the
                        // next question's tickets.
                        this.activity.setAnswerRevealed(false);
                        QuestionActivity questionActivity = this.activity;
                        Integer currentIndex2 = questionActivity.getCurrentIndex();
                        // The dialog receives the already advanced index and the result text.
                        questionActivity.showAnswerDialog(questionActivity, currentIndex2.intValue(), "Correct Answer");
                    }
                } else {
                    // Each wrong letter moves the smiley one round further and costs a life
                    ImageView smileyImage = this.activity.getSmileyImg();
                    // The miss count lives only in which round image the smiley shows. Each branch
                    // below matches one image, sets the lives text to seven minus that round
                    // number, and shows the next image.
                    Drawable.ConstantState smileyState = smileyImage.getDrawable().getConstantState();
                    Drawable roundDrawable = this.activity.getResources().getDrawable(R.drawable.round_1);
                    TextView txt2;
                    // round_1 becomes round_2 with "6 Lives Left". This chain continues down to
                    // round_6 becoming round_7 with "1 Live Left".
                    if (Intrinsics.areEqual(smileyState, roundDrawable.getConstantState())) {
                        txt2 = this.activity.getHintView();
                        txt2.setText("6 Lives Left");
                        this.activity.startSmileyAnimation();
                        smileyImage = this.activity.getSmileyImg();
                        smileyImage.setImageResource(R.drawable.round_2);
                    } else {
                        roundDrawable = this.activity.getResources().getDrawable(R.drawable.round_2);
                        if (Intrinsics.areEqual(smileyState, roundDrawable.getConstantState())) {
                            txt2 = this.activity.getHintView();
                            txt2.setText("5 Lives Left");
                            this.activity.startSmileyAnimation();
                            smileyImage = this.activity.getSmileyImg();
                            smileyImage.setImageResource(R.drawable.round_3);
                        } else {
                            roundDrawable = this.activity.getResources().getDrawable(R.drawable.round_3);
                            if (Intrinsics.areEqual(smileyState, roundDrawable.getConstantState())) {
                                txt2 = this.activity.getHintView();
                                txt2.setText("4 Lives Left");
                                this.activity.startSmileyAnimation();
                                smileyImage = this.activity.getSmileyImg();
                                smileyImage.setImageResource(R.drawable.round_4);
                            } else {
                                roundDrawable = this.activity.getResources().getDrawable(R.drawable.round_4);
                                if (Intrinsics.areEqual(smileyState, roundDrawable.getConstantState())) {
                                    txt2 = this.activity.getHintView();
                                    txt2.setText("3 Lives Left");
                                    this.activity.startSmileyAnimation();
                                    smileyImage = this.activity.getSmileyImg();
                                    smileyImage.setImageResource(R.drawable.round_5);
                                } else {
                                    roundDrawable = this.activity.getResources().getDrawable(R.drawable.round_5);
                                    if (Intrinsics.areEqual(smileyState, roundDrawable.getConstantState())) {
                                        txt2 = this.activity.getHintView();
                                        txt2.setText("2 Lives Left");
                                        this.activity.startSmileyAnimation();
                                        smileyImage = this.activity.getSmileyImg();
                                        smileyImage.setImageResource(R.drawable.round_6);
                                    } else {
                                        roundDrawable = this.activity.getResources().getDrawable(R.drawable.round_6);
                                        if (Intrinsics.areEqual(smileyState, roundDrawable.getConstantState())) {
                                            txt2 = this.activity.getHintView();
                                            txt2.setText("1 Live Left");
                                            this.activity.startSmileyAnimation();
                                            smileyImage = this.activity.getSmileyImg();
                                            smileyImage.setImageResource(R.drawable.round_7);
                                        } else {
                                            roundDrawable = this.activity.getResources().getDrawable(R.drawable.round_7);
                                            // A miss while round_7 shows is the seventh miss, so
                                            // the question is lost: no entry is updated and no
                                            // tickets or score are granted.
                                            if (Intrinsics.areEqual(smileyState, roundDrawable.getConstantState())) {
                                                txt2 = this.activity.getHintView();
                                                // Leaving the hint at "Wrong Answer" triggers the
                                                // guard at the top of this method, so further letter
                                                // taps do nothing until other code changes the hint.
                                                txt2.setText("Wrong Answer");
                                                this.activity.startSmileyAnimation();
                                                ImageView image = this.activity.getSmileyImg();
                                                image.setImageResource(2131230860);
                                                // A lost question advances the index and counter the
                                                // same way a solved one does, and the labels are
                                                // refilled from the database unchanged.
                                                this.activity.setCurrentIndex(Integer.valueOf(this.activity.getCurrentIndex() + 1));
                                                TextView qc = this.activity.getQuestionView();
                                                StringBuilder stringBuilder2 = new StringBuilder();
                                                Integer currentIndex2 = this.activity.getCurrentIndex();
                                                qc.setText(stringBuilder2.append(String.valueOf(currentIndex2 + 1)).append("/").append(String.valueOf(this.activity.getCount())).toString());
                                                TextView txt = this.activity.getTicketText();
                                                StringBuilder stringBuilder = new StringBuilder().append("");
                                                QuizDatabase database = this.activity.getDatabase();
                                                txt.setText(stringBuilder.append(String.valueOf(database.getTicketCount(this.activity.getType()))).toString());
                                                txt = this.activity.getScoreText();
                                                stringBuilder = new StringBuilder().append("");
                                                database = this.activity.getDatabase();
                                                txt.setText(stringBuilder.append(String.valueOf(database.getScoreCount(this.activity.getType()))).toString());
                                                image = this.activity.getSmileyImg();
                                                // The smiley goes back to round_1 so the next
                                                // question starts with full lives, but the hint
                                                // keeps its "Wrong Answer" text.
                                                image.setImageResource(R.drawable.round_1);
                                                QuestionActivity questionActivity = this.activity;
                                                currentIndex2 = questionActivity.getCurrentIndex();
                                                questionActivity.showAnswerDialog(questionActivity, currentIndex2.intValue(), "Wrong Answer");
                                            } else {
                                                // Reached when the smiley matches none of the round
                                                // images. The question is treated as lost and
                                                // advanced, and the answer-revealed flag is cleared,
                                                // but the hint text is left as it was.
                                                this.activity.setCurrentIndex(Integer.valueOf(this.activity.getCurrentIndex() + 1));
                                                TextView qc = this.activity.getQuestionView();
                                                StringBuilder stringBuilder2 = new StringBuilder();
                                                Integer currentIndex2 = this.activity.getCurrentIndex();
                                                qc.setText(stringBuilder2.append(String.valueOf(currentIndex2 + 1)).append("/").append(String.valueOf(this.activity.getCount())).toString());
                                                TextView txt = this.activity.getTicketText();
                                                StringBuilder stringBuilder = new StringBuilder().append("");
                                                QuizDatabase database = this.activity.getDatabase();
                                                txt.setText(stringBuilder.append(String.valueOf(database.getTicketCount(this.activity.getType()))).toString());
                                                txt = this.activity.getScoreText();
                                                stringBuilder = new StringBuilder().append("");
                                                database = this.activity.getDatabase();
                                                txt.setText(stringBuilder.append(String.valueOf(database.getScoreCount(this.activity.getType()))).toString());
                                                ImageView image = this.activity.getSmileyImg();
                                                image.setImageResource(R.drawable.round_1);
                                                this.activity.setAnswerRevealed(false);
                                                QuestionActivity questionActivity = this.activity;
                                                currentIndex2 = questionActivity.getCurrentIndex();
                                                questionActivity.showAnswerDialog(questionActivity, currentIndex2.intValue(), "Wrong Answer");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ((HashMap) this.usedLetters.element).put(String.valueOf(letter), "1");
                // After either outcome the tapped letter is recorded in the used map, and a new
                // LetterGridAdapter over the activity's letters and that map is stored in the
                // shared holder. The holder then points at the adapter the grid is using.
                this.letterAdapter.element = new LetterGridAdapter(this.activity, this.activity.getLetters(), (HashMap) this.usedLetters.element);
                GridView grid = this.activity.getLetterGrid();
                // Rebinding the grid with the new adapter is what redraws the tapped letter as
                // used. Without it the map changes but the grid keeps showing the old state.
                grid.setAdapter((LetterGridAdapter) this.letterAdapter.element);
            }
        }
    }
}
