/*
 * Stores and reads a login session in the "AndroidSalesPref" SharedPreferences file. The
 * constructor opens the file and creates one editor, which saveUserSession fills with the login
 * flag and four string values before a single commit. isLoggedIn fetches the file again and reads
 * the flag. Each null check on context, prefs or editor throws a NullPointerException through
 * Kotlin's throwNpe instead of returning a default.
 */
package com.client.Boxofficequiz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * User session preference configurator.
 */
public final class UserSessionPrefs {

    @NonNull
    private final String prefName = "AndroidSalesPref";
    @NonNull
    private final String keyIsLogin = "Is_Login";
    @NonNull
    private final String keyUserMail = "User_mail";
    @NonNull
    private final String keyCreatedAt = "created_at";
    @NonNull
    private final String keyUpdatedAt = "updated_at";
    @NonNull
    private final String keyCurrDate = "";
    /**
     * Never assigned, so it stays 0, which getSharedPreferences treats as MODE_PRIVATE.
     */
    private int mode;
    @Nullable
    private Context context;
    @Nullable
    private SharedPreferences prefs;
    @Nullable
    private SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public UserSessionPrefs(@Nullable Context context) {
        this.context = context;
        // context must be non-null: it is dereferenced here without a check.
        this.prefs = context.getSharedPreferences(this.prefName, this.mode);
        // Created once, so every saveUserSession call on this instance shares this editor.
        this.editor = this.prefs == null ? null : this.prefs.edit();
    }


    public void saveUserSession(@Nullable Boolean isLogin, @Nullable String userMail, @Nullable String createdAt,
                                @NonNull String updatedAt, @NonNull String currDate) {
        // A null isLogin leaves the stored flag as it was; the string values below are written
        // regardless.
        if (isLogin != null) {
            SharedPreferences.Editor editor = this.editor;
            if (editor == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }

            editor.putBoolean(this.keyIsLogin, isLogin);
        }

        SharedPreferences.Editor currentEditor = this.editor;
        if (currentEditor == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // A null userMail or createdAt is put as null, which SharedPreferences treats as removing
        // that key.
        currentEditor.putString(this.keyUserMail, userMail);
        currentEditor = this.editor;
        if (currentEditor == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        currentEditor.putString(this.keyCreatedAt, createdAt);
        currentEditor = this.editor;
        if (currentEditor == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        } else {
            currentEditor.putString(this.keyUpdatedAt, updatedAt);
            currentEditor = this.editor;
            if (currentEditor == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            } else {
                currentEditor.putString(this.keyCurrDate, currDate);
                currentEditor = this.editor;
                if (currentEditor == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                } else {
                    // One synchronous commit writes every value put through the shared editor.
                    currentEditor.commit();
                }
            }
        }
    }

    public final boolean isLoggedIn() {
        Context context = this.context;
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // Fetches the file again with the constructor's name and mode.
        this.prefs = context.getSharedPreferences(this.prefName, this.mode);
        SharedPreferences prefs = this.prefs;
        if (prefs == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // False when no login flag has been saved.
        return prefs.getBoolean(this.keyIsLogin, false);
    }
}
