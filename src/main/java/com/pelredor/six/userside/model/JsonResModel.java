/*
 * Nests one number string inside a WordsResultBean held in words_result. getWords_result returns
 * null until it is set, so reading the number needs a null check first.
 */
package com.pelredor.six.userside.model;

public class JsonResModel {

    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public void setWords_result(WordsResultBean words_result) {
        this.words_result = words_result;
    }

    public static class WordsResultBean {

        private String number;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
