/*
 * Holds one player's name, country and, for six quiz topics, the score earned and the highest
 * score possible. Earned scores and their running total are kept together: the full constructor
 * and each earned-score setter recompute totalKeys from all six earned fields, while the max
 * setters leave it untouched. getSumKeys and getSumKeysMax add up the fields afresh on each call,
 * so neither depends on totalKeys. The no-argument constructor and the paired getters and setters
 * let a card be built empty and filled field by field, as happens when StartActivity converts a
 * stored Firestore document with toObject.
 */
package com.tormelor.androidgame.xcelhotkeys;

public class ScoreCard {
    private String firstName;
    private String lastName;
    private String country;
    /**
     * Each topic is a pair of an earned score and its maximum; nothing in this class keeps the
     * earned value between 0 and the maximum.
     */
    private int basic;
    private int basic_max;
    private int copy_paste;
    private int copy_paste_max;
    private int formatting;
    private int formatting_max;
    private int tobegin;
    private int tobegin_max;
    private int highlight;
    private int highlight_max;
    private int navigation;
    private int navigation_max;
    /**
     * Sum of the six earned scores. setTotalKeys can store any value here, and it stays until the
     * constructor or an earned-score setter overwrites it with the real sum.
     */
    private int totalKeys;

    public void setTotalKeys(int totalKeys) {
        this.totalKeys = totalKeys;
    }

    public int getTotalKeys(){
        return totalKeys;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName){
        this.firstName = firstName;
    }

    public String getLastName(){
        return lastName;
    }

    public void setLastName(String lastName){
        this.lastName = lastName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
    public ScoreCard(){
        //empty constructor needed
    }
    /**
     * Sets every field and derives totalKeys from the earned values only. Example: earned 4, 6, 0,
     * 0, 0, 0 gives totalKeys 10, whatever the max values are.
     */
    public ScoreCard(String firstName, String lastName, String country, int basic, int basic_max, int copy_paste, int copy_paste_max, int formatting, int formatting_max, int tobegin, int tobegin_max, int highlight, int highlight_max, int navigation, int navigation_max){
        this.firstName = firstName;
        this.lastName = lastName;
        this.country = country;
        this.basic = basic; this.basic_max = basic_max;
        this.copy_paste = copy_paste; this.copy_paste_max = copy_paste_max;
        this.formatting = formatting; this.formatting_max = formatting_max;
        this.tobegin = tobegin; this.tobegin_max = tobegin_max;
        this.highlight = highlight; this.highlight_max = highlight_max;
        this.navigation = navigation; this.navigation_max = navigation_max;
        this.totalKeys = basic + copy_paste + formatting + tobegin + highlight + navigation;
    }

    public int getBasic() { return basic; }

    public int getBasic_max() {
        return basic_max;
    }

    public int getCopy_paste() {
        return copy_paste;
    }

    public int getCopy_paste_max() {
        return copy_paste_max;
    }

    public int getFormatting() {
        return formatting;
    }

    public int getFormatting_max() {
        return formatting_max;
    }

    public int getTobegin() {
        return tobegin;
    }

    public int getTobegin_max() {
        return tobegin_max;
    }

    public int getHighlight() {
        return highlight;
    }

    public int getHighlight_max() {
        return highlight_max;
    }

    public int getNavigation() {
        return navigation;
    }

    public int getNavigation_max() {
        return navigation_max;
    }

    /**
     * Gives the same sum as totalKeys after the constructor or any earned-score setter. It differs
     * only when setTotalKeys stored some other value after the last recompute. int addition wraps
     * silently on overflow.
     */
    public int getSumKeys(){
        return getBasic()+getCopy_paste()+getFormatting()+getTobegin()+getHighlight()+getNavigation();
    }

    /**
     * Denominator for the percentage screens. It is 0 when every max is 0, so callers check it
     * before dividing.
     */
    public int getSumKeysMax(){
        return basic_max+copy_paste_max+formatting_max+tobegin_max+highlight_max+navigation_max;
    }

    /**
     * Each earned-score setter stores its field first and then re-adds all six. The order matters:
     * summing before the assignment would leave the old value in the total. For example, with
     * copy_paste 6 and the rest 0, setBasic(4) gives totalKeys 10.
     */
    public void setBasic(int basic) {
        this.basic = basic;
        this.totalKeys = basic + copy_paste + formatting + tobegin + highlight + navigation;
    }

    /**
     * The max setters change only getSumKeysMax. totalKeys is not touched.
     */
    public void setBasic_max(int basic_max) {
        this.basic_max = basic_max;
    }

    public void setCopy_paste(int copy_paste) {
        this.copy_paste = copy_paste;
        this.totalKeys = basic + copy_paste + formatting + tobegin + highlight + navigation;
    }

    public void setCopy_paste_max(int copy_paste_max) {
        this.copy_paste_max = copy_paste_max;
    }

    public void setFormatting(int formatting) {
        this.formatting = formatting;
        this.totalKeys = basic + copy_paste + formatting + tobegin + highlight + navigation;
    }

    public void setFormatting_max(int formatting_max) {
        this.formatting_max = formatting_max;
    }

    public void setTobegin(int tobegin) {
        this.tobegin = tobegin;
        this.totalKeys = basic + copy_paste + formatting + tobegin + highlight + navigation;
    }

    public void setTobegin_max(int tobegin_max) {
        this.tobegin_max = tobegin_max;
    }

    public void setHighlight(int highlight) {
        this.highlight = highlight;
        this.totalKeys = basic + copy_paste + formatting + tobegin + highlight + navigation;
    }

    public void setHighlight_max(int highlight_max) {
        this.highlight_max = highlight_max;
    }

    public void setNavigation(int navigation) {
        this.navigation = navigation;
        this.totalKeys = basic + copy_paste + formatting + tobegin + highlight + navigation;
    }

    public void setNavigation_max(int navigation_max) {
        this.navigation_max = navigation_max;
    }


}
