/*
 * Feeds a RecyclerView one item per character of the given array, each inflated from
 * movie_list_item and bound through LetterViewHolder. A map keyed by lowercase letter decides, for
 * each position, whether the character itself or an underscore is bound.
 */
package com.client.Boxofficequiz;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class LetterAdapter extends RecyclerView.Adapter<LetterViewHolder> {

    private HashMap<Character, String> letterMap;
    private char[] letters;
    private Context context;

    @Override
    public int getItemCount() {
        // The count follows the array length, so an empty array shows no items.
        return this.letters.length;
    }

    @Override
    public LetterViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        // attachToRoot is false because the RecyclerView attaches the holder's view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.movie_list_item, p0, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "LayoutInflater.from(cont…      false\n            )");
        return new LetterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(LetterViewHolder p0, int p1) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        if (letterMap == null) {
            // Intrinsics.throwNpe() fails here, so a null map never reaches the lookup.
            Intrinsics.throwNpe();
        }
        // The lookup uses the lowercase letter, so 'M' and 'm' share one entry, e.g. 'M' reads key
        // 'm'. A letter with no entry yields null and throws just below.
        String occ = letterMap.get(Character.valueOf(Character.toLowerCase(letters[p1])));
        if (occ == null) {
            Intrinsics.throwNpe();
        }
        // A letter mapped to "0" is shown as a blank
        p0.bind(occ.equals("0") ? '_' : letters[p1]);
    }

    /**
     * The array and map are kept by reference, so later changes the caller makes to them show up
     * on the next bind.
     */
    public LetterAdapter(Context context, char[] chararray, HashMap<Character, String> hashmap) {
        super();
        Intrinsics.checkParameterIsNotNull(chararray, "chararray");
        Intrinsics.checkParameterIsNotNull(hashmap, "hashmap");
        this.context = context;
        this.letters = chararray;
        this.letterMap = hashmap;
    }
}
