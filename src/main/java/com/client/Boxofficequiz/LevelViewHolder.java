/*
 * Looks up the six views of one level row once, when the holder is created, and exposes them
 * through getters so the code that binds the row can set its name, description, button and lock
 * state. The list tests read a row's lock state from two of these views: an open row shows the
 * play button and hides the lock icon, and a locked row does the reverse.
 */
package com.client.Boxofficequiz;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one level_item row.
 */
public final class LevelViewHolder extends RecyclerView.ViewHolder {

    private final CardView cardView;
    private final TextView levelName;
    private final TextView description;
    private final Button playButton;
    private final ImageView lockIcon;
    private final View colorStrip;

    public LevelViewHolder(View itemView) {
        super(itemView);
        cardView = itemView.findViewById(R.id.card_view_new);
        levelName = itemView.findViewById(R.id.txt_level_name1);
        description = itemView.findViewById(R.id.txt_progress1);
        playButton = itemView.findViewById(R.id.btn_continue_new);
        lockIcon = itemView.findViewById(R.id.btn_lock1);
        colorStrip = itemView.findViewById(R.id.view1);
    }

    public CardView getCardView() {
        return cardView;
    }

    public TextView getLevelName() {
        return levelName;
    }

    public TextView getDescription() {
        return description;
    }

    public Button getPlayButton() {
        return playButton;
    }

    public ImageView getLockIcon() {
        return lockIcon;
    }

    public View getColorStrip() {
        return colorStrip;
    }
}
