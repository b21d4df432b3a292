/*
 * Describes one idiom of the board: chars holds its characters and grids holds the cells they
 * occupy, with each GridsBean carrying that cell's content and display flags. isComplete and
 * hasSpace start false. Nothing here ties the length of chars to that of grids, so code that walks
 * both must check each size.
 */
package com.garrilix.common.bean.ccy;

import java.util.List;

/**
 * One idiom on the board: its characters and the grid cells they sit in. complete and hasSpace are
 * set on the device.
 */
public class IdiomCharsBean {
    private List<String> chars;
    private List<GridsBean> grids;
    private boolean isComplete;
    private boolean hasSpace;

    public List<String> getChars() {
        return chars;
    }

    public void setChars(List<String> chars) {
        this.chars = chars;
    }

    public List<GridsBean> getGrids() {
        return grids;
    }

    public void setGrids(List<GridsBean> grids) {
        this.grids = grids;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    public boolean isHasSpace() {
        return hasSpace;
    }

    public void setHasSpace(boolean hasSpace) {
        this.hasSpace = hasSpace;
    }

    /**
     * One cell of the 9x9 board (id 0..80). space marks a blank to fill; idiom is what the cell shows
     * now, rightKey the answer for a blank. select/complete/showAnim/disIdiom are display state.
     */
    public static class GridsBean {
        /**
         * Has no initializer, so a GridsBean from the no-argument constructor has id 0, the same
         * as the first cell; use the int constructor to give it its place.
         */
        private int id;
        /**
         * idiom and rightKey start as empty strings rather than null, and resetBean puts them back
         * to empty, so string calls on them meet null only if a setter passes one.
         */
        private String idiom = "";
        private String rightKey = "";
        private boolean isSpace;
        private boolean isComplete;
        /**
         * select and showAnim are public, so they may be set directly; resetBean clears them along
         * with the rest.
         */
        public boolean select;
        public boolean showAnim;
        private boolean disIdiom;

        public GridsBean() {
        }

        public GridsBean(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIdiom() {
            return idiom;
        }

        public void setIdiom(String idiom) {
            this.idiom = idiom;
        }

        public String getRightKey() {
            return rightKey;
        }

        public void setRightKey(String rightKey) {
            this.rightKey = rightKey;
        }

        public boolean isSpace() {
            return isSpace;
        }

        public void setSpace(boolean isSpace) {
            this.isSpace = isSpace;
        }

        public boolean isComplete() {
            return isComplete;
        }

        public void setComplete(boolean isComplete) {
            this.isComplete = isComplete;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isShowAnim() {
            return showAnim;
        }

        public void setShowAnim(boolean showAnim) {
            this.showAnim = showAnim;
        }

        public boolean isDisIdiom() {
            return disIdiom;
        }

        public void setDisIdiom(boolean disIdiom) {
            this.disIdiom = disIdiom;
        }

        /** Clears the cell back to an empty placeholder before the next question fills it. */
        public void resetBean() {
            // Every field but id is cleared, so the cell keeps its place. Cell 40 after a reset is
            // still cell 40, but it shows no idiom, is no blank and has every flag false, so the
            // same object can be reused for the next question.
            idiom = "";
            rightKey = "";
            isSpace = false;
            isComplete = false;
            select = false;
            showAnim = false;
            disIdiom = false;
        }
    }
}
