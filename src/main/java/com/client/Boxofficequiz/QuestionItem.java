/*
 * Mutable holder for one quiz question's text fields, all strings that stay null until their
 * setters run. Only level, category and answer have getters, so the other fields can be written
 * but not read back through this class.
 */
package com.client.Boxofficequiz;

public final class QuestionItem {

    /**
     * The level is kept as text; the hint listeners parse it with Integer.parseInt, so it must
     * hold a decimal number such as "2".
     */
    public final String getLevel() {
        return this.level;
    }

    public final void setOption1(String option1) {
        this.option1 = option1;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setOption4(String option4) {
        this.option4 = option4;
    }

    /**
     * Returns null if setAnswer was never called; callers that wrap it in String.valueOf then get
     * "null".
     */
    public final String getAnswer() {
        return this.answer;
    }

    public final void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public final void setHint(String hint) {
        this.hint = hint;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setLevel(String level) {
        this.level = level;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setOption2(String option2) {
        this.option2 = option2;
    }

    public final void setOption3(String option3) {
        this.option3 = option3;
    }

    public final void setAnswer(String answer) {
        this.answer = answer;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * No field has an initializer, so each remains null until its setter is called.
     */
    private String level;
    private String category;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String answer;
    private String hint;
    private String explanation;
    private String image;
    private String extra;

}
