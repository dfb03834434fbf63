/*
 * Mutable holder pairing a category name with an integer count. NotificationCategoryCallback fills
 * it from the parsed server string, and the category list adapter shows it as title and count
 * text.
 */
package com.melravan.planet.fragment.notification.domain;

public class NotificationCategoryItem {

    private String category;
    private int count;
    
    /**
     * The empty constructor leaves category null and count zero; the callback calls both setters
     * right after it.
     */
    public NotificationCategoryItem() {}
    
    public NotificationCategoryItem(String category, int count) {
        this.category = category;
        this.count = count;
    }

    public String getCategory() {
        return category;
    }

    public int getCount() {
        return count;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "NotificationCategoryItem [category=" + category + ", count="
                + count + "]";
    }
}
