/*
 * RecyclerView adapter that shows one card per entry in the level-name array, with level number
 * equal to position plus one. Each bind reads that level's stored lock state for the current type
 * from PrefConfig and its question counts from QuizDatabase. It then styles the card as open
 * (white, play button, count text) or locked (gray, lock icon, unlock hint). The play button gets
 * a LevelClickListener that reads the type and preferences back through this adapter's getters.
 */
package com.client.Boxofficequiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter for levels.
 *
 * @param context  Context to hold reference.
 * @param level    Level strings.
 * @param type     Type of game mode.
 * @param activity Activity used to show messages.
 */
public final class LevelAdapter extends RecyclerView.Adapter<LevelViewHolder> {

    /**
     * Used for inflation, resources and the helpers built in each bind.
     */
    private Context context;
    /**
     * Display names, one per row; its length sets the row count.
     */
    private String[] level;
    /**
     * Null until the first bind assigns it.
     */
    private PrefConfig prefConfig;
    /**
     * Game type passed to the lock lookup and the question count; LevelClickListener may rewrite
     * it through setType.
     */
    private String type;
    private Activity activity;
    private QuizDatabase statsHelper;

    public LevelAdapter(final Context context, @NonNull final String[] level, @NonNull final String type,
                        @NonNull final Activity activity) {
        this.context = context;
        this.level = level;
        this.type = type;
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final LevelViewHolder p0, final int index) {
        // The preferences and database helper are rebuilt on every bind; getPrefConfig returns
        // whichever instance the latest bind made.
        prefConfig = new PrefConfig(context);
        statsHelper = new QuizDatabase(context, null);
        // Positions are zero-based and levels one-based: position 0 is level 1, the number used
        // for the lock lookup and both counts.
        int level = index + 1;
        int unlocked = LevelUnlockUtils.getLevelUnlockState(level, type, prefConfig);
        // Both counts use this row's own level.
        int questions = statsHelper.countByLevelAndType(String.valueOf(level), type);
        int solvedQuestions = statsHelper.countPlayedByLevel(String.valueOf(level), "1");

        // The first three levels are always unlocked
        unlocked = index < 3 ? 1 : unlocked;


        // Any state other than 1 is shown as locked.
        if (unlocked == 1) {

            p0.getCardView().setCardBackgroundColor(context.getResources().getColor(R.color.white));
            // Example: 3 played of 10 questions shows "3 of 10 questions".
            p0.getDescription().setText(solvedQuestions + " of " + questions + " questions");
            p0.getPlayButton().setVisibility(View.VISIBLE);
            p0.getLevelName().setTextColor(this.context.getResources().getColor(R.color.green_Aqua));
            p0.getLevelName().setText(this.level[index]);
            p0.getLockIcon().setVisibility(View.GONE);
            p0.getColorStrip().setBackgroundColor(context.getResources().getColor(R.color.green_Aqua));
        } else {
            p0.getCardView().setCardBackgroundColor(this.context.getResources().getColor(R.color.gray));
            // The hint names the position, which is the previous level's number: position 4 (level
            // 5) reads "Solve level 4 to unlock it."
            p0.getDescription().setText("Solve level " + index + " to unlock it.");
            p0.getPlayButton().setVisibility(View.GONE);
            p0.getLevelName().setText(this.level[index]);
            p0.getLevelName().setTextColor(this.context.getResources().getColor(R.color.gray_dark));
            p0.getLockIcon().setVisibility(View.VISIBLE);
            p0.getColorStrip().setBackgroundColor(this.context.getResources().getColor(R.color.gray_dark));
        }
        // Attached on locked rows too, where the button is hidden; LevelClickListener repeats the
        // lock check itself.
        p0.getPlayButton().setOnClickListener(new LevelClickListener(this, index));
    }

    @NonNull
    @Override
    public LevelViewHolder onCreateViewHolder(@NonNull final ViewGroup p0, final int p1) {

        // Passing false inflates with the parent's layout params without attaching, leaving the
        // RecyclerView to add the view.
        View v = LayoutInflater.from(context).inflate(
                R.layout.level_item,
                p0,
                false
        );
        return new LevelViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // An empty array yields no rows.
        return level.length;
    }

    @NonNull
    public final Activity getActivity() {
        return activity;
    }

    @Nullable
    public final Context getContext() {
        return context;
    }

    @Nullable
    public final PrefConfig getPrefConfig() {
        // Null until onBindViewHolder has run at least once.
        return prefConfig;
    }

    @NonNull
    public final String getType() {
        return type;
    }

    /**
     * LevelClickListener uses this to store the lowercase type, which later binds and clicks then
     * use.
     */
    public final void setType(@NonNull String type) {
        this.type = type;
    }
}
