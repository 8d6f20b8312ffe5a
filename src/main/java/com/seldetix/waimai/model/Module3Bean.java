/*
 * Immutable holder: a colour string and a list of items, each a photo and a title, returned
 * exactly as constructed.
 */
package com.seldetix.waimai.model;

import java.util.List;

/**
 * The home page's category module: its items and their text colour (hex without '#', may be
 * empty).
 */
public class Module3Bean {
    private final String color;
    /**
     * Kept as given, not copied, so changes to the caller's list show through getContent.
     */
    private final List<ContentBean> content;

    public Module3Bean(String color, List<ContentBean> content) {
        this.color = color;
        this.content = content;
    }

    public String getColor() {
        return color;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Nested static, so items can be built without a Module3Bean.
     */
    public static class ContentBean {
        private final String photo;
        private final String title;

        public ContentBean(String photo, String title) {
            this.photo = photo;
            this.title = title;
        }

        public String getPhoto() {
            return photo;
        }

        public String getTitle() {
            return title;
        }
    }
}
