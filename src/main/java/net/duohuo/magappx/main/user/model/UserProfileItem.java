/*
 * A titled group of profile form fields held as a plain bean with one getter and setter per
 * property; each Item describes one field by id, caption, current value, form type, choices and
 * two int flags. Nothing here validates or converts values, so each getter returns exactly what
 * was last set, and properties never set stay null or 0.
 */
package net.duohuo.magappx.main.user.model;

import java.util.List;

public class UserProfileItem {
    private String title;
    private List<Item> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * One form field; choices is kept as a single string and is not split here, so any parsing of
     * it is left to the code that reads it.
     */
    public static class Item {
        private String fieldid;
        private String title;
        private String value;
        private String formtype;
        private String choices;
        /**
         * required and unchangeable are int flags, and read 0 when never set.
         */
        private int required;
        private int unchangeable;

        public String getFieldid() {
            return fieldid;
        }

        public void setFieldid(String fieldid) {
            this.fieldid = fieldid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getFormtype() {
            return formtype;
        }

        public void setFormtype(String formtype) {
            this.formtype = formtype;
        }

        public String getChoices() {
            return choices;
        }

        public void setChoices(String choices) {
            this.choices = choices;
        }

        public int getRequired() {
            return required;
        }

        public void setRequired(int required) {
            this.required = required;
        }

        public int getUnchangeable() {
            return unchangeable;
        }

        public void setUnchangeable(int unchangeable) {
            this.unchangeable = unchangeable;
        }
    }
}
