/*
 * Holds one quiz question: its text, a topic number, four option labels and the 1-based number of
 * the correct option. QuizDBHelper builds these both for inserting and from query rows.
 */
package com.tormelor.androidgame.xcelhotkeys;

public class Question {
    private String question;
    private int question_topic;
    private String option1;
    private String option2;

    private String option3;
    private String option4;
    /**
     * 1-based, matching getAnyOption's cases 1 to 4 and the values QuizDBHelper stores.
     */
    private int answer_nr;

    /**
     * Lets QuizDBHelper create an empty object and fill it column by column through the setters.
     */
    public Question() {
    }

    /**
     * Arguments follow the table's column order, with answer_nr last.
     */
    public Question(String question, int question_topic, String option1, String option2, String option3, String option4, int answer_nr) {
        this.question = question;
        this.question_topic = question_topic;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer_nr = answer_nr;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getQuestion_topic() {
        return question_topic;
    }

    public void setQuestion_topic(int question_topic) {
        this.question_topic = question_topic;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public int getAnswer_nr() {
        return answer_nr;
    }

    public void setAnswer_nr(int answer_nr) {
        this.answer_nr = answer_nr;
    }

    /**
     * Maps 1 to 4 onto the options; any other number returns an error label instead of throwing,
     * for example 5 gives "ERROR IN DB 5".
     */
    public String getAnyOption(int optionRef){
        String answerFound;
        switch (optionRef){
            case 1: answerFound = option1; break;
            case 2: answerFound = option2; break;
            case 3: answerFound = option3; break;
            case 4: answerFound = option4; break;

            default: answerFound = "ERROR IN DB " + Integer.toString(optionRef);
        }

        return answerFound;
    }

}
