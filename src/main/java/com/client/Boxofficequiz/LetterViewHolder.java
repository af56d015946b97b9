/*
 * Caches one cell's txt_letter view when the holder is created, so bind can show a single
 * character as that cell's text without looking the view up again.
 */
package com.client.Boxofficequiz;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Holds the text view of one answer cell.
 */
public final class LetterViewHolder extends RecyclerView.ViewHolder {

    private final TextView letterView;

    public LetterViewHolder(View itemView) {
        super(itemView);
        letterView = itemView.findViewById(R.id.txt_letter);
    }

    public void bind(char letter) {
        letterView.setText(String.valueOf(letter));
    }
}
